/*
 * Walks the wallet screens from the mine tab. The tests cover the balance, setting a pay password
 * by entering it twice, resetting a forgotten one with an SMS code, binding a bank card after a
 * password check, and withdrawing with its records and detail. Most tests use their own phone
 * number, so one test's password and cards stay apart from another's. Setup that is not under test
 * goes straight through LoginActionImpl by way of request, or by editing the doctor's JSON in
 * BACKEND's state, before the screens open. This covers the pay password, a bound card, a balance
 * or a withdrawal.
 */
package com.dalveno.nethosp.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.nethosp.doctor.activitys.AmountActivity;
import com.dalveno.nethosp.doctor.activitys.BandCardActivity;
import com.dalveno.nethosp.doctor.activitys.CashWithdrawalActivity;
import com.dalveno.nethosp.doctor.activitys.MainActivity;
import com.dalveno.nethosp.doctor.activitys.SetPwdCheckActivity;
import com.dalveno.nethosp.doctor.activitys.SetPwdVertifyActivity;
import com.dalveno.nethosp.doctor.activitys.TxDetailActivity;
import com.dalveno.nethosp.doctor.activitys.TxNoteActivity;
import com.dalveno.nethosp.doctor.activitys.WithdrawInfoActivity;
import com.dalveno.nethosp.doctor.beans.BaseBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;


import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The wallet from the mine tab: balance, pay password, bank card, withdrawal. */
public class WalletTest extends AppTestBase {
    /**
     * The pay password that payPassword sets and the checks type; tests that need a wrong one use
     * other six-digit values.
     */
    private static final String PWD = "135790";

    @Test
    public void mineTabOpensWalletWithBalance() {
        AmountActivity amount = openWallet(DOCTOR);
        assertEquals("1280.50", text(amount, R.id.tv_money));
    }

