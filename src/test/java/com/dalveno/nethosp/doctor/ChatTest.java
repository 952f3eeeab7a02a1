/*
 * Robolectric tests of the doctor's chat screen, reached from the main screen's message tab.
 * signedIn logs in, initializes the chat client and waits for its current user. openChat taps the
 * patient's row and builds the chat screen from the intent that tap started, adding each
 * controller to mOpened. Assertions check views, the chat client's stored conversation with WANG
 * and the message tab's last-message text. Patient messages are injected through the chat
 * manager's receiveMessage, and views are found by depth-first searches on type or on shown text.
 */
package com.dalveno.nethosp.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.nethosp.doctor.activitys.DrugDetailActivity;
import com.dalveno.nethosp.doctor.activitys.MainActivity;
import com.dalveno.nethosp.doctor.activitys.MessageAdviceListActivity;
import com.dalveno.nethosp.doctor.base.BaseApplication;
import com.dalveno.nethosp.doctor.beans.DrugParamBean;
import com.dalveno.nethosp.doctor.hx.ChatsActivity;
import com.dalveno.nethosp.doctor.hx.SendMessageUtils;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** Chat with a patient: send (mirrored to the message list), draft, media gates, long press, advice card. */
public class ChatTest extends AppTestBase {
    /**
     * Chat id of the patient listed as 王建国; conversation lookups and injected messages use it.
     */
    private static final String WANG = "pt2001";
    /**
     * Sends a text and checks it in the conversation, in the chat list and in the message tab.
     * Then it leaves typed text unsent, destroys the screen and expects the reopened chat to
     * restore that text.
     */
    @Test
    public void sentTextReachesMessageListAndDraftIsKept() {
        MainActivity main = signedIn();
        ActivityController<ChatsActivity> chat = openChat(main, "王建国");
        // the text field takes the width the row's buttons leave
        assertTrue(input(chat.get()).getWidth() * 2 > ((View) input(chat.get()).getParent()).getWidth());
        input(chat.get()).setText("明天上午来复诊");
        clickText(chat.get(), "发送");
        assertEquals("明天上午来复诊", lastText(WANG));
        assertNotNull(chatRow(chat.get(), "明天上午来复诊"));
        // mirrored through send_msg: the message tab shows it
        waitUntil(() -> "明天上午来复诊".equals(listText(main, "王建国")));

        input(chat.get()).setText("记得空腹");
        // Back and then a full destroy, before reopening with a fresh controller.
        click(chat.get(), R.id.iv_chat_back);
        chat.pause().stop().destroy();
        ActivityController<ChatsActivity> again = openChat(main, "王建国");
        assertEquals("记得空腹", input(again.get()).getText().toString());
    }

    /**
     * Whitespace-only text adds nothing to the stored conversation and stays in the field.
     */
    @Test
    public void blankMessageIsNotSent() {
        MainActivity main = signedIn();
        ActivityController<ChatsActivity> chat = openChat(main, "王建国");
        int before = EMClient.getInstance().chatManager().getConversation(WANG).getAllMessages().size();
        input(chat.get()).setText("   ");
        clickText(chat.get(), "发送");
        assertEquals(before, EMClient.getInstance().chatManager().getConversation(WANG).getAllMessages().size());
        assertEquals("   ", input(chat.get()).getText().toString());
    }

