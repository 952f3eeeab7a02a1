/*
 * Checks the records screens reached from the mine tab against the seeded backend. These are the
 * account notes with their income and withdrawal totals and type filter, the estimated income with
 * its date-range and income-type filters, and the drug statistics. The drug statistics are
 * filtered by owner, drug type, keyword and dates, then shown as a top list. Each test opens a
 * screen, follows it, and polls header texts with waitUntil until the lists have loaded. The
 * helpers bind RecyclerView rows by laying each list out at a fixed 1080 by 1920, pace taps past
 * the double-tap guards, and set the date picker's wheels directly.
 */
package com.dalveno.nethosp.doctor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.nethosp.doctor.activitys.AccountNoteActivity;
import com.dalveno.nethosp.doctor.activitys.AcountDrugStatisticActivity;
import com.dalveno.nethosp.doctor.activitys.AcountDrugTopActivity;
import com.dalveno.nethosp.doctor.activitys.AmountActivity;
import com.dalveno.nethosp.doctor.activitys.LogisticActivity;
import com.dalveno.nethosp.doctor.activitys.MainActivity;
import com.dalveno.nethosp.doctor.activitys.WalletDetailActivity;
import com.dalveno.nethosp.doctor.activitys.WalletOrderDetailActivity;

import java.util.ArrayList;
import java.util.List;


import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The seeded doctor's account records, estimated income and drug statistics, from the mine tab. */
public class WalletRecordsTest extends AppTestBase {

    @Test
    public void accountRecordsByTradeTypeOpenTheOrder() {
        MainActivity main = mineTab();
        click(main, R.id.ll_amount);
        AmountActivity amount = follow(AmountActivity.class);
        // The view from getRight_title is in the title bar and has no id of the screen, so it goes
        // through tap.
        tap(amount.getRight_title());
        AccountNoteActivity notes = follow(AccountNoteActivity.class);
        // the header sums the rows: two shipped orders' shares (3.30 + 3.69) and the seeded withdrawal
        waitUntil(() -> text(notes, R.id.total_tv).equals("共3条") && text(notes, R.id.tv_money).startsWith("收入"));
        // The header is checked in full once the wait has seen both parts settle.
        assertEquals("收入￥6.99  提款￥500.00", text(notes, R.id.tv_money));
        View first = row(notes.findViewById(R.id.recyclerView), 0);
        assertEquals("刘**", ((TextView) first.findViewById(R.id.nameTv)).getText().toString());
        assertEquals("医嘱订单", ((TextView) first.findViewById(R.id.orderTypeTv)).getText().toString());
        // Tapping the row's ll child opens that order's detail.
        tap(first.findViewById(R.id.ll));
        WalletOrderDetailActivity order = follow(WalletOrderDetailActivity.class);
        waitUntil(() -> text(order, R.id.orderNumTvContent).equals("hy202505180002"));
        assertEquals("刘秀英", text(order, R.id.patientNameContentTv));
        assertEquals("医嘱订单", text(order, R.id.orderTypeContentTv));
        assertEquals("66.00", text(order, R.id.payContentTv));
        click(order, R.id.wlxx_tv);
        // The logistics screen receives the order's shipment number as express_no.
        assertEquals("SF1400000002", follow(LogisticActivity.class).getIntent().getStringExtra("express_no"));

        // The notes screen is still referenced, so its type filter is clicked directly after the
        // detail screens.
        click(notes, R.id.tv_type);
        Dialog types = ShadowDialog.getLatestDialog();
        // Row 1 of the type dialog is the withdrawal type; with it chosen, only the seeded
        // withdrawal remains and income falls to 0.00.
        tap(row(types.findViewById(R.id.recyclerView), 1));
        assertEquals("提现", text(notes, R.id.tv_type));
        waitUntil(() -> text(notes, R.id.total_tv).equals("共1条") && text(notes, R.id.tv_money).equals("收入￥0.00  提款￥500.00"));
        // Withdrawals show as negative, so the seeded 500.00 reads -500.00.
        assertEquals("-500.00", ((TextView) row(notes.findViewById(R.id.recyclerView), 0).findViewById(R.id.moneyTv)).getText().toString());
    }

