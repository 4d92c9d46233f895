package com.norvavex.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.norvavex.job.Activity.Login.Controller.LoginAC;
import com.norvavex.job.Activity.Login.Controller.RegisterAC;
import com.norvavex.job.Activity.Main.MainAC;
import com.norvavex.job.Activity.My.Controller.MyFC;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.BindException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import jobserver.JobServer;

/**
 * Runs the app's screens under Robolectric against the server stand-in, started on the address
 * the app is configured with.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static HttpServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort();
        try {
            server = JobServer.start(port, Paths.get("stubs/server/jobserver/data.tsv"));
        } catch (BindException alreadyRunning) {
            // started by an earlier test of this run
        }
    }

    /** Stops the server until startServer() runs again, so that requests fail as on a network error. */
    protected static void stopServer() {
        server.stop(0);
    }

    @After
    public void closeActivities() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(0, controller);
        return controller.get();
    }

    /** Opens the screen that the given one started last, checking that it is of the given type. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was opened", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    /** Runs the main thread's tasks until done holds, while the server answers. */
    protected static void waitUntil(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Pulls the list down from its top, as a finger does to refresh it. */
    protected static void pullDown(View list) {
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 60; y <= 400; y += 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the latest toast (utilcode's toasts carry their own view). */
    protected static String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast() : firstText(toast.getView());
    }

    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    protected static String newMobile() {
        return "139" + (10000000 + new Random().nextInt(89999999));
    }

    /** Registers a user from the login screen's register link; registration closes on success. */
    protected RegisterAC register(LoginAC login, String mobile, String password) {
        click(login, R.id.tv_register);
        RegisterAC register = next(login, RegisterAC.class);
        type(register, R.id.et_userName, mobile);
        type(register, R.id.et_password, password);
        type(register, R.id.et_password2, password);
        click(register, R.id.tv_register);
        return register;
    }

    protected static void logIn(LoginAC login, String mobile, String password) {
        type(login, R.id.et_userName, mobile);
        type(login, R.id.et_password, password);
        click(login, R.id.tv_login);
    }

    /** Registers a new user and logs in from the main screen's my tab; the my tab then shows. */
    protected MainAC loggedIn(String mobile, String password) {
        MainAC main = launch(MainAC.class, null);
        click(main, R.id.tv_my);
        LoginAC login = next(main, LoginAC.class);
        RegisterAC register = register(login, mobile, password);
        waitUntil("registration", register::isFinishing);
        logIn(login, mobile, password);
        waitUntil("login", login::isFinishing);
        waitUntil("the my tab", () -> shown(main) instanceof MyFC);
        return main;
    }

    /** The tab that the main screen shows. */
    protected static Fragment shown(MainAC main) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }
}