    /**
     * Without permissions, the picture button and a press on the speak button only show rationale
     * dialogs. After storage is granted, the picture button starts a content picker, and the file
     * returned to it is sent as an image message shown on the sender's side.
     */
    @Test
    public void picturesAndVoiceAskForPermissionFirst() throws Exception {
        MainActivity main = signedIn();
        ActivityController<ChatsActivity> chat = openChat(main, "王建国");
        ChatsActivity activity = chat.get();
        // Drains the start requests recorded so far, so the null check below sees only what the
        // picture tap started.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            // the screens opened so far
        }
        activity.findViewById(R.id.extend_item_picture).performClick();
        assertEquals("为了上传相关图片或视频，我们需要申请您设备的存储权限。", dialogMessage());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        clickText(activity, "语音");
        View speak = activity.findViewById(R.id.btn_press_to_speak);
        long t = SystemClock.uptimeMillis();
        // A lone ACTION_DOWN at (1,1) is enough to reach the microphone check.
        speak.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals("为了发送语音消息，我们需要申请您设备的麦克风权限。", dialogMessage());

        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.extend_item_picture).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = new File(app().getCacheDir(), "xray.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the picker with a file URI pointing to an 8×8 PNG written under the cache
        // directory.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
        assertEquals(EMMessage.Type.IMAGE, last(WANG).getType());
        // the sent picture sits on the sender's side, as sent text does
        RecyclerView list = (RecyclerView) findType(activity.findViewById(R.id.fl_chat_fragment), RecyclerView.class);
        ViewGroup row = (ViewGroup) list.getChildAt(list.getChildCount() - 1);
        // Child 1 of the last row starting past the row's midpoint means the bubble sits in the
        // right half.
        assertTrue(row.getChildAt(1).getLeft() > row.getWidth() / 2);
        waitUntil(() -> "[图片]".equals(listText(main, "王建国")));
    }

    /**
     * For the doctor's own message, the menu has no report or recall entry, and delete with
     * confirmation removes the row. For a patient's message, reporting goes through the label
     * list, a reason and a second confirmation, after which the chat manager holds the report as
     * message id, label and reason.
     */
    @Test
    public void longPressDeletesOwnMessageAndReportsPatientMessage() {
        MainActivity main = signedIn();
        ActivityController<ChatsActivity> chat = openChat(main, "王建国");
        ChatsActivity activity = chat.get();
        input(activity).setText("这条发错了");
        clickText(activity, "发送");
        chatRow(activity, "这条发错了").performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertNull(menu.getMenu().findItem(R.id.action_jb_label));
        assertNull(menu.getMenu().findItem(R.id.action_chat_recall));
        // Calls the menu's listener directly with the delete item rather than clicking a menu
        // view.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_chat_delete));
        ShadowDialog.getLatestDialog().findViewById(R.id.text_confirm).performClick();
        idle();
        assertNull(chatRow(activity, "这条发错了"));

        EMMessage in = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        in.setFrom(WANG);
        in.setBody(new EMTextMessageBody("加我微信买特效药"));
        EMClient.getInstance().chatManager().receiveMessage(in);
        idle();
        chatRow(activity, "加我微信买特效药").performLongClick();
        menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_jb_label));
        idle();
        // The label list is a DialogFragment found by its tag, and the advertisement label is
        // chosen by its shown text.
        DialogFragment labels = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DemoListDialogFragment");
        String advert = app().getString(R.string.tab_advertisement);
        findText(labels.getDialog().getWindow().getDecorView(), advert).performClick();
        idle();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.reason_tv)).setText("推销药品");
        reason.findViewById(R.id.text_confirm).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认举报？", ((TextView) confirm.findViewById(R.id.tv_message)).getText().toString());
        confirm.findViewById(R.id.text_confirm).performClick();
        idle();
        assertEquals("举报成功，我们将尽快审核。", lastToast());
        // The newest report is the last entry; its fields are checked by position.
        List<String[]> reports = EMClient.getInstance().chatManager().getReports();
        String[] report = reports.get(reports.size() - 1);
        assertEquals(in.getMsgId(), report[0]);
        assertEquals(advert, report[1]);
        assertEquals("推销药品", report[2]);
    }

    /**
     * A received patient message shows the nickname that the contacts give for WANG.
     */
    @Test
    public void patientsMessageShowsTheirNameFromTheContacts() {
        MainActivity main = signedIn();
        ActivityController<ChatsActivity> chat = openChat(main, "王建国");
        // the main screen stores the patients as chat contacts, which the app's user provider reads
        waitUntil(() -> "王建国".equals(BaseApplication.getUserInfo(app(), WANG).getNickname()));
        EMMessage in = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        in.setFrom(WANG);
        in.setBody(new EMTextMessageBody("今天血压130/85"));
        EMClient.getInstance().chatManager().receiveMessage(in);
        idle();
        assertNotNull(findText(chatRow(chat.get(), "今天血压130/85"), "王建国"));
    }

    /**
     * Sends an advice with two drugs through SendMessageUtils, then checks the message tab
     * preview, the card's item count and one drug view per drug. It also checks which screens a
     * drug and the card open, and the ids they pass.
     */
    @Test
    public void doctorsAdviceCardOpensDetailAndList() {
        MainActivity main = signedIn();
        DrugParamBean advice = new DrugParamBean();
        advice.setId("7001");
        advice.setPtId("2001");
        DrugParamBean.DrugListBean drug = new DrugParamBean.DrugListBean();
        drug.setAdviceDrugId("7101");
        drug.setDrugName("苯磺酸氨氯地平片");
        DrugParamBean.DrugListBean second = new DrugParamBean.DrugListBean();
        second.setAdviceDrugId("7102");
        second.setDrugName("阿托伐他汀钙片");
        advice.setDrugList(Arrays.asList(drug, second));
        click(main, R.id.tab_message);
        // what AddUnderActivity sends once an advice is pushed
        SendMessageUtils.sendDoctorsAdviceMessage(main, WANG, "2001", new Gson().toJson(advice));
        waitUntil(() -> "[医嘱]".equals(listText(main, "王建国")));

        ChatsActivity activity = openChat(main, "王建国").get();
        // The card is located by its count text 共2件, which matches the two drugs set above.
        View card = findText(activity.getWindow().getDecorView(), "共2件");
        assertNotNull(card);
        RecyclerView drugs = activity.findViewById(R.id.message_recycle);
        // every drug's picture shows
        assertEquals(2, drugs.getChildCount());
        drugs.getChildAt(0).performClick();
        Intent detail = shadowOf(app()).getNextStartedActivity();
        assertEquals(DrugDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the advice id and the tapped drug's adviceDrugId.
        assertEquals("7001", detail.getStringExtra("adviceId"));
        assertEquals("7101", detail.getStringExtra("id"));
        card.performClick();
        Intent list = shadowOf(app()).getNextStartedActivity();
        assertEquals(MessageAdviceListActivity.class.getName(), list.getComponent().getClassName());
        // The list screen receives the advice's ptId as patientId.
        assertEquals("2001", list.getStringExtra("patientId"));
    }

    /** The doctor is signed in and the chat client set up, as SystemHelper.initAPP does after consent. */
    private MainActivity signedIn() {
        loginAs(DOCTOR);
        BaseApplication.initHx(app());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        mOpened.add(controller);
        idle();
        MainActivity main = controller.get();
        waitUntil(() -> "doc1001".equals(EMClient.getInstance().getCurrentUser()));
        return main;
    }

    /**
     * Waits for the named row on the message tab and moves the clock on 1100 ms before tapping its
     * content_ll. It fails unless the tap started ChatsActivity, which is then built from that
     * intent and added to mOpened.
     */
    private ActivityController<ChatsActivity> openChat(MainActivity main, String name) {
        click(main, R.id.tab_message);
        waitUntil(() -> listRow(main, name) != null);
        advance(1100);
        listRow(main, name).findViewById(R.id.content_ll).performClick();
        Intent intent = nextStarted();
        assertEquals(ChatsActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ChatsActivity> chat = Robolectric.buildActivity(ChatsActivity.class, intent).setup();
        mOpened.add(chat);
        idle();
        return chat;
    }

    /**
     * Checks only the rows the RecyclerView currently holds as children, matched by name_tv; a row
     * not laid out as a child is not found, and null is returned.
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
        // Null when the row is absent, which lets waitUntil keep polling.
        View row = listRow(main, name);
        return row == null ? null : ((TextView) row.findViewById(R.id.msg_tv)).getText().toString();
    }

    /**
     * Last message of the stored conversation; fails with an index error if the conversation is
     * empty.
     */
    private static EMMessage last(String peer) {
        List<EMMessage> all = EMClient.getInstance().chatManager().getConversation(peer).getAllMessages();
        return all.get(all.size() - 1);
    }

    private static String lastText(String peer) {
        return last(peer).getBody().toString();
    }

    private static EditText input(Activity activity) {
        // The first EditText in depth-first order, taken as the chat input.
        return (EditText) findType(activity.getWindow().getDecorView(), EditText.class);
    }

    private static void clickText(Activity activity, String text) {
        // Clicks the first shown TextView whose text is exactly this string, then runs idle.
        findText(activity.getWindow().getDecorView(), text).performClick();
        idle();
    }

    /** The row of the chat list whose text is given (the row itself, which takes the long press). */
    private static View chatRow(Activity activity, String text) {
        // The first current child whose subtree shows the text is returned, or null if none does.
        RecyclerView list = (RecyclerView) findType(activity.findViewById(R.id.fl_chat_fragment), RecyclerView.class);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static String dialogMessage() {
        // Reads the latest alert's message and dismisses that alert before returning the text.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        dialog.dismiss();
        return message;
    }

    private static View findText(View view, String text) {
        // Depth-first search for a shown TextView whose whole text equals the given string. A
        // TextView that fails isShown is skipped, and a group's children are searched in order.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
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

    private static View findType(View view, Class<?> type) {
        // Pre-order, depth-first type search that returns the first match as a plain View, or
        // null.
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findType(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