    @Test
    public void estimatedIncomeByDateRangeAndType() {
        MainActivity main = mineTab();
        tap(menu(main, 0));
        WalletDetailActivity income = follow(WalletDetailActivity.class);
        waitUntil(() -> text(income, R.id.tv_total).equals("共3条"));
        assertEquals("待结算 ¥10.64", text(income, R.id.tv_income));
        // a start after the end is refused
        click(income, R.id.tv_time_type);
        Dialog picker = ShadowDialog.getLatestDialog();
        pick(picker, R.id.ll_start, 2025, 6, 1);
        pick(picker, R.id.ll_end, 2025, 5, 1);
        tap(picker.findViewById(R.id.tv_submit));
        assertEquals("起始时间不能晚于结束时间", lastToast());
        click(income, R.id.tv_time_type);
        // Each opening makes a new dialog, so the picker is read again from ShadowDialog.
        picker = ShadowDialog.getLatestDialog();
        pick(picker, R.id.ll_start, 2025, 5, 1);
        pick(picker, R.id.ll_end, 2025, 5, 1);
        tap(picker.findViewById(R.id.tv_submit));
        // This label shows only year and month, although pick also sets the day wheel.
        assertEquals("2025-05 - 2025-05", text(income, R.id.tv_time_type));
        waitUntil(() -> text(income, R.id.tv_total).equals("共3条"));
        tap(row(income.findViewById(R.id.recyclerView), 0).findViewById(R.id.ll));
        WalletOrderDetailActivity order = follow(WalletOrderDetailActivity.class);
        waitUntil(() -> text(order, R.id.orderNumTvContent).equals("hy202505210003"));
        // The detail's score matches the first row's order, which the wait above has confirmed by
        // number.
        assertEquals("3.65", text(order, R.id.scoreContentTv));

        click(income, R.id.tv_income_type);
        // Row 2 of the income-type dialog is the monthly figure, which folds the month's orders
        // into a single row.
        tap(row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 2));
        assertEquals("月业绩", text(income, R.id.tv_income_type));
        // the month's results: the shares of May's three paid orders
        waitUntil(() -> text(income, R.id.tv_total).equals("共1条"));
        // Equals the pending total read at the start, since all three orders fall in that month.
        assertEquals("10.64", ((TextView) row(income.findViewById(R.id.recyclerView), 0).findViewById(R.id.moneyTv)).getText().toString());
    }

    @Test
    public void drugStatisticsByTypeKeywordAndDatesThenTopTen() {
        MainActivity main = mineTab();
        tap(menu(main, 1));
        AcountDrugStatisticActivity stats = follow(AcountDrugStatisticActivity.class);
        waitUntil(() -> text(stats, R.id.total_tv).equals("共5条"));
        // The owner-type tab empties the list and shows not_layout; the drug-type tab brings the
        // five back.
        click(stats, R.id.tv_owner_type);
        waitUntil(() -> text(stats, R.id.total_tv).equals("共0条"));
        assertEquals(View.VISIBLE, stats.findViewById(R.id.not_layout).getVisibility());
        click(stats, R.id.tv_drug_type);
        waitUntil(() -> text(stats, R.id.total_tv).equals("共5条"));
        EditText search = stats.findViewById(R.id.drugSearch_et);
        search.setText("片");
        advance(1100);
        // The search action is sent as the keyboard's search key would send it; three of the five
        // drugs match the keyword.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> text(stats, R.id.total_tv).equals("共3条"));
        click(stats, R.id.tv_time_sel);
        Dialog picker = ShadowDialog.getLatestDialog();
        pick(picker, R.id.ll_start, 2025, 5, 15);
        pick(picker, R.id.ll_end, 2025, 5, 31);
        tap(picker.findViewById(R.id.tv_submit));
        // Unlike the income screen's, this label carries the day as well.
        assertEquals("2025-05-15 - 2025-05-31", text(stats, R.id.tv_time_sel));
        waitUntil(() -> text(stats, R.id.total_tv).equals("共1条"));
        View first = row(stats.findViewById(R.id.recyclerView), 0);
        assertEquals("[盐酸二甲双胍片]盐酸二甲双胍片", ((TextView) first.findViewById(R.id.nameTv)).getText().toString());
        assertEquals("医嘱", ((TextView) first.findViewById(R.id.costTv)).getText().toString());

        // The view from getRight_img4 opens the top list.
        tap(stats.getRight_img4());
        AcountDrugTopActivity top = follow(AcountDrugTopActivity.class);
        View best = row(top.findViewById(R.id.recyclerView), 0);
        assertEquals("[盐酸二甲双胍片]盐酸二甲双胍片", ((TextView) best.findViewById(R.id.nameTv)).getText().toString());
        // The top row is the drug with the highest count, shown as x followed by the quantity.
        assertEquals("x3", ((TextView) best.findViewById(R.id.orderTypeTv)).getText().toString());
        // The top list holds five entries, as many as the unfiltered statistics.
        assertEquals(5, ((RecyclerView) top.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    // ---- helpers ----

    /**
     * The double-tap guards keep their last tap time in statics, while each test starts the fake clock
     * afresh; ButterKnife's guard re-enables itself by a message on the main looper that a test's end
     * can drop. Both are reset so the first tap of a test counts.
     */

    private MainActivity mineTab() {
        // Logs in as the seeded doctor, launches the main screen and switches to the mine tab;
        // callers open an entry from there.
        loginAs(DOCTOR);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tab_mine);
        return main;
    }

    /** An entry of the mine tab's menu grid (预估收入, 药品统计, ...). */
    private static View menu(MainActivity main, int position) {
        // The clock moves past the guard first so the grid cell's tap counts. row then binds the
        // requested cell of page_gridview.
        advance(1100);
        return row(main.findViewById(R.id.page_gridview), position);
    }

    /** Turns the year, month (and day, where shown) wheels of one side of the double date picker. */
    private static void pick(Dialog picker, int side, int year, int month, int day) {
        // Only NumberPicker children are kept, in child order, and the first three are taken as
        // year, month and day. A side with fewer than three throws at get(2).
        List<NumberPicker> wheels = new ArrayList<>();
        ViewGroup group = picker.findViewById(side);
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof NumberPicker) wheels.add((NumberPicker) group.getChildAt(i));
        }
        // NumberPicker.setValue sets a wheel without notifying its value-change listener.
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        wheels.get(2).setValue(day);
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
        // The view must be a TextView; any other view throws ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        // Waits until the adapter holds the position, then lays the list out at a fixed size so
        // RecyclerView creates holders. findViewHolderForAdapterPosition returns null for a row
        // outside that area, so only rows that fit can be fetched.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
