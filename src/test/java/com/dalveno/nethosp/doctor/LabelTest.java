/*
 * Exercises patient labels from the mine tab. One test picks a seeded label and checks that the
 * filtered patient list has exactly one entry; the other adds, renames and deletes a label through
 * the manager and input screens. Views are located by their visible text: layout() forces a
 * measure and layout pass, and find() walks the tree depth first, so onScreen() only sees views
 * that are laid out and shown. openLabels() is the shared entry point and returns once the seeded
 * label is on screen.
 */
package com.dalveno.nethosp.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.nethosp.doctor.activitys.LabelActivity;
import com.dalveno.nethosp.doctor.activitys.LabelInputActivity;
import com.dalveno.nethosp.doctor.activitys.LabelManagerActivity;
import com.dalveno.nethosp.doctor.activitys.LabelSortActivity;
import com.dalveno.nethosp.doctor.activitys.MainActivity;


import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Patient labels from the mine tab's menu: filter patients by a label; add, rename and delete labels. */
public class LabelTest extends AppTestBase {


    private static View layout(View root) {
        // The width is exactly 1080 px and the height up to 20000 px, so long lists lay out every
        // row and rows below the fold still count as shown.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return root;
    }

    /**
     * Returns the first match in depth-first order. Editable fields are skipped so typed input
     * never counts as a label. The whole text must match, with the name quoted so regex characters
     * stay literal: "术后" matches "术后" and "术后 3 " but not "术后复查".
     */
    private static View find(View v, String text) {
        // A label in the picker reads "name count ".
        if (v instanceof TextView && !(v instanceof EditText) && v.isShown() && ((TextView) v).getText().toString().matches(java.util.regex.Pattern.quote(text) + "( \\d+ )?")) {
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

    private static View onScreen(Activity a, String text) {
        return find(layout(a.getWindow().getDecorView()), text);
    }

    private LabelActivity openLabels() {
        loginAs("13800001601");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tab_mine);
        advance(1100);
        ((View) find(main.findViewById(R.id.page_gridview), "患者标签").getParent()).performClick();
        LabelActivity labels = follow(LabelActivity.class);
        // The label strip fills from the backend asynchronously; polling for the seeded label
        // makes the later finds reliable.
        waitUntil(() -> find(labels.findViewById(R.id.cus_tag_ll), "糖尿病随访") != null);
        return labels;
    }

    @Test
    public void pickedLabelFiltersThePatients() {
        LabelActivity labels = openLabels();
        ((View) find(labels.findViewById(R.id.cus_tag_ll), "糖尿病随访").getParent()).performClick();
        click(labels, R.id.sort_tv);
        LabelSortActivity sorted = follow(LabelSortActivity.class);
        assertEquals("糖尿病随访", ((TextView) sorted.findViewById(R.id.select_label_tv)).getText().toString());
        waitUntil(() -> onScreen(sorted, "马兰") != null);
        RecyclerView list = sorted.findViewById(R.id.sort_recycle);
        // In the seeded data exactly one patient carries the picked label.
        assertEquals(1, list.getAdapter().getItemCount());
        // Tapping the sort row must leave the patient in the list.
        click(sorted, R.id.sort_ll);
        assertNotNull(onScreen(sorted, "马兰"));
    }

    @Test
    public void labelIsAddedRenamedAndDeleted() {
        LabelActivity labels = openLabels();
        click(labels, R.id.right_title);
        LabelManagerActivity manager = follow(LabelManagerActivity.class);
        waitUntil(() -> onScreen(manager, "术后") != null);
        click(manager, R.id.add_tv);
        // An empty name is refused with a toast before anything is added.
        assertEquals("请输入标签名", lastToast());
        ((EditText) manager.findViewById(R.id.input_label_tv)).setText("复查");
        click(manager, R.id.add_tv);
        waitUntil(() -> onScreen(manager, "复查") != null);

        ((View) onScreen(manager, "复查").getParent()).findViewById(R.id.ll_item).performClick();
        LabelInputActivity rename = follow(LabelInputActivity.class);
        ((EditText) rename.findViewById(R.id.et_input)).setText("复查提醒");
        click(rename, R.id.tv_commit);
        // The rename is confirmed by a toast, and then the manager's list must show the new name.
        waitForToast("修改成功");
        waitUntil(() -> onScreen(manager, "复查提醒") != null);

        advance(1100);
        ((View) onScreen(manager, "复查提醒").getParent()).findViewById(R.id.ll_item).performClick();
        LabelInputActivity delete = follow(LabelInputActivity.class);
        click(delete, R.id.right_img2);
        // The delete action sits in a popup menu whose contents are not laid out by Robolectric,
        // so the list is laid out by hand before its first child is tapped.
        RecyclerView menu = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        layout(menu);
        menu.getChildAt(0).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation dialog's button is found by its text, after a manual layout of the
        // dialog window.
        find(layout(confirm.getWindow().getDecorView()), "删除").performClick();
        waitForToast("删除成功");
        waitUntil(() -> onScreen(manager, "复查提醒") == null);
        // Deleting the new label leaves the seeded label in place.
        assertNotNull(onScreen(manager, "术后"));
    }
}
