/*
 * Decodes the server's JSON into SubscriptionListResponse with a plain Gson and reads back each
 * field. The upper-case keys PID, CLASS, NAME and ID must match exactly.
 */
package com.zaldetia.android.cordovatoday.Activity.subscription_list;

import com.google.gson.Gson;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class SubscriptionListResponseTest {

    @Test
    public void decodesTheServersJson() {
        Gson gson = new Gson();
        SubscriptionListResponse entry = gson.fromJson("{\"PID\": 3, \"CLASS\": \"Gold\", \"NAME\": \"E-Paper\", \"ID\": 7,"
                + " \"mailid\": \"reader@example.com\", \"createtime\": \"2026-11-02\", \"titlename\": \"Yearly\"}",
                SubscriptionListResponse.class);
        assertEquals(Integer.valueOf(3), entry.getPID());
        assertEquals("Gold", entry.getCLASS());
        assertEquals("E-Paper", entry.getNAME());
        assertEquals(Integer.valueOf(7), entry.getID());
        assertEquals("reader@example.com", entry.getMailid());
        assertEquals("2026-11-02", entry.getCreatetime());
        assertEquals("Yearly", entry.getTitlename());

        // The test expects a numeric mailid to come back as the Double 42.0. Keys absent from the
        // JSON, such as PID, stay null.
        SubscriptionListResponse numbered = gson.fromJson("{\"mailid\": 42}", SubscriptionListResponse.class);
        assertEquals(42.0, numbered.getMailid());
        assertNull(numbered.getPID());
    }
}
