package com.dalveno.nethosp.doctor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.app.Dialog;

import com.dalveno.nethosp.doctor.activitys.AddUnderActivity;
import com.dalveno.nethosp.doctor.activitys.DrugDetailActivity;
import com.dalveno.nethosp.doctor.activitys.MainActivity;
import com.dalveno.nethosp.doctor.activitys.SickDetailActivity;
import com.dalveno.nethosp.doctor.hx.ChatsActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A patient's advice: the three tabs, the chat button, an advice's detail and stopping it. */
public class AdviceTest extends AppTestBase {

    /**
     * Pre-order search: the root is tested before its children, children are tried in index order
     * and the first hit returns. A matching TextView that is not shown is skipped, and null means
     * no shown view holds exactly that text.
     */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    static TextView waitText(Activity a, String text) {
        // Between the last poll and the lookup that returns, no looper work runs, because
        // waitUntil returns as soon as the condition holds; the second findText therefore sees the
        // same tree.
        waitUntil(() -> findText(a.getWindow().getDecorView(), text) != null);
        return findText(a.getWindow().getDecorView(), text);
    }

    /** Taps the view showing the text, or the nearest clickable view around it. */
    static void tapText(Activity a, String text) {
        tapView(waitText(a, text));
    }

    /**
     * Same as the activity variant but limited to a subtree, so a matching text elsewhere on
     * screen is not picked.
     */
    static void tapText(View root, String text) {
        waitUntil(() -> findText(root, text) != null);
        tapView(findText(root, text));
    }

    static void tapView(View v) {
        // Climbs from the text to the first clickable ancestor, because the listener may sit on a
        // container rather than the text; if none is clickable, the topmost View parent gets the
        // click.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        // Moves the fake clock on first so the app's double-tap guards take this click as a new
        // one.
        advance(1100);
        v.performClick();
        idle();
    }

