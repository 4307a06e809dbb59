/*
 * Checks the app-wide state kept by Application and SharePreferences. Settings written through the
 * shared instance read back through a new instance, and clearSharePreference empties them. UI
 * listeners are added, looked up and removed per listener interface. AppTestCase resets the
 * SharePreferences instance before each test, so the values start fresh.
 */
package com.zaldetia.android.cordovatoday;

import com.zaldetia.android.cordovatoday.Interface.BaseUIListener;
import com.zaldetia.android.cordovatoday.application.Application;
import com.zaldetia.android.cordovatoday.sharepreference.SharePreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class ApplicationTest extends AppTestCase {

    /**
     * The two interfaces serve as separate listener keys.
     */
    interface NewsListener extends BaseUIListener {
    }

    interface PageListener extends BaseUIListener {
    }

    @Test
    public void settingsAreKeptOnTheRunningAppUntilCleared() {
        // Robolectric creates the app, and getInstance() must return that same object.
        assertSame(RuntimeEnvironment.getApplication(), Application.getInstance());
        SharePreferences preferences = SharePreferences.getInstance();
        preferences.setYear("2026");
        preferences.setType("Sports");
        preferences.setMonth("December");
        preferences.setLoginResponseEmail("reader@example.com");

        // A separate instance reads the same values, so they are stored, not only held in the
        // shared instance.
        SharePreferences stored = new SharePreferences();
        assertEquals("2026", stored.getYear());
        assertEquals("Sports", stored.getType());
        assertEquals("December", stored.getMonth());
        assertEquals("reader@example.com", stored.getLoginResponseEmail());

        SharePreferences.clearSharePreference();
        // Cleared keys read back as empty strings, not null.
        assertEquals("", stored.getYear());
        assertEquals("", stored.getType());
        assertEquals("", stored.getLoginResponseEmail());
    }

    @Test
    public void uiListenersAreKeptPerType() {
        Application application = Application.getInstance();
        NewsListener listener = new NewsListener() {
        };
        application.addUIListener(NewsListener.class, listener);
        // Copied into an ArrayList so that equality compares contents, whatever collection type
        // the getter returns.
        assertEquals(Collections.singletonList(listener), new ArrayList<>(application.getUIListeners(NewsListener.class)));
        // A type with no listeners gives an empty collection, not null.
        assertTrue(application.getUIListeners(PageListener.class).isEmpty());

        application.removeUIListener(NewsListener.class, listener);
        assertTrue(application.getUIListeners(NewsListener.class).isEmpty());
    }
}
