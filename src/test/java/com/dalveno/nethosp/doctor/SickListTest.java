/*
 * Checks that a doctor can accept a patient's report from the list reached through the mine tab,
 * and that the row then hides its agree button and shows its passed state. row lays out the whole
 * window at a fixed 1080-pixel width. find then walks that tree depth-first for a TextView whose
 * text matches exactly, and returns that view's parent as the row.
 */
package com.dalveno.nethosp.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalveno.nethosp.doctor.activitys.MainActivity;
import com.dalveno.nethosp.doctor.activitys.SickListActivity;


import org.junit.Test;

/** Patients reporting in: the mine tab's entry, the requests by day, accepting one. */
public class SickListTest extends AppTestBase {


    /** Lays the screen out tall enough for every row, then finds the row (item root) holding the text. */
    private static View row(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        // AT_MOST lets the tree take only the height it needs, up to 20000 pixels, while the width
        // is fixed.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return find(root, text);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            // The parent is returned, so a row's agree_tv and pass_ll must sit under the same
            // parent as the name label; null means no TextView matched anywhere.
            return (View) v.getParent();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    @Test
    public void acceptingAReportMakesThePatientMine() {
        loginAs("13800001601");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tab_mine);
        click(main, R.id.sick_ll);
        SickListActivity list = follow(SickListActivity.class);
        // The row is looked up again for each check rather than kept, so each check sees the tree
        // as it is laid out at that moment.
        waitUntil(() -> row(list, "林燕") != null);
        View agree = row(list, "林燕").findViewById(R.id.agree_tv);
        assertEquals(View.VISIBLE, agree.getVisibility());
        agree.performClick();
        waitForToast("已同意");
        // The toast comes first, then the wait for pass_ll, since the row's state may change after
        // the toast.
        waitUntil(() -> row(list, "林燕").findViewById(R.id.pass_ll).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(list, "林燕").findViewById(R.id.agree_tv).getVisibility());
    }
}
