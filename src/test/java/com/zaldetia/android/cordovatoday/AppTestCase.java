package com.zaldetia.android.cordovatoday;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.zaldetia.android.cordovatoday.sharepreference.SharePreferences;
import com.zaldetia.android.cordovatoday.stub.Host;
import com.zaldetia.android.cordovatoday.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import static org.junit.Assert.assertFalse;

/**
 * Runs each test on a new app with the stub server started and the API settings pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // Statics live on across tests in one JVM: SharePreferences is to open the new app's settings.
        Field instance = SharePreferences.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        server = Host.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        for (TextView view : Host.<TextView>find(root, id)) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    /**
     * Rotates the screen that open() shows while its request waits on a server, named by that
     * setting, that has not answered yet: the dialog of the request is to close with the screen.
     */
    protected static void rotateWhilePending(String urlSetting, Supplier<ActivityController<?>> open) throws IOException {
        try (ServerSocket silent = new ServerSocket(0)) {
            System.setProperty(urlSetting, "http://127.0.0.1:" + silent.getLocalPort() + "/");
            ActivityController<?> controller = open.get();
            Dialog pending = ShadowDialog.getLatestDialog();
            controller.recreate();
            assertFalse(pending.isShowing());
            controller.pause().stop().destroy();
        }
    }
}
