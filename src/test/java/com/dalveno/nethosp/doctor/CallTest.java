/*
 * Tests calls from the chat screen. signedIn stores a session, sets up the chat client and waits
 * for its login. openChat opens a patient's chat from the message tab, and startCall grants
 * permissions, opens the extend menu's choice dialog and picks the voice or video item. Each
 * screen is built with Robolectric directly and added to mOpened, so the base class closes it
 * after the test. Results are read from the SDK conversation pt2001 and from the chat's and
 * message list's views.
 */
package com.dalveno.nethosp.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.nethosp.doctor.activitys.MainActivity;
import com.dalveno.nethosp.doctor.base.BaseApplication;
import com.dalveno.nethosp.doctor.hx.ChatsActivity;
import com.dalveno.nethosp.doctor.hx.VideoCallActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseIM;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Voice and video calls from the chat's extend menu; the patients' names come from the contacts cache. */
public class CallTest extends AppTestBase {
    @Test
    public void hungUpVideoCallIsRecordedInChatAndMessageList() {
        MainActivity main = signedIn();
        ChatsActivity chat = openChat(main, "王建国");
        // Waits until the contacts cache holds the nickname, so the call screen does not start
        // before the name is known.
        waitUntil(() -> "王建国".equals(BaseApplication.getUserInfo(app(), "pt2001").getNickname()));
        VideoCallActivity call = startCall(chat, app().getString(R.string.video_call));
        assertEquals("视频通话", text(call, R.id.tv_call_type));
        // the name comes from the contacts HomeFragment stored (SystemHelper.getContactList)
        assertEquals("王建国", text(call, R.id.tv_call_name));

        // Hanging up before an answer finishes the call at once and adds a cancelled entry as the
        // conversation's last message, shown in the chat and in the list.
        click(call, R.id.btn_call_hangup);
        assertTrue(call.isFinishing());
        idle();
        List<EMMessage> all = EMClient.getInstance().chatManager().getConversation("pt2001").getAllMessages();
        EMMessage record = all.get(all.size() - 1);
        assertEquals("[视频通话] 已取消", record.getBody().toString());
        assertTrue(chatShows(chat, "[视频通话] 已取消"));
        // The message list's preview shows only the call type; waitUntil gives the list time to
        // refresh.
        waitUntil(() -> "[视频通话]".equals(listText(main, "王建国")));
    }

    @Test
    public void unansweredVoiceCallEndsAfterTimeout() {
        MainActivity main = signedIn();
        ChatsActivity chat = openChat(main, "王建国");
        VideoCallActivity call = startCall(chat, app().getString(R.string.voice_call));
        assertEquals("语音通话", text(call, R.id.tv_call_type));
        // After 29 s the call is still open and 2 s later it has finished, so the no-answer
        // timeout falls between 29 and 31 s after the call started.
        advance(29_000);
        assertTrue(!call.isFinishing());
        advance(2_000);
        assertTrue(call.isFinishing());
        List<EMMessage> all = EMClient.getInstance().chatManager().getConversation("pt2001").getAllMessages();
        assertEquals("[语音通话] 对方无应答", all.get(all.size() - 1).getBody().toString());
    }

    @Test
    public void doctorsOwnNameFromHomeTabIsTheChatAndCallNickname() {
        signedIn();
        // the home tab stores the doctor's name with the avatar; the chat's and calls' profile of the doctor reads it
        waitUntil(() -> "李明".equals(EaseIM.getInstance().getUserProvider().getUser("doc1001").getNickname()));
    }

    private VideoCallActivity startCall(ChatsActivity chat, String item) {
        // Granted before the menu tap so the call can start without a permission request.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chat.findViewById(R.id.extend_item_video_call).performClick();
        idle();
        // The choice list is a DialogFragment found by its tag; its items are searched by label in
        // the dialog's own window.
        DialogFragment dialog = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("DemoListDialogFragment");
        findText(dialog.getDialog().getWindow().getDecorView(), item).performClick();
        idle();
        Intent intent = nextStarted();
        assertEquals(VideoCallActivity.class.getName(), intent.getComponent().getClassName());
        // Built directly because nextStarted already took the intent off the queue, so follow
        // cannot be used.
        ActivityController<VideoCallActivity> call = Robolectric.buildActivity(VideoCallActivity.class, intent).setup();
        mOpened.add(call);
        idle();
        return call.get();
    }

    /** The doctor is signed in and the chat client set up, as SystemHelper.initAPP does after consent. */
    private MainActivity signedIn() {
        loginAs(DOCTOR);
        BaseApplication.initHx(app());
        // Built without launch, so the controller is added to mOpened by hand for closing.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        mOpened.add(controller);
        idle();
        // The chat login completes asynchronously; the test goes on once the client reports
        // doc1001 as its user.
        waitUntil(() -> "doc1001".equals(EMClient.getInstance().getCurrentUser()));
        return controller.get();
    }

    private ChatsActivity openChat(MainActivity main, String name) {
        click(main, R.id.tab_message);
        waitUntil(() -> listRow(main, name) != null);
        advance(1100);
        // The started intent is used without checking its class, unlike follow.
        listRow(main, name).findViewById(R.id.content_ll).performClick();
        Intent intent = nextStarted();
        ActivityController<ChatsActivity> chat = Robolectric.buildActivity(ChatsActivity.class, intent).setup();
        mOpened.add(chat);
        idle();
        return chat.get();
    }

    private static boolean chatShows(ChatsActivity chat, String text) {
        return findText(chat.findViewById(R.id.fl_chat_fragment), text) != null;
    }

    /**
     * Only bound rows are children of the RecyclerView, so a row scrolled out of view reads as
     * missing.
     */
    private static View listRow(MainActivity main, String name) {
        RecyclerView list = main.findViewById(R.id.message_recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.name_tv)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    private static String listText(MainActivity main, String name) {
        View row = listRow(main, name);
        return row == null ? null : ((TextView) row.findViewById(R.id.msg_tv)).getText().toString();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Unlike AdviceTest.findText, this does not require the view to be shown, so hidden matches
     * count too.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
