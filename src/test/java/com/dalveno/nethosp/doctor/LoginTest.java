/*
 * Covers login by SMS code against the test backend. openLogin() reaches the login screen through
 * the main screen's "+" with no session, askCode() enters a number, ticks the agreement and
 * requests a code, and enterCode() submits a code. The real code is read from BACKEND. The tests
 * check that a known number lands on the main screen and a new number registers and goes on to
 * profile completion. They also check that bad input sends nothing, that a wrong code keeps the
 * user on the code screen, that the protocol link loads a legal page, that an expired token clears
 * the session, and that log-off removes the account.
 */
package com.dalveno.nethosp.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.nethosp.doctor.activitys.AgreementActivity;
import com.dalveno.nethosp.doctor.activitys.CheckCenterActivity;
import com.dalveno.nethosp.doctor.activitys.LogOffActivity;
import com.dalveno.nethosp.doctor.activitys.LogOffStateActivity;
import com.dalveno.nethosp.doctor.activitys.LoginActivity;
import com.dalveno.nethosp.doctor.activitys.MainActivity;
import com.dalveno.nethosp.doctor.loginflow.PerfectPerActivity;
import com.dalveno.nethosp.doctor.loginflow.YzmActivity;
import com.dalveno.nethosp.doctor.utils.LoginUtil;
import com.dalveno.nethosp.doctor.utils.ShareUtil;
import com.dalveno.nethosp.doctor.weiget.CollectDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Log in by SMS code (a new number registers), legal pages, session expiry, account log-off. */
public class LoginTest extends AppTestBase {


