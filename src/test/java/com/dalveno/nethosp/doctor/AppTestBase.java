package com.dalveno.nethosp.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.base.BaseApplication;
import com.dalveno.nethosp.doctor.base.BaseFragment;
import com.dalveno.nethosp.doctor.utils.JumpClickUtils;
import com.dalveno.nethosp.doctor.utils.LoginUtil;
import com.dalveno.nethosp.doctor.utils.ShareUtil;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import butterknife.internal.DebouncingOnClickListener;

import com.luck.picture.lib.utils.DoubleUtils;

import java.lang.reflect.Field;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared by the tests: the backend stand-in runs in-process on a free port, started before the app's
 * classes read its URL (once per Robolectric sandbox); screens are followed as the app starts them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Initialised when the class loads, before any test touches the app, so the URL is in place
     * before the app's classes read it.
     */
    protected static final BackendServer BACKEND = startBackend();
    /** The seeded doctor who is already certified; a new number registers on its first SMS login. */
    protected static final String DOCTOR = "13800000001";

    private static BackendServer startBackend() {
        // Port 0 lets the system pick a free port.
        BackendServer server = BackendServer.start(0);
        BackendServer.configure(server);
        return server;
    }

    /**
     * The double-tap guards of the app and of PictureSelector keep the last tap time in static fields,
     * which outlive a test while the fake clock starts anew with the next one; ButterKnife's debounce
     * stays off when a test ends before its re-enable ran.
     */
    @Before
    public void resetTapGuards() throws Exception {
        // Each listed class must declare a static long lastClickTime, or setup throws and every
        // test fails. Zero makes the next tap count as the first one.
        for (Class<?> c : new Class<?>[]{BaseActivity.class, BaseFragment.class, SystemHelper.class, JumpClickUtils.class, DoubleUtils.class}) {
            Field last = c.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        }
        // the log-out guard likewise ignores a second wipe within 2 s
        Field lastClear = SystemHelper.class.getDeclaredField("lastClearTime");
        lastClear.setAccessible(true);
        // With -2000, the first wipe counts as more than 2 s after the last, even at clock 0.
        lastClear.setLong(null, -2000);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Screens the test opened; left open, they would keep hearing the app-wide buses in the next test. */
    protected final List<ActivityController<?>> mOpened = new ArrayList<>();
    /**
     * 10 rounds of idle plus 20 ms sleep give about 200 ms of real time for answers still in
     * flight.
     */
    private static final int DRAIN_STEPS = 10;

    @After
    public void closeScreens() throws InterruptedException {
        // answers still on their way reach the screens that asked, not the next test's
        for (int i = 0; i < DRAIN_STEPS; i++) {
            idle();
            Thread.sleep(20);
        }
        // Newest screen first, the order back navigation would close them in. Screens the app
        // already destroyed are skipped.
        Collections.reverse(mOpened);
        for (ActivityController<?> controller : mOpened) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    protected BaseApplication app() {
        return ApplicationProvider.getApplicationContext();
    }

    /** Stores a session as a finished SMS login does, for tests of screens behind the login. */
    protected void loginAs(String phone) {
        new ShareUtil(app()).SetContent("user_id", BACKEND.tokenFor(phone));
        new ShareUtil(app()).SetContent("user_mobile", phone);
        LoginUtil.LoginOK(app(), phone);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's clock run on, so delayed steps and the double-tap guards pass. */
    protected static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the main looper, its clock moving on, until the condition holds (answers of the stand-in
     * arrive from OkHttp's threads).
     */
    protected static void waitUntil(BooleanSupplier condition) {
        // The 20 s limit is real time, not the fake clock. At roughly 120 ms per round that is
        // about 160 rounds, or about 16 s of app time.
        long end = System.nanoTime() + 20_000_000_000L;
        while (true) {
            // The clock moves before the first check, so a condition that is already true still
            // costs 100 ms of app time.
            advance(100);
            if (condition.getAsBoolean()) {
                return;
            }
            // The 20 ms sleep gives OkHttp's threads real time to post their answers to the main
            // looper.
            if (System.nanoTime() > end) {
                throw new AssertionError("condition not reached in 20 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(ApplicationProvider.getApplicationContext(), cls));
    }

    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup() runs create, start, resume and makes the screen visible.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        // Recorded so that closeScreens destroys it after the test.
        mOpened.add(controller);
        idle();
        return controller.get();
    }

    /** The next screen the app started, which must be of the given class; it is created and shown. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Class<T> cls) {
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        // Taking the intent removes it, so the next follow sees the screen started after this one.
        // A screen of another class fails the test.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return launch(cls, intent);
    }

    /** Waits for the next started screen of the given class, skipping none. */
    protected Intent nextStarted() {
        // The intent is taken but no screen is launched. Callers check the class themselves, or
        // build the screen themselves.
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return shadowOf(app()).getNextStartedActivity();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("view " + id, view);
        // Lets the double-tap guards pass, as in tapView.
        advance(1100);
        view.performClick();
        idle();
    }

    /**
     * Scrolls the view's scroll container, if any, to bring the view on screen, as a user's swipe
     * would; true when the whole view then lies within its window.
     */
    protected static boolean reachable(View view) {
        // immediate=true scrolls without animation, so one idle completes it.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        Rect shown = new Rect();
        // Only the height is compared, so a view clipped sideways still counts as reachable.
        return view.isShown() && view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight();
    }

    /** The patient as the stand-in stores it (its live state, not a copy). */
    protected static JsonObject patient(String ptid) {
        // Callers change the returned object in place, holding the BACKEND lock. A missing patient
        // fails the test.
        for (JsonElement e : BACKEND.state().getAsJsonArray("patients")) {
            if (ptid.equals(e.getAsJsonObject().get("ptid").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(ptid);
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Only the latest toast counts; an earlier matching toast that a later one replaced does not.
     */
    protected static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
