/*
 * Checks the message tab's conversation list against the shared BACKEND state. Rows are matched by
 * the name shown in each, and their last message and unread badge are read. Every edit to a
 * BACKEND patient record holds BACKEND's lock and is made before the tab reloads. The tests cover
 * the badge, a reload when the tab is reopened, confirming before delete, and pull-to-refresh.
 * row() polls until a named row is bound, while find() only searches children the RecyclerView
 * currently holds.
 */
package com.dalveno.nethosp.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.nethosp.doctor.activitys.MainActivity;
import com.dalveno.nethosp.doctor.fragment.MessageFragment;
import com.google.gson.JsonObject;
import com.dalveno.nethosp.doctor.hx.ChatsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The message tab: conversations from the stand-in's msg/queue, delete, open a chat (clears its unread count). */
public class MessageListTest extends AppTestBase {

    @Test
    public void messageTabShowsConversationsAndOpensChat() {
        loginAs(DOCTOR);
        // two unread messages of the patient (a chat opened by an earlier test has cleared the seeded count)
        synchronized (BACKEND) {
            // The write holds BACKEND's lock, as every edit of its state in these tests does.
            patient("2001").addProperty("unreadNum", 2);
        }
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tab_message);
        View row = row(main, "王建国");
        JsonObject wang = patient("2001");
        // The row shows the record's lastMsg verbatim, compared against the same record.
        assertEquals(wang.get("lastMsg").getAsString(), text(row, R.id.msg_tv));
        assertEquals("2", text(row, R.id.num_tv));

        // a patient writes meanwhile (the chat server tells the backend); coming back to the tab reloads the list
        synchronized (BACKEND) {
            JsonObject p = patient("2005");
            p.addProperty("lastMsg", "医生，药快吃完了");
            // A later lastTimeStr goes with the new message.
            p.addProperty("lastTimeStr", "2099-01-01 08:00:00");
        }
        // Leaving the tab and coming back reloads the list. The edited record must then show its
        // new message, and with no unread count its badge is hidden.
        click(main, R.id.tab_home);
        click(main, R.id.tab_message);
        View fresh = row(main, "孙伟");
        assertEquals("医生，药快吃完了", text(fresh, R.id.msg_tv));
        assertEquals(View.GONE, fresh.findViewById(R.id.num_tv).getVisibility());

        advance(1100);
        row(main, "王建国").findViewById(R.id.content_ll).performClick();
        ChatsActivity chat = follow(ChatsActivity.class);
        assertEquals("王建国", ((TextView) chat.findViewById(R.id.tv_chat_title)).getText().toString());
        // opening the chat cleared the patient's unread count: the reloaded list shows no badge
        waitUntil(() -> row(main, "王建国").findViewById(R.id.num_tv).getVisibility() == View.GONE);
    }

    @Test
    public void deleteAsksFirstThenRemovesConversation() {
        loginAs(DOCTOR);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tab_message);
        View row = row(main, "刘秀英");
        // Tapping delete first asks in a dialog; cancel must close it and leave the row.
        row.findViewById(R.id.btn_cancel_top).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您是否删除该聊天？", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.text_cancel).performClick();
        assertTrue(!dialog.isShowing());

        row.findViewById(R.id.btn_cancel_top).performClick();
        // Confirming removes only this conversation; the other one stays listed.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_confirm).performClick();
        RecyclerView list = main.findViewById(R.id.message_recyclerView);
        waitUntil(() -> find(list, "刘秀英") == null);
        assertTrue(find(list, "王建国") != null);
    }

    @Test
    public void pullDownReloadsConversations() {
        loginAs(DOCTOR);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tab_message);
        row(main, "王建国");
        synchronized (BACKEND) {
            JsonObject p = patient("2003");
            p.addProperty("lastMsg", "医生，复查结果出来了");
            p.addProperty("lastTimeStr", "2099-02-01 08:00:00");
        }
        // the list pulled down and let go, its refresh listener reloads it
        pull(messageTab(main).findViewById(R.id.smart_layout));
        assertEquals("医生，复查结果出来了", text(row(main, "陈志强"), R.id.msg_tv));
    }

    /** A finger drags the list from its top to its bottom and lets go. */
    private static void pull(View layout) {
        // Every event carries the same down time as the start of the gesture, and event times
        // follow the uptime clock that advance() moves.
        long down = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        int bottom = layout.getHeight();
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 0, 0));
        // Moves go in 20 px steps from y=20 down to the layout's height, 10 ms apart; a 1000 px
        // layout gets 50 moves over 500 ms before the release.
        for (int y = 20; y <= bottom; y += 20) {
            advance(10);
            layout.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, bottom, 0));
    }

    /**
     * Returns the root view of the first attached MessageFragment and throws if there is none.
     */
    private static View messageTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no message tab");
    }

    private View row(MainActivity main, String name) {
        RecyclerView list = main.findViewById(R.id.message_recyclerView);
        waitUntil(() -> find(list, name) != null);
        return find(list, name);
    }

    /**
     * Only bound children are searched, so a row scrolled out of view reads as missing.
     */
    private static View find(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (name.equals(text(child, R.id.name_tv))) {
                return child;
            }
        }
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
