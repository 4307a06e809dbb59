/*
 * Opens Enews1Activity against the stub server for the year 2026 and checks what it shows.
 * November's issue appears as a two-column grid of four numbered pages under the month's header.
 * October, which has no issue, gives a toast and no grid, and a stopped server gives a Connection
 * Failure toast. A tapped page opens FullScreenActivity at that page, and a rotation closes the
 * pending request's dialog.
 */
package com.zaldetia.android.cordovatoday;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zaldetia.android.cordovatoday.Activity.MainActivity;
import com.zaldetia.android.cordovatoday.Activity.ePaperNews.Enews1Activity;
import com.zaldetia.android.cordovatoday.Activity.ePaperNews.FullScreenActivity;
import com.zaldetia.android.cordovatoday.sharepreference.SharePreferences;
import com.zaldetia.android.cordovatoday.stub.Host;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class EpaperTest extends AppTestCase {

    /**
     * Sets the year and the static month that MainActivity would otherwise set, then runs the
     * activity through setup(), from create to visible.
     */
    private Enews1Activity openGrid(String month) {
        SharePreferences.getInstance().setYear("2026");
        MainActivity.monthname = month;
        return Robolectric.buildActivity(Enews1Activity.class).setup().get();
    }

    /**
     * Waits until all four rows exist and every progress bar is gone, which here means each page
     * image has loaded.
     */
    private RecyclerView loadedGrid(Enews1Activity activity) throws InterruptedException {
        RecyclerView grid = activity.findViewById(R.id.recycler_viewimage);
        Host.idleUntil(() -> grid.getChildCount() == 4 && Host.<ProgressBar>find(grid, R.id.progress).stream()
                .allMatch(progress -> progress.getVisibility() == View.GONE));
        return grid;
    }

    @Test
    public void gridShowsTheFourPagesOfTheMonthsIssue() throws Exception {
        Enews1Activity activity = openGrid("November");
        RecyclerView grid = loadedGrid(activity);

        // Page labels are one-based and two-digit, from 01 to 04.
        assertEquals(Arrays.asList("Page: 01", "Page: 02", "Page: 03", "Page: 04"), texts(grid, R.id.texttitle));
        for (ImageView image : Host.<ImageView>find(grid, R.id.imagecontain)) {
            assertNotNull(image.getDrawable());
        }
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Compares the header background's resource id with the November drawable.
        assertEquals(R.drawable.nov, shadowOf(activity.findViewById(R.id.header11).getBackground()).getCreatedFromResId());
    }

    @Test
    public void monthWithoutIssueShowsNoGrid() throws Exception {
        Enews1Activity activity = openGrid("October");
        // The test expects a "Please Wait..." toast for a month without an issue. After it, the
        // grid has no adapter and the header has no background.
        Host.idleUntil(() -> "Please Wait...".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(((RecyclerView) activity.findViewById(R.id.recycler_viewimage)).getAdapter());
        assertNull(activity.findViewById(R.id.header11).getBackground());
    }

    @Test
    public void failedConnectionToastsConnectionFailure() throws Exception {
        // With the server stopped the connection is refused, so the request fails.
        server.stop();
        openGrid("November");
        Host.idleUntil(() -> "Connection Failure".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tappedPageOpensTheViewerOnThatPage() throws Exception {
        Enews1Activity activity = openGrid("November");
        // Child 2 is the third page. The intent carries all four URLs in page order under "images"
        // and the zero-based index 2 under "Position".
        loadedGrid(activity).getChildAt(2).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), intent.getComponent().getClassName());
        String[] pages = new String[4];
        for (int i = 0; i < 4; i++) {
            pages[i] = server.url() + "images/page" + (i + 1) + ".png";
        }
        assertArrayEquals(pages, (String[]) intent.getSerializableExtra("images"));
        assertEquals(2, intent.getSerializableExtra("Position"));

        FullScreenActivity viewer = Robolectric.buildActivity(FullScreenActivity.class, intent).setup().get();
        ViewPager pager = viewer.findViewById(R.id.viewpager1);
        assertEquals(2, pager.getCurrentItem());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // ViewPager keeps neighbouring pages as children too; only the child whose left edge
            // equals the scroll offset is on screen.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                shown.addAll(texts(pager.getChildAt(i), R.id.pageno));
            }
        }
        assertEquals(Arrays.asList("Page: 03"), shown);
    }

    @Test
    public void rotationWhileTheIssueIsPendingClosesItsDialog() throws Exception {
        // rotateWhilePending only points the URL at a silent socket, so the month is set here.
        MainActivity.monthname = "November";
        rotateWhilePending("cordovatoday.epaper.url", () -> Robolectric.buildActivity(Enews1Activity.class).setup());
    }
}
