/*
 * Checks the patients' order list reached from the mine tab. It uses AdviceTest's helpers to find,
 * wait for and tap views by their text. The first test filters by status tab and then by a
 * patient-name keyword. The second opens the parcel tracking of an order on the signed tab.
 */
package com.dalveno.nethosp.doctor;

import static com.dalveno.nethosp.doctor.AdviceTest.findText;
import static com.dalveno.nethosp.doctor.AdviceTest.tapText;
import static com.dalveno.nethosp.doctor.AdviceTest.tapView;
import static com.dalveno.nethosp.doctor.AdviceTest.waitText;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import com.dalveno.nethosp.doctor.activitys.LogisticActivity;
import com.dalveno.nethosp.doctor.activitys.MainActivity;
import com.dalveno.nethosp.doctor.activitys.PatientOrderActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

/** The patients' orders from the mine tab's menu: by state, by keyword, a parcel's tracking. */
public class PatientOrderTest extends AppTestBase {

    private PatientOrderActivity openOrders() {
        loginAs(DOCTOR);
        MainActivity main = launch(MainActivity.class);
        tapText(main, "我的");
        tapText(main, "患者订单");
        return follow(PatientOrderActivity.class);
    }

    @Test
    public void ordersByStateAndKeyword() {
        PatientOrderActivity orders = openOrders();
        waitText(orders, "订单编号  hy202505210003");
        ((TabLayout) orders.findViewById(R.id.tab_layout)).getTabAt(3).select();
        idle();
        waitText(orders, "订单编号  hy202505180002");
        waitText(orders, "已发货");
        assertNull(findText(orders.getWindow().getDecorView(), "订单编号  hy202505100001"));

        ((TabLayout) orders.findViewById(R.id.tab_layout)).getTabAt(0).select();
        idle();
        waitText(orders, "订单编号  hy202505210003");
        ((EditText) orders.findViewById(R.id.et_search)).setText("刘秀英");
        click(orders, R.id.tv_search);
        waitText(orders, "订单编号  hy202505180002");
        assertNull(findText(orders.getWindow().getDecorView(), "订单编号  hy202505210003"));
    }

    @Test
    public void parcelTrackingOfASignedOrder() {
        PatientOrderActivity orders = openOrders();
        ((TabLayout) orders.findViewById(R.id.tab_layout)).getTabAt(4).select();
        idle();
        View row = waitText(orders, "订单编号  hy202505100001");
        // waitText yields the text view that matched, so parents are climbed until one contains
        // the tracking link, which is the order's row.
        while (row.findViewById(R.id.wlxx_tv) == null) {
            row = (View) row.getParent();
        }
        tapView(row.findViewById(R.id.wlxx_tv));
        LogisticActivity track = follow(LogisticActivity.class);
        waitText(track, "快递单号：SF1400000001");
        // The tracking entry shows the signing status and its time on two lines.
        waitText(track, "快件已签收，签收人：本人\n2025-05-11 15:20:00");
    }
}
