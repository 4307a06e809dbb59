package com.zaldetia.android.cordovatoday.stub;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zaldetia.android.cordovatoday.Activity.MainActivity;
import com.zaldetia.android.cordovatoday.R;
import com.zaldetia.android.cordovatoday.sharepreference.SharePreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the Android host, which Robolectric plays: the README's start command runs
 * {@link #start()}, which opens the launcher activity, MainActivity, with the stub server started
 * and both API settings pointed at it, waits for the news, prints the texts on screen and writes
 * a screenshot to target/main-screen.png. The tests open the app through the same methods.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Host {

    /** Starts the stub server and points the e-paper and news settings of the app at it. */
    public static StubServer startServer() throws Exception {
        StubServer server = new StubServer();
        System.setProperty("cordovatoday.epaper.url", server.url());
        System.setProperty("cordovatoday.news.url", server.url());
        return server;
    }

    /**
     * Shows the created MainActivity with the month and the type at those spinner positions
     * chosen, for 2026, the year that the stub server holds.
     */
    public static MainActivity show(ActivityController<MainActivity> controller, int month, int type) {
        SharePreferences.getInstance().setYear("2026");
        ((Spinner) controller.get().findViewById(R.id.month_spinner)).setSelection(month);
        ((Spinner) controller.get().findViewById(R.id.type_spinner)).setSelection(type);
        return controller.start().resume().visible().get();
    }

    /** Lets the main looper run until the condition holds, for ten seconds at most. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Not shown within ten seconds");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The views with that id under the root, in layout order. */
    @SuppressWarnings("unchecked")
    public static <T extends View> List<T> find(View root, int id) {
        List<T> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add((T) root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(Host.<T>find(((ViewGroup) root).getChildAt(i), id));
        }
        return found;
    }

    @Test
    public void start() throws Exception {
        StubServer server = startServer();
        MainActivity activity = show(Robolectric.buildActivity(MainActivity.class).create(), 11, 0);
        View screen = activity.getWindow().getDecorView();
        idleUntil(() -> {
            List<ImageView> images = find(screen, R.id.news_image);
            return !images.isEmpty() && images.get(0).getDrawable() != null;
        });
        print(screen);

        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-screen.png");
        server.stop();
    }

    private static void print(View view) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