    /** The login screen as the app opens it: the main screen's "+" without a session. */
    private LoginActivity openLogin() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.more_img);
        return follow(LoginActivity.class);
    }

    private YzmActivity askCode(LoginActivity login, String phone) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        // The agreement is ticked before the code request; an unticked box makes the request show
        // a dialog instead, as badPhoneOrUntickedAgreementSendsNoCode shows.
        click(login, R.id.select_ll);
        click(login, R.id.tv_yzm);
        waitForToast("验证码已发送");
        advance(1000);
        return follow(YzmActivity.class);
    }

    /** Taps the mine tab's menu entry of the given name. */
    private static void clickMenu(MainActivity main, String name) {
        RecyclerView menu = main.findViewById(R.id.page_gridview);
        waitUntil(() -> menu.getChildCount() > 0);
        // Only rows the RecyclerView has bound can be searched, so it scrolls to each adapter
        // position in turn. Entries beyond the visible rows are found this way, and an
        // AssertionError follows if no row ever shows the name.
        for (int p = 0; p < menu.getAdapter().getItemCount(); p++) {
            menu.scrollToPosition(p);
            idle();
            for (int i = 0; i < menu.getChildCount(); i++) {
                View item = menu.getChildAt(i);
                if (name.equals(((TextView) item.findViewById(R.id.index_menu_name)).getText().toString())) {
                    advance(1100);
                    item.performClick();
                    idle();
                    return;
                }
            }
        }
        throw new AssertionError("no menu entry " + name);
    }

    private void enterCode(YzmActivity yzm, String code) {
        ((EditText) yzm.findViewById(R.id.et_yzm)).setText(code);
        click(yzm, R.id.tv_login);
    }

    @Test
    public void smsLoginStoresTokenAndOpensMainScreen() {
        YzmActivity yzm = askCode(openLogin(), DOCTOR);
        // The code is read back from what the backend sent to this number, so the test never
        // depends on a fixed value.
        enterCode(yzm, BACKEND.lastSmsCode(DOCTOR));
        follow(MainActivity.class);
        assertTrue(LoginUtil.isLogin(app()));
        // The session token is kept under user_id in shared preferences; the expiry test below
        // plants one there.
        assertFalse(new ShareUtil(app()).GetContent("user_id").isEmpty());
        // The code screen finishes itself once the main screen opens.
        assertTrue(yzm.isFinishing());
    }

    @Test
    public void newNumberRegistersAndCompletesProfile() {
        String phone = "13711110301";
        YzmActivity yzm = askCode(openLogin(), phone);
        enterCode(yzm, BACKEND.lastSmsCode(phone));
        follow(PerfectPerActivity.class);
        assertTrue(LoginUtil.isLogin(app()));
        // Registration is checked on the backend's JSON state: some record now carries this
        // phoneNumber.
        assertTrue(BACKEND.state().toString().contains("\"phoneNumber\":\"" + phone + "\""));
    }

    @Test
    public void badPhoneOrUntickedAgreementSendsNoCode() {
        LoginActivity login = openLogin();
        EditText phone = login.findViewById(R.id.et_phone);
        // Each bad input gets its own toast: first an empty field, then seven digits.
        click(login, R.id.tv_yzm);
        assertEquals("请输入手机号码", lastToast());
        phone.setText("1371111");
        click(login, R.id.tv_yzm);
        assertEquals("请输入正确手机号码", lastToast());
        // Eleven characters with a letter o pass the check that rejected seven digits; the later
        // refusal has different wording and is polled for.
        phone.setText("1371111o302");
        // the box shows whether the agreement is ticked
        View box = login.findViewById(R.id.select_im);
        // ConstantState identifies the drawable behind the background, so a different one after
        // the click shows that the tick toggled.
        Drawable.ConstantState unticked = box.getBackground().getConstantState();
        click(login, R.id.select_ll);
        assertNotEquals(unticked, box.getBackground().getConstantState());
        click(login, R.id.tv_yzm);
        waitForToast("请输入正确的手机号");

        // This unticks the box again, this time with a valid number. The request must then open a
        // CollectDialog, with no code sent and no screen started.
        click(login, R.id.select_ll);
        phone.setText("13711110302");
        click(login, R.id.tv_yzm);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CollectDialog && dialog.isShowing());
        assertNull(BACKEND.lastSmsCode("13711110302"));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void wrongCodeIsRefusedAndShown() {
        String phone = "13711110303";
        YzmActivity yzm = askCode(openLogin(), phone);
        String code = BACKEND.lastSmsCode(phone);
        // The wrong code is whichever of 000000 and 111111 differs from the real one, so it can
        // never match by chance.
        enterCode(yzm, code.equals("000000") ? "111111" : "000000");
        waitForToast("验证码错误");
        assertFalse(LoginUtil.isLogin(app()));
        assertFalse(yzm.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void protocolLinkShowsLegalPage() {
        LoginActivity login = openLogin();
        TextView protocol = login.findViewById(R.id.tv_protocol);
        // The protocol text carries three clickable spans, and the second must open the page
        // containing the privacy policy.
        ClickableSpan[] links = ((Spanned) protocol.getText()).getSpans(0, protocol.getText().length(), ClickableSpan.class);
        assertEquals(3, links.length);
        advance(1100);
        links[1].onClick(protocol);
        AgreementActivity page = follow(AgreementActivity.class);
        WebView web = page.findViewById(R.id.webView);
        // The agreement page shows its HTML through loadDataWithBaseURL; the shadow records that
        // call, polled until present.
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("隐私政策"));
    }

    @Test
    public void expiredTokenWipesSessionAndAsksForLogin() {
        // This plants a session whose token the backend rejects; LoginOK marks the app as logged
        // in with this number.
        new ShareUtil(app()).SetContent("user_id", "expired-token");
        LoginUtil.LoginOK(app(), "13711110304");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tab_mine);
        // The mine tab's first request is answered with expiry. That must clear user_id to an
        // empty string, log out and open the login screen.
        waitForToast("登录已失效，请重新登录");
        assertFalse(LoginUtil.isLogin(app()));
        assertEquals("", new ShareUtil(app()).GetContent("user_id"));
        follow(LoginActivity.class);
    }

    @Test
    public void logOffRemovesAccountAndSession() {
        String phone = "13711110305";
        loginAs(phone);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tab_mine);
        clickMenu(main, "注销账号");
        LogOffActivity logOff = follow(LogOffActivity.class);
        TextView tip = logOff.findViewById(R.id.phone_tip_tv);
        // The tip shows the account's number only after it loads, so the test polls before tapping
        // next.
        waitUntil(() -> tip.getText().toString().contains(phone));
        click(logOff, R.id.next_btn);
        CheckCenterActivity check = follow(CheckCenterActivity.class);
        click(check, R.id.tv_get_code);
        // The code request is asynchronous; polling makes sure a code exists before it is typed.
        waitUntil(() -> BACKEND.lastSmsCode(phone) != null);
        ((EditText) check.findViewById(R.id.etv_password)).setText(BACKEND.lastSmsCode(phone));
        click(check, R.id.next_btn);
        LogOffStateActivity done = follow(LogOffStateActivity.class);
        // By the time the final screen shows, no backend record may carry this number.
        assertFalse(BACKEND.state().toString().contains("\"phoneNumber\":\"" + phone + "\""));
        click(done, R.id.next_btn);
        follow(LoginActivity.class);
        assertFalse(LoginUtil.isLogin(app()));
    }
}
