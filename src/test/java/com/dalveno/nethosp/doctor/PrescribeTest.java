/*
 * Walks a prescription from the patient record through AddUnderActivity, the YYFHomeActivity
 * pharmacy and back again. Along the way it checks row layout, the frequency picker, the IM
 * message and what BACKEND stores. openPrescription builds the prescription screen with an
 * ActivityController, so tests can pause, stop, resume and hand it a new intent, as the system
 * does when another screen covers it. findText, tapText, tapView and waitText are shared from
 * AdviceTest and locate views by their text.
 */
package com.dalveno.nethosp.doctor;

import static com.dalveno.nethosp.doctor.AdviceTest.findText;
import static com.dalveno.nethosp.doctor.AdviceTest.tapText;
import static com.dalveno.nethosp.doctor.AdviceTest.tapView;
import static com.dalveno.nethosp.doctor.AdviceTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.nethosp.doctor.activitys.AddUnderActivity;
import com.dalveno.nethosp.doctor.activitys.MainActivity;
import com.dalveno.nethosp.doctor.activitys.SickDetailActivity;
import com.dalveno.nethosp.doctor.yyf.YYFHomeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Writing a prescription: "开医嘱", picking drugs in the pharmacy, the row's fields, sending. */
public class PrescribeTest extends AppTestBase {

    /** Main screen → the patient's card → advice tab → "开医嘱"; the prescription screen stays driveable. */
    private ActivityController<AddUnderActivity> openPrescription(String patientName) {
        loginAs(DOCTOR);
        MainActivity main = launch(MainActivity.class);
        tapText(main, patientName);
        SickDetailActivity sick = follow(SickDetailActivity.class);
        tapText(sick, "医嘱");
        TextView open = waitText(sick, "开医嘱");
        // the button opens the prescription once the patient's details have arrived
        waitUntil(() -> {
            tapView(open);
            return shadowOf(app()).peekNextStartedActivity() != null;
        });
        // peekNextStartedActivity leaves the started intent queued, so nextStarted takes exactly
        // the one the tap produced.
        Intent intent = nextStarted();
        assertEquals(AddUnderActivity.class.getName(), intent.getComponent().getClassName());
        // Building from that intent, rather than following it, keeps a controller for the
        // lifecycle calls the tests make later.
        ActivityController<AddUnderActivity> c = Robolectric.buildActivity(AddUnderActivity.class, intent).setup();
        idle();
        return c;
    }

