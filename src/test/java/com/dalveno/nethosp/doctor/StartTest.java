/*
 * Checks the launch path from the splash screen. With no stored consent, the agreement screen
 * comes first. Agreeing stores user_agree and goes on through welcome to the main screen, whose
 * first fragment is HomeFragment. Refusing finishes the screen without storing consent or starting
 * anything, and a stored flag skips straight to welcome. Two more tests call LoginActionImpl
 * directly: one checks that an answer reaches the listener's onSuccess on the main looper, and the
 * other that a refused connection comes back through onFailure. Backend state is read through
 * BACKEND.
 */
package com.dalveno.nethosp.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalveno.nethosp.doctor.activitys.MainActivity;
import com.dalveno.nethosp.doctor.activitys.SplashActivity;
import com.dalveno.nethosp.doctor.activitys.UserAgreeActivity;
import com.dalveno.nethosp.doctor.activitys.WelcomeAct;
import com.dalveno.nethosp.doctor.beans.BaseBean;
import com.dalveno.nethosp.doctor.fragment.HomeFragment;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.ShareUtil;
import com.google.gson.JsonArray;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The app's start: consent on a first launch, welcome, main screen; the request layer. */
public class StartTest extends AppTestBase {

    @Test
    public void firstLaunchShowsConsentAndAgreeReachesMainScreen() {
        launch(SplashActivity.class);
        UserAgreeActivity agree = follow(UserAgreeActivity.class);
        click(agree, R.id.tv_agree);
        // Consent is read back through a new ShareUtil, so the check sees the stored value rather
        // than anything held by the screen.
        assertTrue(new ShareUtil(app()).GetStatus("user_agree"));
        follow(WelcomeAct.class);
        MainActivity main = follow(MainActivity.class);
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof HomeFragment);
    }

    @Test
    public void disagreeLeavesWithoutStoringConsent() {
        launch(SplashActivity.class);
        UserAgreeActivity agree = follow(UserAgreeActivity.class);
        click(agree, R.id.tv_disagree);
        assertTrue(agree.isFinishing());
        assertFalse(new ShareUtil(app()).GetStatus("user_agree"));
        // A null next activity means the refusal started nothing after it.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void laterLaunchGoesStraightToWelcome() {
        new ShareUtil(app()).SetStatus("user_agree", true);
        launch(SplashActivity.class);
        follow(WelcomeAct.class);
    }

    @Test
    public void signedInStartReportsTheAppVersion() {
        loginAs(DOCTOR);
        new ShareUtil(app()).SetStatus("user_agree", true);
        JsonArray reports = BACKEND.state().getAsJsonArray("reports");
        // The reports array can be absent before any report, so the count starts at zero then. The
        // wait below needs a strictly larger count, so a report stored before the launch cannot
        // satisfy it.
        int before = reports == null ? 0 : reports.size();
        launch(SplashActivity.class);
        follow(WelcomeAct.class);
        follow(MainActivity.class);
        // the main screen reports the device with the manifest's version
        waitUntil(() -> BACKEND.state().has("reports") && BACKEND.state().getAsJsonArray("reports").size() > before);
        JsonArray now = BACKEND.state().getAsJsonArray("reports");
        // Only the newest entry is checked, at size - 1: with one report before the launch and one
        // after it, that is index 1.
        assertEquals("1.1.0", now.get(now.size() - 1).getAsJsonObject().get("app_version").getAsString());
    }

    @Test
    public void answerArrivesInListenerBeanOnMainThread() {
        List<Object> got = new ArrayList<>();
        new LoginActionImpl(app()).sendMsg("13900000009").setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String message, BaseBean res) {
                // The assertion runs before the bean is recorded, so a callback off the main
                // looper fails here instead of adding to got.
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                got.add(res);
            }

            @Override
            public void onError(String message) {
                got.add("error");
            }

            @Override
            public void onFailure(int code, String message) {
                got.add("failure");
            }
        });
        // Any of the three callbacks ends the wait. If the first entry is the error or failure
        // string, the cast below throws.
        waitUntil(() -> !got.isEmpty());
        assertEquals(0, ((BaseBean) got.get(0)).getCode());
        assertNotNull(BACKEND.lastSmsCode("13900000009"));
    }

    @Test
    public void refusedConnectionArrivesAsFailure() throws Exception {
        int closedPort;
        // Port 0 lets the system pick a free port. Closing the socket at the end of the try leaves
        // that port with no listener, so a connect to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The old value is kept so the finally can restore it, since system properties are shared
        // by the whole JVM.
        String saved = System.getProperty("hosp.logistic_url");
        // Points the logistics URL used by order_logistic at the closed port.
        System.setProperty("hosp.logistic_url", "http://127.0.0.1:" + closedPort + "/queryTrack");
        List<String> got = new ArrayList<>();
        try {
            new LoginActionImpl(app()).order_logistic("SF1", "shunfeng", "13800000001").setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
                @Override
                public void onSuccess(String message, BaseBean res) {
                    got.add("success");
                }

                @Override
                public void onError(String message) {
                    got.add("error");
                }

                @Override
                public void onFailure(int code, String message) {
                    got.add("failure");
                }
            });
            waitUntil(() -> !got.isEmpty());
        } finally {
            System.setProperty("hosp.logistic_url", saved);
        }
        // Only the first callback counts, and it must be onFailure, not onError, for a connection
        // that never opened.
        assertEquals("failure", got.get(0));
    }
}
