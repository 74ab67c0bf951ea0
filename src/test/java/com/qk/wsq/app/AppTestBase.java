package com.qk.wsq.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import android.support.v4.app.Fragment;

import com.example.wsq.library.okhttp.HttpRequest;
import com.example.wsq.library.struct.FunctionsManage;
import com.example.wsq.library.utils.SharedTools;
import com.qk.wsq.app.activity.MainActivity;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.constant.Urls;
import com.qk.wsq.app.mvp.model.impl.RequestHttpModelImpl;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the replacement server from stubs/ on a free port of 127.0.0.1 and points the app at it
 * (system property wsq.server), as the README's start command does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("wsq.server", server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("wsq.server");
    }

    /**
     * Runs what a test left on the main looper, after the answers of its requests. ButterKnife's click debouncing is static: it turns
     * clicks back on by a posted runnable, and without this a test ending on a tap blocks every
     * ButterKnife click of the tests after it.
     */
    @After
    public void idleMainLooper() {
        awaitAnswers();
    }

    /**
     * Waits (at most 20 s) until the library's OkHttpClient has no call queued or running and runs the
     * answers on the main looper, again while answers send new calls: every answer of the requests
     * sent so far has arrived (and a test's answers land in that test, not in the next one).
     */
    protected static void awaitAnswers() {
        Dispatcher dispatcher;
        try {
            Field field = HttpRequest.class.getDeclaredField("client");
            field.setAccessible(true);
            dispatcher = ((OkHttpClient) field.get(null)).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        long end = System.currentTimeMillis() + 20000;
        do {
            while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0
                    && System.currentTimeMillis() < end) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        } while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0
                && System.currentTimeMillis() < end);
    }

    /** Runs the main looper until the condition holds (answers of the server arrive on it). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out");
    }

    /** The app after consent: MainActivity with its tabs, as StartActivity and WellcomeActivity lead to it. */
    protected static MainActivity startMain() {
        SharedTools.getInstance(RuntimeEnvironment.getApplication()).onPutData("ISOk", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitAnswers();
        return main;
    }

    /** Logs the seed user in through the app's own login request and stores the answer as LoginFragment does. */
    protected static void login(MainActivity main) throws Exception {
        login(main, "13800000000");
    }

    /** The same for another seed user (password 123456). */
    protected static void login(MainActivity main, String mobile) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("login_type", "1");
        params.put("mobile", mobile);
        params.put("password", "123456");
        final Map<String, Object>[] answer = new Map[1];
        new RequestHttpModelImpl().onSendPostHttp(main, Urls.HOST + Urls.LOGIN, params, data -> answer[0] = data);
        waitFor(() -> answer[0] != null);
        Map<String, Object> user = (Map<String, Object>) answer[0].get("data");
        for (Map.Entry<String, Object> e : user.entrySet()) {
            SharedTools.getInstance(main).onPutData(e.getKey(), e.getValue());
        }
    }

    /** Sends a page request as a control does: invokeFunction(_INTERFACE_WITHP, page, args...). */
    protected static void openPage(Object... request) {
        FunctionsManage.getInstance().invokeFunction(BaseFragment._INTERFACE_WITHP, request);
        awaitAnswers();
    }

    /** The page on top of MainActivity's stack. */
    protected static Fragment top(MainActivity main) {
        List<Fragment> added = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                added.add(f);
            }
        }
        return added.get(added.size() - 1);
    }

    /** Follows the activity that the given one started. */
    protected static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        return controller.get();
    }

    /** The texts a user sees under the given view, one per line. */
    protected static String visibleTexts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }

    /** Draws the view into target/&lt;name&gt;.png (under @GraphicsMode(NATIVE)). */
    protected static void screenshot(View view, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
