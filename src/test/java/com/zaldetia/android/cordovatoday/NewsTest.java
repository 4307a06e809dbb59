/*
 * Opens MainActivity on the stub server and checks the news list. Each item's title, text and
 * image are shown, and a swipe refresh reloads the list into a new view. A month with no news
 * shows the no-news text, and a stopped server shows the no-connection text, icon and toast. A
 * rotation while the request waits closes its dialog.
 */
package com.zaldetia.android.cordovatoday;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaldetia.android.cordovatoday.Activity.MainActivity;
import com.zaldetia.android.cordovatoday.stub.Host;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class NewsTest extends AppTestCase {

    /**
     * Takes zero-based spinner positions for the month and the type.
     */
    private MainActivity open(int month, int type) {
        return Host.show(Robolectric.buildActivity(MainActivity.class).create(), month, type);
    }

    @Test
    public void listShowsEachItemAndSwipeRefreshReloadsIt() throws Exception {
        MainActivity activity = open(10, 0);
        View screen = activity.getWindow().getDecorView();
        // Waits until the titles are listed and every row image has a drawable.
        Host.idleUntil(() -> Host.<ImageView>find(screen, R.id.news_image).stream().allMatch(image -> image.getDrawable() != null)
                && !texts(screen, R.id.news_title).isEmpty());
        List<String> titles = Arrays.asList("New bridge opens over the river", "Library extends its hours");
        assertEquals(titles, texts(screen, R.id.news_title));
        assertEquals(Arrays.asList("Traffic across town is expected to ease this winter.",
                "The central library now stays open until nine."), texts(screen, R.id.news_description));

        View list = activity.findViewById(R.id.recycler_view);
        // Reads SwipeRefreshLayout's private listener to trigger a refresh directly, without a
        // swipe gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swipe_refresh))).onRefresh();
        // A different RecyclerView instance proves that the detach and attach built a new view,
        // and the titles show that the request was sent again.
        Host.idleUntil(() -> titles.equals(texts(screen, R.id.news_title)) && activity.findViewById(R.id.recycler_view) != list);
        assertEquals(activity.getString(R.string.updated_just_now), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void monthWithoutNewsShowsNoNews() throws Exception {
        // Month index 9 is October, for which the server returns no news.
        MainActivity activity = open(9, 0);
        String noNews = activity.getString(R.string.no_news);
        Host.idleUntil(() -> Arrays.asList(noNews).equals(texts(activity.getWindow().getDecorView(), R.id.empty_view)));
    }

    @Test
    public void failedConnectionShowsNoInternetConnection() throws Exception {
        server.stop();
        MainActivity activity = open(10, 0);
        TextView empty = activity.findViewById(R.id.empty_view);
        Host.idleUntil(() -> empty.getText().toString().equals(activity.getString(R.string.no_internet_connection)));
        // Index 1 of the compound drawables is the top one, where the network icon goes.
        assertNotNull(empty.getCompoundDrawables()[1]);
        assertEquals("Connection Failure", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rotationWhileNewsIsPendingClosesItsDialog() throws Exception {
        // The news URL is pointed at a socket that never answers, so the dialog is still open when
        // the screen is recreated.
        rotateWhilePending("cordovatoday.news.url", () -> {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
            Host.show(controller, 10, 0);
            return controller;
        });
    }
}