    /**
     * First row of the drug list: waits for at least one row, then returns the view with that id
     * inside it, or null if the row has none.
     */
    private static View rowView(AddUnderActivity a, int id) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getChildCount() > 0);
        return list.getChildAt(0).findViewById(id);
    }

    @Test
    public void pickDrugInPharmacyChooseFrequencyAndSend() throws Exception {
        ActivityController<AddUnderActivity> c = openPrescription("陈志强");
        AddUnderActivity add = c.get();
        waitText(add, "冠心病");
        click(add, R.id.tv_add_durg);
        // The pharmacy covers the prescription screen, so the controller is paused and stopped as
        // the system would do.
        c.pause().stop();
        YYFHomeActivity shop = follow(YYFHomeActivity.class);
        waitText(shop, "心脑血管");
        TextView drug = waitText(shop, "[苯磺酸氨氯地平片]苯磺酸氨氯地平片");
        View row = drug;
        // Climbs from the name's TextView to the nearest ancestor containing a "+" button, which
        // is that drug's row; the loop expects such an ancestor to exist.
        while (row.findViewById(R.id.item_menu_content_jia) == null) {
            row = (View) row.getParent();
        }
        // the row reads as one item: the name comes before its "+"
        int[] name = new int[2];
        int[] plus = new int[2];
        drug.getLocationInWindow(name);
        row.findViewById(R.id.item_menu_content_jia).getLocationInWindow(plus);
        // Window y of the name must be smaller than that of the "+", so the name sits above it.
        assertTrue(name[1] < plus[1]);
        tapView(row.findViewById(R.id.item_menu_content_jia));
        // the category's badge counts the cart's items in it
        waitUntil(() -> findText(shop.findViewById(R.id.left_recycleview), "1") != null);
        // with a second drug the open cart keeps its bar with 选好了 on screen
        ((RecyclerView) shop.findViewById(R.id.right_recycleview)).scrollToPosition(1);
        View second = waitText(shop, "[缬沙坦胶囊]缬沙坦胶囊");
        while (second.findViewById(R.id.item_menu_content_jia) == null) {
            second = (View) second.getParent();
        }
        tapView(second.findViewById(R.id.item_menu_content_jia));
        waitUntil(() -> findText(shop.findViewById(R.id.left_recycleview), "2") != null);
        tapView(shop.findViewById(R.id.cart_icon_ll));
        assertTrue(reachable(shop.findViewById(R.id.add_submit_tv)));
        // 选好了 starts AddUnderActivity, singleTask: the system brings back the one being written, its patient kept
        click(shop, R.id.add_submit_tv);
        Intent chosen = nextStarted();
        // The manifest's singleTask launch mode sends the returning intent to the existing
        // instance; newIntent, restart and resume replay that on the controller.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app().getPackageManager().getActivityInfo(chosen.getComponent(), 0).launchMode);
        c.newIntent(chosen).restart().resume();
        idle();

        waitText(add, "苯磺酸氨氯地平片");
        // the row takes the list's width, so the drug's name is not cut
        RecyclerView list = add.findViewById(R.id.recyclerView);
        // Equal widths show the row is not narrower than its list.
        assertEquals(list.getWidth(), list.getChildAt(0).getWidth());
        tapView(rowView(add, R.id.et_usernum));
        // Tapping the frequency field opens a popup; choosing 日二 must write it back into the row.
        PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
        tapText(pop.getContentView(), "日二");
        assertEquals("日二", ((TextView) rowView(add, R.id.et_usernum)).getText().toString());
        click(add, R.id.tv_send_advice);
        waitUntil(add::isFinishing);

        // After sending, the last message in pt2003's IM conversation must be CUSTOM.
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("pt2003").getLastMessage();
        assertEquals(EMMessage.Type.CUSTOM, sent.getType());
        // The latest advice stored for patient 2003 must hold the drug, the picked frequency and
        // diagnosis id 5007, and that patient's cart must end up empty.
        synchronized (BACKEND) {
            JsonArray advices = patient("2003").getAsJsonArray("advices");
            JsonObject d = advices.get(advices.size() - 1).getAsJsonObject().getAsJsonArray("drugs").get(0).getAsJsonObject();
            assertEquals("苯磺酸氨氯地平片", d.get("drugName").getAsString());
            assertEquals("日二", d.get("frequency").getAsString());
            assertEquals("5007", advices.get(advices.size() - 1).getAsJsonObject().get("diagnosisIds").getAsString());
        }
        waitUntil(() -> BACKEND.state().getAsJsonObject("carts").getAsJsonArray("2003").size() == 0);
    }

    @Test
    public void rowWithoutDoseIsOutlinedAndNotSent() {
        synchronized (BACKEND) {
            // Puts one cart line without a dose into patient 2002's cart before the screen opens,
            // so the prescription starts with that row.
            JsonObject line = new JsonObject();
            line.addProperty("cart_id", "88001");
            line.addProperty("standardsId", "107");
            line.addProperty("goodsId", 6);
            line.addProperty("count", 1);
            JsonArray cart = new JsonArray();
            cart.add(line);
            BACKEND.state().getAsJsonObject("carts").add("2002", cart);
        }
        ActivityController<AddUnderActivity> c = openPrescription("刘秀英");
        AddUnderActivity add = c.get();
        waitText(add, "2型糖尿病");
        EditText dose = (EditText) rowView(add, R.id.et_jiliang);
        dose.requestFocus();
        // Clearing the dose makes sending stop with a toast and tag the field focusTag, while the
        // screen stays open.
        dose.setText("");
        click(add, R.id.tv_send_advice);
        assertEquals("请先输入剂量", lastToast());
        assertEquals("focusTag", rowView(add, R.id.et_jiliang).getTag());
        assertTrue(!add.isFinishing());
        // Counts stored advices first; stopping the screen and moving the clock 500 ms must not
        // add one.
        int before = patient("2002").getAsJsonArray("advices").size();
        c.pause().stop();
        // leaving saves the rows as they stand (patch_fix_drug)
        advance(500);
        assertEquals(before, patient("2002").getAsJsonArray("advices").size());
    }
}