    @Test
    public void payPasswordIsAskedForThenEnteredTwice() {
        // This doctor has no pay password yet, so the withdrawal entry first asks for one.
        AmountActivity amount = openWallet("13800000081");
        click(amount, R.id.ll_tx);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("请先设置支付密码", ((TextView) tip.findViewById(R.id.tv_text)).getText().toString());
        tap(tip.findViewById(R.id.right_btn));
        SetPwdCheckActivity first = follow(SetPwdCheckActivity.class);
        // Entering PWD on the first screen leads to a second SetPwdCheckActivity for the repeat
        // entry, with no button clicked.
        type(first, R.id.et_yzm, PWD);
        SetPwdCheckActivity second = follow(SetPwdCheckActivity.class);
        // A different repeat is refused with a toast, and the same screen takes a second try.
        type(second, R.id.et_yzm, "246800");
        assertEquals("密码不一致，请重新输入", lastToast());
        type(second, R.id.et_yzm, PWD);
        waitForToast("支付密码设置成功");
        // The screen finishes only after the clock has moved on 600 past the success toast.
        advance(600);
        assertTrue(second.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void forgottenPayPasswordIsResetWithSmsCode() {
        String phone = "13800000082";
        payPassword(phone);
        AmountActivity amount = openWallet(phone);
        // Waits until AmountActivity has recorded that a password exists, so the bank-card entry
        // goes to the password check.
        waitUntil(() -> pwdKnown(amount));
        click(amount, R.id.ll_add_bankcard);
        SetPwdCheckActivity check = follow(SetPwdCheckActivity.class);
        // 000000 differs from PWD, so the check fails and leaves a dialog whose left button leads
        // to the reset.
        type(check, R.id.et_yzm, "000000");
        waitForToast("支付密码错误");
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_text);
        // The inner height is the height less the top and bottom padding, and it must hold at
        // least one line. At xhdpi a 40dp box is 80 pixels.
        assertTrue("message shows in its 40dp", message.getHeight() - message.getPaddingTop() - message.getPaddingBottom() >= message.getLineHeight());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.left_btn));
        SetPwdVertifyActivity reset = follow(SetPwdVertifyActivity.class);
        waitUntil(() -> "138****0082".equals(text(reset, R.id.tv_phone)));
        click(reset, R.id.tv_sendcode);
        waitForToast("发送成功");
        // lastSmsCode reads the code the backend issued for this phone.
        type(reset, R.id.et_code, BACKEND.lastSmsCode(phone));
        type(reset, R.id.et_yzm, "112233");
        // The confirmation differs by its last digit, so the commit is refused before any request.
        type(reset, R.id.et_yzm_confirm, "112234");
        click(reset, R.id.tv_commit);
        assertEquals("密码不一致，请重新输入", lastToast());
        type(reset, R.id.et_yzm_confirm, "112233");
        click(reset, R.id.tv_commit);
        waitForToast("支付密码重置成功");
        // inspect_pwd checks the new password against the backend; request yields code 0 only on
        // success.
        assertEquals(0, request(new LoginActionImpl(app()).inspect_pwd("112233")).getCode());
    }

    @Test
    public void bankCardIsBoundAfterPayPasswordCheck() throws Exception {
        String phone = "13800000083";
        payPassword(phone);
        AmountActivity amount = openWallet(phone);
        waitUntil(() -> pwdKnown(amount));
        click(amount, R.id.ll_add_bankcard);
        SetPwdCheckActivity check = follow(SetPwdCheckActivity.class);
        type(check, R.id.et_yzm, PWD);
        waitForToast("验证成功");
        BandCardActivity card = follow(BandCardActivity.class);
        // a photo from the gallery goes to card-number recognition, which cannot read it
        File photo = File.createTempFile("card", ".jpg");
        LocalMedia media = new LocalMedia();
        media.setCompressPath(photo.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // onActivityResult is called directly with request code 188 and the picker's packed
        // result, without opening the gallery.
        card.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        waitForToast("未能识别银行卡号，请手动输入");
        type(card, R.id.et_name, "张三");
        type(card, R.id.et_id_num, "33010619800312001x");
        type(card, R.id.et_card_num, "6217000010001234567");
        click(card, R.id.tv_bank_name);
        Dialog banks = ShadowDialog.getLatestDialog();
        // The bank dialog's confirm button must be reachable before a bank is chosen.
        assertTrue(reachable(banks.findViewById(R.id.confirm_btn)));
        // The bank in row 1 becomes the card's bank name once confirmed.
        tap(row(banks.findViewById(R.id.coupon_recyclerview), 1));
        tap(banks.findViewById(R.id.confirm_btn));
        assertEquals("中国建设银行", text(card, R.id.tv_bank_name));
        type(card, R.id.ed_address, "杭州西湖支行");
        type(card, R.id.ed_phone, phone);
        click(card, R.id.tv_send_code);
        waitForToast("验证码已发送");
        type(card, R.id.et_code, BACKEND.lastSmsCode(phone));
        click(card, R.id.save);
        waitForToast("绑定成功");
        // The screen finishes only after the clock has moved on 1600 past the success toast.
        advance(1600);
        assertTrue(card.isFinishing());
    }

    @Test
    public void withdrawalLowersTheBalance() {
        String phone = "13800000084";
        payPassword(phone);
        bankCard(phone);
        // The balance is written into the backend's doctor record before the wallet opens, so the
        // screen loads 500.00.
        doctor(phone).addProperty("balance", "500.00");
        AmountActivity amount = openWallet(phone);
        waitUntil(() -> pwdKnown(amount));
        click(amount, R.id.ll_tx);
        CashWithdrawalActivity cash = follow(CashWithdrawalActivity.class);
        // Waits for both the balance in et_money and the tip's hint, so both of the screen's loads
        // have answered.
        waitUntil(() -> "500.00".equals(text(cash, R.id.et_money)) && ((TextView) cash.findViewById(R.id.tv_money_tip)).getHint() != null);
        RecyclerView cards = cash.findViewById(R.id.recyclerView);
        // The first card's row is bound now and kept for the tap after the checks.
        View first = row(cards, 0);
        // 600 is above the 500.00 balance and is refused; 200 passes that check and then needs a
        // chosen card.
        type(cash, R.id.et_money, "600");
        click(cash, R.id.tv_confirm);
        assertEquals("提现金额不能大于账户余额！", lastToast());
        type(cash, R.id.et_money, "200");
        click(cash, R.id.tv_confirm);
        assertEquals("请先选择银行卡！", lastToast());
        tap(first);
        click(cash, R.id.tv_confirm);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("200", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());
        ((EditText) pay.findViewById(R.id.et_pwd)).setText(PWD);
        WithdrawInfoActivity info = follow(WithdrawInfoActivity.class);
        assertEquals("提现申请已提交", lastToast());
        assertTrue(text(info, R.id.tv_txje).contains("200.00"));
        // Reopening the wallet reads the new balance: 500.00 less 200 is 300.00.
        assertEquals("300.00", text(openWallet(phone), R.id.tv_money));
    }

    @Test
    public void withdrawalRecordsByMonthOpenTheirDetail() {
        String phone = "13800000085";
        payPassword(phone);
        bankCard(phone);
        doctor(phone).addProperty("balance", "300.00");
        // The card id comes from the doctor's first bank card in the backend state, the one
        // bankCard bound.
        String cardId = doctor(phone).getAsJsonArray("bankCards").get(0).getAsJsonObject().get("id").getAsString();
        // A 150 withdrawal is applied through the request layer, so the notes list starts with one
        // record in review.
        assertEquals(0, request(new LoginActionImpl(app()).withdrawal_apply("150", cardId, PWD)).getCode());
        AmountActivity amount = openWallet(phone);
        click(amount, R.id.ll_txmx);
        TxNoteActivity notes = follow(TxNoteActivity.class);
        RecyclerView list = notes.findViewById(R.id.recyclerView);
        View first = row(list, 0);
        assertEquals("150.00", ((TextView) first.findViewById(R.id.tv_tx)).getText().toString());
        assertEquals("审核中", ((TextView) first.findViewById(R.id.tv_status)).getText().toString());
        // the month picker opens on this month; confirming lists this month's withdrawals
        click(notes, R.id.tv_time_sel);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn));
        // The label must equal SystemHelper.getToday(3), the format for the current month.
        assertEquals(SystemHelper.getToday(3), text(notes, R.id.tv_time_sel));
        tap(row(list, 0));
        TxDetailActivity detail = follow(TxDetailActivity.class);
        assertEquals("￥150.00", text(detail, R.id.tv_txje));
        assertEquals("￥2.00", text(detail, R.id.tv_sxf));
        // 150.00 less the 2.00 fee leaves 148.00 received.
        assertEquals("￥148.00", text(detail, R.id.tv_dzje));
        assertEquals("中国工商银行(1222)", text(detail, R.id.tv_yhk));
        // in review: the detail colours its state as the app does for txStatus "0"
        assertEquals(app().getColor(R.color.color_main), ((TextView) detail.findViewById(R.id.tv_status)).getCurrentTextColor());
    }

    // ---- helpers ----

    /**
     * The double-tap guards keep their last tap time in statics, while each test starts the fake clock
     * afresh; ButterKnife's guard re-enables itself by a message on the main looper that a test's end
     * can drop. Both are reset so the first tap of a test counts.
     */

    private AmountActivity openWallet(String phone) {
        loginAs(phone);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tab_mine);
        click(main, R.id.ll_amount);
        AmountActivity amount = follow(AmountActivity.class);
        waitUntil(() -> text(amount, R.id.tv_money).length() > 0);
        return amount;
    }

    /** AmountActivity has heard whether a pay password exists (its two requests answer in any order). */
    private static boolean pwdKnown(AmountActivity amount) {
        try {
            // isSetedPwd is private, so it is read by reflection; a missing field becomes an
            // AssertionError that fails the test.
            java.lang.reflect.Field f = AmountActivity.class.getDeclaredField("isSetedPwd");
            f.setAccessible(true);
            return f.getBoolean(amount);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A tap on a view that has no id of the screen (a list row, a dialog's button), past the double-tap guards. */
    private static void tap(View view) {
        // Moves the fake clock 1100 past the last tap, then idles so work posted by the click runs
        // before the next check.
        advance(1100);
        view.performClick();
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String value) {
        // Advances past the guard first, then idles after setText so work the text change posted
        // runs before the next step.
        advance(1100);
        ((EditText) activity.findViewById(id)).setText(value);
        idle();
    }

    private static View row(RecyclerView list, int position) {
        // Fetches only rows that fit the fixed 1080 by 1920 layout;
        // findViewHolderForAdapterPosition returns null for rows past it.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private JsonObject doctor(String phone) {
        // Finds the doctor by phoneNumber in the array that state() gives and returns that entry
        // itself, so addProperty on it edits the array's entry. No match fails the test.
        for (JsonElement e : BACKEND.state().getAsJsonArray("doctors")) {
            if (phone.equals(e.getAsJsonObject().get("phoneNumber").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no doctor " + phone);
    }

    /** Sets the doctor's pay password through the app's request layer. */
    private void payPassword(String phone) {
        loginAs(phone);
        // init_pwd gets PWD as both the password and its confirmation; code 0 is required.
        assertEquals(0, request(new LoginActionImpl(app()).init_pwd(PWD, PWD)).getCode());
    }

    /** Binds a card through the app's request layer. */
    private void bankCard(String phone) {
        loginAs(phone);
        LoginActionImpl action = new LoginActionImpl(app());
        // The SMS code is requested first so that lastSmsCode has one for commit_data.
        assertEquals(0, request(action.send_bank_msg(phone)).getCode());
        assertEquals(0, request(action.commit_data("6222020000001111222", "", "中国工商银行", phone,
                BACKEND.lastSmsCode(phone), "杭州分行", "王五", "330106198003120011")).getCode());
    }

    private static BaseBean request(RequestBean request) {
        // Turns a request into a blocking call: it waits until any callback has added a bean and
        // returns the first.
        List<BaseBean> got = new ArrayList<>();
        request.setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String message, BaseBean res) {
                got.add(res);
            }

            @Override
            public void onError(String message) {
                // An error is passed on to onFailure, so both give a bean with code -1, which
                // callers' checks for 0 reject.
                onFailure(-1, message);
            }

            @Override
            public void onFailure(int code, String message) {
                BaseBean failed = new BaseBean();
                failed.setCode(-1);
                got.add(failed);
            }
        });
        waitUntil(() -> !got.isEmpty());
        return got.get(0);
    }
}
