/*
 * Tests the mine tab of the main screen: the certified doctor's card fields, each entry and menu
 * item opening its screen, the review-pending state, and the entries without a session. openMine()
 * launches the main screen and switches to the tab. opens() compares the next started activity
 * with an expected class. clickMenu() scrolls the menu grid position by position to find an entry
 * by its label.
 */
package com.dalveno.nethosp.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.nethosp.doctor.activitys.AcountDrugStatisticActivity;
import com.dalveno.nethosp.doctor.activitys.AmountActivity;
import com.dalveno.nethosp.doctor.activitys.DoctorCodeActivity;
import com.dalveno.nethosp.doctor.activitys.HeiListActivity;
import com.dalveno.nethosp.doctor.activitys.LabelActivity;
import com.dalveno.nethosp.doctor.activitys.LogOffActivity;
import com.dalveno.nethosp.doctor.activitys.LoginActivity;
import com.dalveno.nethosp.doctor.activitys.MainActivity;
import com.dalveno.nethosp.doctor.activitys.PatientOrderActivity;
import com.dalveno.nethosp.doctor.activitys.SickListActivity;
import com.dalveno.nethosp.doctor.activitys.SplashActivity;
import com.dalveno.nethosp.doctor.activitys.UserAgreeActivity;
import com.dalveno.nethosp.doctor.activitys.WalletDetailActivity;
import com.dalveno.nethosp.doctor.activitys.WelcomeAct;
import com.dalveno.nethosp.doctor.loginflow.QualificationActivity;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.weiget.IOSDialog;
import com.mob.tools.utils.SharePrefrenceHelper;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The mine tab: the doctor's card and the screens its entries open. */
public class MineTest extends AppTestBase {


    private MainActivity openMine() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tab_mine);
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Only bound rows can be searched, so it scrolls to each adapter position in turn; it throws
     * if no row ever shows the name.
     */
    private static void clickMenu(MainActivity main, String name) {
        RecyclerView menu = main.findViewById(R.id.page_gridview);
        waitUntil(() -> menu.getChildCount() > 0);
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

    private void opens(Class<?> cls) {
        // The started Intent names its target by component, so the class names are compared.
        assertEquals(cls.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void showsTheDoctor() {
        loginAs(DOCTOR);
        MainActivity main = openMine();
        // The test polls on the name and then reads the other fields without waiting.
        waitUntil(() -> "李明".equals(text(main, R.id.doctor_name_tv)));
        assertEquals("市第一人民医院", text(main, R.id.hospital_tv));
        assertEquals("主治医师", text(main, R.id.professional_tv));
        assertEquals("从事心血管内科临床工作十五年。", text(main, R.id.intro_tv));
        assertEquals("已认证", text(main, R.id.tv_rz));
        assertEquals(View.VISIBLE, main.findViewById(R.id.honor_img).getVisibility());
    }

    @Test
    public void entriesOpenTheirScreens() {
        loginAs(DOCTOR);
        MainActivity main = openMine();
        // The certified state is awaited because the entries behave differently before it, as the
        // review test below shows.
        waitUntil(() -> "已认证".equals(text(main, R.id.tv_rz)));
        click(main, R.id.renzhen_ll);
        opens(QualificationActivity.class);
        click(main, R.id.ll_amount);
        opens(AmountActivity.class);
        click(main, R.id.sick_ll);
        opens(SickListActivity.class);
        click(main, R.id.doctor_code_img);
        opens(DoctorCodeActivity.class);
        // The two arrays pair by index: the i-th menu label must open the i-th screen class.
        String[] menu = {"预估收入", "药品统计", "患者订单", "患者标签", "黑名单", "注销账号"};
        Class<?>[] screens = {WalletDetailActivity.class, AcountDrugStatisticActivity.class, PatientOrderActivity.class,
                LabelActivity.class, HeiListActivity.class, LogOffActivity.class};
        for (int i = 0; i < menu.length; i++) {
            clickMenu(main, menu[i]);
            opens(screens[i]);
        }
    }

    @Test
    public void underReviewShowsReviewDialogInsteadOfCertification() {
        String phone = "13711110401";
        loginAs(phone);
        // The record for this number gets examineStatus "1", which the tab must show as under
        // review.
        synchronized (BACKEND) {
            for (com.google.gson.JsonElement d : BACKEND.state().getAsJsonArray("doctors")) {
                if (phone.equals(d.getAsJsonObject().get("phoneNumber").getAsString())) {
                    d.getAsJsonObject().addProperty("examineStatus", "1");
                }
            }
        }
        MainActivity main = openMine();
        waitUntil(() -> "审核中".equals(text(main, R.id.tv_rz)));
        click(main, R.id.renzhen_ll);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Under review, the certification entry opens an IOSDialog instead of a screen, and the
        // card entry only shows a toast.
        assertTrue(dialog instanceof IOSDialog && dialog.isShowing());
        click(main, R.id.doctor_code_img);
        assertEquals("认证通过后才有名片", lastToast());
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void withoutSessionEntriesTryOneClickLoginThenLoginScreen() throws Exception {
        // a fresh process: the consent sets the SDKs up (SystemHelper.initAPP) for this app
        Field inited = SystemHelper.class.getDeclaredField("appInited");
        // The private static flag is reset by reflection so the consent runs the SDK setup again,
        // as in a new process; otherwise the setup from an earlier test would stand.
        inited.setAccessible(true);
        inited.setBoolean(null, false);
        // First launch goes splash, agreement, welcome, main, and each follow expects the next
        // screen in that order.
        launch(SplashActivity.class);
        click(follow(UserAgreeActivity.class), R.id.tv_agree);
        follow(WelcomeAct.class);
        MainActivity main = follow(MainActivity.class);
        click(main, R.id.tab_mine);
        assertEquals("未登录", text(main, R.id.doctor_name_tv));
        click(main, R.id.sick_ll);
        // the carrier's one-click login ran first (it stores MobTech's privacy grant); unsupported here, it falls back
        SharePrefrenceHelper mob = new SharePrefrenceHelper(app());
        // Opens the SDK's privacy store, where the grant flag must be set.
        mob.open("privacy", 1);
        assertTrue(mob.getBoolean("isGrant"));
        opens(LoginActivity.class);
        // Menu entries also fall back to the login screen when there is no session.
        clickMenu(main, "黑名单");
        opens(LoginActivity.class);
    }
}
