/*
 * Signs in with a seeded number, opens the blacklist from the mine tab's grid menu and checks one
 * row's block toggle and its link to the patient record. The row lookup forces a measure and
 * layout of the whole decor view, 1080 wide and at most 20000 tall, so find reaches rows without
 * scrolling. The row is taken to be the parent of the name's TextView.
 */
package com.dalveno.nethosp.doctor;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalveno.nethosp.doctor.activitys.HeiListActivity;
import com.dalveno.nethosp.doctor.activitys.MainActivity;
import com.dalveno.nethosp.doctor.activitys.SickDetailActivity;


import org.junit.Test;

/** The blacklist from the mine tab's menu: listed patients, unblock and block again, open a record. */
public class BlacklistTest extends AppTestBase {


    /**
     * First shown TextView with exactly this text, searched depth-first; hidden matches are
     * skipped.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return v;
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

    /** The row (item root) showing the patient's name, after laying the screen out tall enough for every row. */
    private static View row(android.app.Activity a, String name) {
        View root = a.getWindow().getDecorView();
        // AT_MOST lets the content decide the height up to 20000, so the list lays out all its
        // rows instead of only a screenful.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        View name_ = find(root, name);
        // Null while the list has not yet shown that name, so openBlacklist can poll on it.
        return name_ == null ? null : (View) name_.getParent();
    }

    private HeiListActivity openBlacklist() {
        loginAs("13800001601");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tab_mine);
        // Moves the clock past the tap guards; the menu entry is clicked through its label's
        // parent view.
        advance(1100);
        View entry = find(main.findViewById(R.id.page_gridview), "黑名单");
        ((View) entry.getParent()).performClick();
        HeiListActivity list = follow(HeiListActivity.class);
        waitUntil(() -> row(list, "黄蕾") != null);
        return list;
    }

    @Test
    public void unblockThenBlockAgainFromTheList() {
        HeiListActivity list = openBlacklist();
        TextView state = row(list, "黄蕾").findViewById(R.id.state_tv);
        assertEquals("取消拉黑", state.getText().toString());
        // The first tap unblocks; afterwards the row is looked up again rather than reusing the
        // old view.
        state.performClick();
        waitForToast("已取消拉黑");
        assertEquals("拉黑", ((TextView) row(list, "黄蕾").findViewById(R.id.state_tv)).getText().toString());
        // Without moving the clock on, the tap guard would drop this second tap as a double tap.
        advance(1100);
        row(list, "黄蕾").findViewById(R.id.state_tv).performClick();
        waitForToast("已拉黑");
        assertEquals("取消拉黑", ((TextView) row(list, "黄蕾").findViewById(R.id.state_tv)).getText().toString());
    }

    @Test
    public void rowOpensThePatientsRecord() {
        HeiListActivity list = openBlacklist();
        advance(1100);
        // Clicks the row's content area, not the toggle, which opens the record.
        row(list, "黄蕾").findViewById(R.id.content_ll).performClick();
        SickDetailActivity record = follow(SickDetailActivity.class);
        waitUntil(() -> "黄蕾".equals(((TextView) record.findViewById(R.id.name_tv)).getText().toString()));
    }
}
