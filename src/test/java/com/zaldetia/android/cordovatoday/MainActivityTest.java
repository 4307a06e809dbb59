/*
 * Drives MainActivity through its spinners against the stub server. It checks that the year is
 * stored on create, that the month and type chosen load their news and are recorded, that a new
 * month reloads the list, and that the E-Paper button starts Enews1Activity.
 */
package com.zaldetia.android.cordovatoday;

import android.view.View;
import android.widget.Spinner;

import com.zaldetia.android.cordovatoday.Activity.MainActivity;
import com.zaldetia.android.cordovatoday.Activity.ePaperNews.Enews1Activity;
import com.zaldetia.android.cordovatoday.sharepreference.SharePreferences;
import com.zaldetia.android.cordovatoday.stub.Host;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestCase {

    @Test
    public void showsNewsOfChosenMonthAndTypeAndOpensEpaper() throws Exception {
        // create() alone runs onCreate, which stores the current year because AppTestCase left no
        // year set.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), SharePreferences.getInstance().getYear());

        // Host.show sets the year to 2026 and picks month index 10 (November, zero-based) and type
        // index 1, which the asserts show is Sports.
        MainActivity activity = Host.show(controller, 10, 1);
        View screen = activity.getWindow().getDecorView();
        List<String> november = Arrays.asList("Home side wins the derby", "Marathon draws record field");
        Host.idleUntil(() -> november.equals(texts(screen, R.id.news_title)));
        assertEquals("November", MainActivity.monthname);
        assertEquals("Sports", SharePreferences.getInstance().getType());

        ((Spinner) activity.findViewById(R.id.month_spinner)).setSelection(11);
        List<String> december = Arrays.asList("Swimmers set two club records", "Coach signs a new contract");
        Host.idleUntil(() -> december.equals(texts(screen, R.id.news_title)));
        assertEquals("December", MainActivity.monthname);

        activity.findViewById(R.id.epaper_button).performClick();
        // The shadow records the started intent instead of launching the activity.
        assertEquals(Enews1Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
