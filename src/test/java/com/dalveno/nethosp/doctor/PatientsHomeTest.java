/*
 * Checks the home tab of MainActivity for a logged-in doctor. After openHome, the IM client must
 * be logged in and the patient grid filled, and search, tag filtering and the "+" menu must change
 * what the grid shows or which screen opens. names reads the cards' names in child order after a
 * full layout, so its indices line up with getChildAt. Tests poll it because results arrive
 * asynchronously.
 */
package com.dalveno.nethosp.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.nethosp.doctor.activitys.DoctorCodeActivity;
import com.dalveno.nethosp.doctor.activitys.MainActivity;
import com.dalveno.nethosp.doctor.hx.db.DemoDbHelper;
import com.dalveno.nethosp.doctor.utils.ShareUtil;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.List;


import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The patients home tab: IM login, the doctor's patient grid, search by name, filter by tags, the "+" menu. */
public class PatientsHomeTest extends AppTestBase {


    private MainActivity openHome() {
        // Returns only once the grid adapter holds at least one card, so every test starts from a
        // loaded list.
        loginAs(DOCTOR);
        MainActivity main = launch(MainActivity.class);
        RecyclerView grid = main.findViewById(R.id.user_bot_recyclerView);
        waitUntil(() -> grid.getAdapter().getItemCount() > 0);
        return main;
    }

    private static List<String> names(MainActivity main) {
        RecyclerView grid = main.findViewById(R.id.user_bot_recyclerView);
        // An UNSPECIFIED height lets the grid grow to its content, so every card gets a child
        // view, not only those that would fit a screen.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            out.add(((TextView) grid.getChildAt(i).findViewById(R.id.contact_name_tv)).getText().toString());
        }
        return out;
    }

    @Test
    public void loggedInHomeLogsIntoImAndShowsThePatients() {
        MainActivity main = openHome();
        // The IM client's current user must become doc1001 and the local user table must open; a
        // blacklisted patient must be left out of the grid.
        waitUntil(() -> "doc1001".equals(EMClient.getInstance().getCurrentUser()));
        assertTrue(DemoDbHelper.getInstance(app()).getUserDao() != null);
        List<String> names = names(main);
        assertTrue(names.toString(), names.contains("王建国") && names.contains("刘秀英"));
        assertTrue("blacklisted patient hidden", !names.contains("周敏"));
        RecyclerView grid = main.findViewById(R.id.user_bot_recyclerView);
        // names keeps child order, so the index of a name selects that card's view.
        TextView gender = grid.getChildAt(names.indexOf("王建国")).findViewById(R.id.contact_gender_tv);
        assertEquals("男", gender.getText().toString());
    }

    @Test
    public void searchByNameShowsOnlyMatches() {
        MainActivity main = openHome();
        EditText search = main.findViewById(R.id.search_et);
        search.setText("刘秀");
        // The search is triggered through the IME search action after the text is set.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> names(main).size() == 1);
        assertEquals("刘秀英", names(main).get(0));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void noTagSystemTagShowsOnlyUntaggedPatients() {
        synchronized (BACKEND) {
            // Adds a third label for this doctor under the BACKEND lock before the home screen
            // opens, so the dialog lists three labels.
            BACKEND.state().getAsJsonArray("tags").add(JsonParser.parseString("{\"tagId\": \"603\", \"doctorId\": 1001, \"name\": \"糖尿病随访\", \"createTime\": \"2025-03-03 09:00:00\", \"ranking\": \"3\"}"));
        }
        MainActivity main = openHome();
        click(main, R.id.tag_img);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // two picked labels and the new-label field wrap to a second row; 保存 keeps its height below the scrolling part
        ViewGroup all = dialog.findViewById(R.id.all_tag_ll);
        waitUntil(() -> all.getChildCount() == 3);
        // Picks the second and third labels, which wrap the picked area; the save button must
        // still be reachable and at least one line tall.
        all.getChildAt(1).performClick();
        all.getChildAt(2).performClick();
        TextView save = dialog.findViewById(R.id.save_tv);
        assertTrue(reachable(save) && save.getHeight() >= save.getLineHeight());
        ViewGroup sys = dialog.findViewById(R.id.sys_tag_ll);
        // sys_tag_ll must hold two system tags. Tapping the second one filters the grid, which
        // drops 王建国 and 刘秀英 and keeps 陈志强 and 赵丽.
        waitUntil(() -> sys.getChildCount() == 2);
        sys.getChildAt(1).performClick();
        waitUntil(() -> !names(main).contains("王建国"));
        List<String> names = names(main);
        assertTrue(names.toString(), names.contains("陈志强") && names.contains("赵丽") && !names.contains("刘秀英"));
    }

    @Test
    public void plusMenuOpensTheDoctorsCard() {
        MainActivity main = openHome();
        // The doctor's id must be stored before the menu is opened. The menu is then checked for
        // exactly two items, the first opening DoctorCodeActivity.
        waitUntil(() -> !new ShareUtil(app()).GetContent("FZSD_DoctorID").isEmpty());
        assertNotNull(((ImageView) main.findViewById(R.id.more_img)).getDrawable());
        click(main, R.id.more_img);
        PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
        RecyclerView items = pop.getContentView().findViewById(R.id.recyclerView);
        // The popup's list is laid out at 600 px wide so its items exist as children before they
        // are counted.
        items.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        items.layout(0, 0, 600, items.getMeasuredHeight());
        assertEquals(2, items.getChildCount());
        items.getChildAt(0).performClick();
        follow(DoctorCodeActivity.class);
    }
}