    /** From the main screen (which also signs in to chat), the patient's card, then the record's advice tab. */
    SickDetailActivity openAdviceTab(String patientName) {
        loginAs(DOCTOR);
        MainActivity main = launch(MainActivity.class);
        // Waits for a seeded name to show, so the patient grid has been filled before it is
        // searched.
        waitText(main, "陈志强");
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.user_bot_recyclerView);
        // A RecyclerView only holds views for bound cards, so the grid is scrolled half its height
        // at a time until the card appears or it cannot scroll further; if the card never appears,
        // tapText below fails after 20 s.
        while (findText(grid, patientName) == null && grid.canScrollVertically(1)) {
            grid.scrollBy(0, grid.getHeight() / 2);
            idle();
        }
        tapText(main, patientName);
        SickDetailActivity sick = follow(SickDetailActivity.class);
        tapText(sick, "医嘱");
        return sick;
    }

    @Test
    public void adviceTabListsDrugsInForceAndFloatingButtonOpensChat() {
        SickDetailActivity sick = openAdviceTab("王建国");
        waitText(sick, "苯磺酸氨氯地平片");
        waitText(sick, "5mg");
        waitText(sick, "每日一次");
        // Searches the touchables rather than using findViewById, so only a button that can take
        // touches counts; if several share the id, the last one wins.
        View chat = null;
        for (View v : sick.getWindow().getDecorView().getTouchables()) {
            if (v.getId() == R.id.iv_dialog) {
                chat = v;
            }
        }
        assertNotNull(chat);
        // the button does nothing until the patient's details have arrived
        View button = chat;
        // The click is repeated on every 100 ms poll until a started activity is queued; peek
        // leaves that intent in the queue for nextStarted to take.
        waitUntil(() -> {
            button.performClick();
            return shadowOf(app()).peekNextStartedActivity() != null;
        });
        Intent intent = nextStarted();
        assertEquals(ChatsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("pt2001", intent.getStringExtra("conversationId"));
    }

    /**
     * Scrolling first makes the row bound; findViewByPosition returns null until it is laid out,
     * which is why callers poll this.
     */
    private static View rowOf(AddUnderActivity edit, int position) {
        RecyclerView rows = edit.findViewById(R.id.recyclerView);
        rows.scrollToPosition(position);
        idle();
        return rows.getLayoutManager().findViewByPosition(position);
    }

    private static String countOf(AddUnderActivity edit, int position) {
        return ((TextView) rowOf(edit, position).findViewById(R.id.tv_num)).getText().toString();
    }

    /** Types a count into the row's count dialog and confirms it. */
    private static void setCount(AddUnderActivity edit, int position, String count) {
        // getLatestDialog returns the most recently shown dialog, so the row's count must be
        // tapped, opening its dialog, before the lookup.
        waitUntil(() -> rowOf(edit, position) != null);
        tapView(rowOf(edit, position).findViewById(R.id.tv_num));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_name)).setText(count);
        dialog.findViewById(R.id.text_confirm).performClick();
        idle();
    }

    @Test
    public void adviceDetailEditsThenStops() {
        // An active advice (status 1) with two drugs for patient 2005; after it is added to the
        // patient's live advice list, the same object reflects what the app saves.
        JsonObject advice = JsonParser.parseString("{adviceId:'7901',status:'1',time:'2025-05-21 09:00:00',diagnosisIds:'5013',"
                + "drugs:[{adviceDrugId:'7911',id:'7911',drugId:'103',drugName:'缬沙坦胶囊',guige:'80mg*7粒',yongyaofenlei:'处方药',"
                + "dosage:'80',dosageUnit:'mg',method:'口服',frequency:'每日一次',remind:'',num:'1',price:'35.00',status:'1'},"
                + "{adviceDrugId:'7912',id:'7912',drugId:'126',drugName:'多潘立酮片',guige:'10mg*30片',yongyaofenlei:'非处方药',"
                + "dosage:'10',dosageUnit:'mg',method:'口服',frequency:'每日三次',remind:'',num:'2',price:'21.50',status:'1'}]}").getAsJsonObject();
        synchronized (BACKEND) {
            patient("2005").getAsJsonArray("advices").add(advice);
        }
        SickDetailActivity sick = openAdviceTab("孙伟");
        tapText(sick, "缬沙坦胶囊");
        DrugDetailActivity detail = follow(DrugDetailActivity.class);
        waitUntil(() -> detail.findViewById(R.id.ll_bottom).isShown());
        waitText(detail, "缬沙坦胶囊");

        click(detail, R.id.tv_fix);
        AddUnderActivity edit = follow(AddUnderActivity.class);
        assertEquals("修改医嘱", ((TextView) edit.findViewById(R.id.tv_send_advice)).getText().toString());
        waitText(edit, "缬沙坦胶囊");
        waitText(edit, "高血压");
        // Snapshots the patient's cart as JSON text so it can be compared after saving;
        // String.valueOf gives "null" when there is no entry, which still compares.
        String cart;
        synchronized (BACKEND) {
            cart = String.valueOf(BACKEND.state().getAsJsonObject("carts").get("2005"));
        }
        // each row's count dialog changes that row only; a count above stock is refused
        setCount(edit, 0, "3");
        waitUntil(() -> "3".equals(countOf(edit, 0)));
        setCount(edit, 1, "5");
        waitUntil(() -> "5".equals(countOf(edit, 1)));
        // 191 is one above the limit the expected toast reports, while 5 was accepted; after the
        // refusal both rows must still show 3 and 5.
        setCount(edit, 1, "191");
        waitForToast("库存不足，最多可开190盒");
        assertEquals("3", countOf(edit, 0));
        assertEquals("5", countOf(edit, 1));
        click(edit, R.id.tv_send_advice);
        waitUntil(edit::isFinishing);
        // each drug keeps its own row and count, and the prescription drug is sent as one
        synchronized (BACKEND) {
            com.google.gson.JsonArray drugs = advice.getAsJsonArray("drugs");
            assertEquals("7911", drugs.get(0).getAsJsonObject().get("adviceDrugId").getAsString());
            assertEquals("7912", drugs.get(1).getAsJsonObject().get("adviceDrugId").getAsString());
            assertEquals("3", drugs.get(0).getAsJsonObject().get("num").getAsString());
            assertEquals("5", drugs.get(1).getAsJsonObject().get("num").getAsString());
            assertEquals("处方药", drugs.get(0).getAsJsonObject().get("yongyaofenlei").getAsString());
            assertEquals(cart, String.valueOf(BACKEND.state().getAsJsonObject("carts").get("2005")));
        }
        // Saving also adds a custom message to the patient's conversation in the chat SDK; its
        // body is the assertion message, so a failure shows what was sent.
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("pt2005").getLastMessage();
        assertTrue(sent.getBody().toString(), sent.getType() == EMMessage.Type.CUSTOM);

        // deleting one drug while editing keeps the other
        click(detail, R.id.tv_fix);
        AddUnderActivity again = follow(AddUnderActivity.class);
        waitUntil(() -> rowOf(again, 1) != null);
        tapView(rowOf(again, 1).findViewById(R.id.ll_del));
        ShadowDialog.getLatestDialog().findViewById(R.id.text_confirm).performClick();
        idle();
        waitText(again, "缬沙坦胶囊");
        click(again, R.id.tv_send_advice);
        waitUntil(again::isFinishing);
        synchronized (BACKEND) {
            assertEquals(1, advice.getAsJsonArray("drugs").size());
            assertEquals("缬沙坦胶囊", advice.getAsJsonArray("drugs").get(0).getAsJsonObject().get("drugName").getAsString());
        }

        click(detail, R.id.tv_stop);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.right_btn).performClick();
        waitForToast("医嘱已停用");
        waitUntil(detail::isFinishing);
        synchronized (BACKEND) {
            assertEquals("0", advice.get("status").getAsString());
        }
    }
}
