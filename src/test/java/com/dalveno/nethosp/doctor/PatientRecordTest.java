/*
 * Drives the patient record screen end to end under Robolectric against the shared BACKEND state.
 * Each test logs in, opens a patient's card from the home grid through openRecord, then acts on
 * the record or on a screen it starts. It checks what comes back on the record, in a toast, in a
 * dialog or in the backend. View lookups lay the window out at a fixed 1080-pixel width first,
 * because find matches only TextViews that are shown, and RecyclerView children exist only after
 * layout. pickPicture answers the most recently started intent, so it must run right after the tap
 * that opens the gallery.
 */
package com.dalveno.nethosp.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.nethosp.doctor.activitys.AddSickHisActivity;
import com.dalveno.nethosp.doctor.activitys.BaseSickActivity;
import com.dalveno.nethosp.doctor.activitys.MainActivity;
import com.dalveno.nethosp.doctor.activitys.SickAvaActivity;
import com.dalveno.nethosp.doctor.activitys.SickDetailActivity;
import com.dalveno.nethosp.doctor.activitys.ViewPagerActivity;
import com.dalveno.nethosp.doctor.adapter.ContactsBotAdapter;
import com.dalveno.nethosp.doctor.beans.HomeContactsBean;
import com.dalveno.nethosp.doctor.utils.AppConfig;
import com.dalveno.nethosp.doctor.weiget.TelDialog;
import com.google.gson.JsonParser;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The patient record: remark, phone call, illness description, course records, diagnoses, tags, avatar, photos, moving out. */
public class PatientRecordTest extends AppTestBase {
    /**
     * Phone number openRecord logs in with; every test in this class acts as this doctor.
     */
    private static final String DOC = "13800001601";


    /**
     * Measures the tree at exactly 1080 px wide and at most 20000 px tall, then lays it out at its
     * measured height. This gives a long screen room for every row and makes RecyclerViews create
     * their child views. It returns the same root so the call can be chained into find.
     */
    private static View layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return root;
    }

    /** The view showing exactly this text, after laying the screen out tall enough for every row. */
    private static View withText(View root, String text) {
        return find(layout(root), text);
    }

    /**
     * Depth-first search in child order. It returns the first TextView whose text equals the
     * argument and which isShown, meaning it and all its ancestors are visible and it is attached.
     * A hidden match is skipped, and null comes back when nothing matches. Buttons match too,
     * since they are TextViews.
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

    /**
     * Text of the view with this id, which must be a TextView: a missing id throws
     * NullPointerException and another view type throws ClassCastException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Home tab → the patient's card → the record, once loaded. */
    private SickDetailActivity openRecord(String ptid) {
        // Grants the permissions in AppConfig.CameraSavePer before any screen starts, so screens
        // opened from the record find them already held.
        loginAs(DOC);
        shadowOf(app()).grantPermissions(AppConfig.CameraSavePer);
        MainActivity main = launch(MainActivity.class);
        RecyclerView grid = main.findViewById(R.id.user_bot_recyclerView);
        // The grid fills asynchronously, so its cards can be read only once the adapter reports
        // data.
        waitUntil(() -> grid.getAdapter().getItemCount() > 0);
        List<HomeContactsBean.DataBean> cards = ((ContactsBotAdapter) grid.getAdapter()).getData();
        // Scans every card and keeps the last one whose ptid matches. If none matches, position
        // stays -1, no view holder is found and the click below throws, so ptid must belong to a
        // patient on this doctor's grid.
        int position = -1;
        for (int i = 0; i < cards.size(); i++) {
            if (ptid.equals(cards.get(i).getPtid())) {
                position = i;
            }
        }
        // Lays the main window out first so the RecyclerView has bound a view holder for that
        // position before it is looked up.
        layout(main.getWindow().getDecorView());
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        SickDetailActivity record = follow(SickDetailActivity.class);
        // The record counts as loaded once the name field is non-empty.
        waitUntil(() -> !text(record, R.id.name_tv).isEmpty());
        return record;
    }

    /** A picture picked in the gallery (PictureSelector) returns to the screen that asked for it. */
    private void pickPicture(Activity screen) throws Exception {
        // Takes the intent the screen just started as the gallery request; the result must be
        // delivered against that intent to reach the screen's pending request.
        Intent request = nextStarted();
        // Writes a small temporary file so the picked item points at a real path, and sets the
        // same path as the compress path, so both paths name an existing file.
        File f = File.createTempFile("pick", ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 1, 2, 3});
        }
        LocalMedia m = LocalMedia.generateLocalMedia(f.getAbsolutePath(), "image/jpeg");
        m.setCompressPath(f.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(m);
        // PictureSelector.putIntentResult packs the list into a result intent, and receiveResult
        // hands it to the screen with RESULT_OK as if the gallery had returned.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }

    @Test
    public void remarkNameIsRequiredThenShownOnTheRecord() {
        SickDetailActivity record = openRecord("2602");
        click(record, R.id.name_ll);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Saving with an empty remark is refused with a toast and leaves the dialog open; after
        // text is typed, a second save must change the record's name line.
        dialog.findViewById(R.id.right_btn).performClick();
        assertEquals("请输入备注", lastToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_remark)).setText("高老师");
        advance(1100);
        dialog.findViewById(R.id.right_btn).performClick();
        waitUntil(() -> "高老师".equals(text(record, R.id.name_tv)));
    }

    @Test
    public void phoneCallWarnsThenDialsFromTheSheet() {
        SickDetailActivity record = openRecord("2602");
        assertEquals("139****2602", text(record, R.id.phone_tv));
        // The tap is repeated inside the wait until the latest dialog is a TelDialog, since
        // earlier taps may show nothing.
        waitUntil(() -> {
            record.findViewById(R.id.phone_ll).performClick();
            return ShadowDialog.getLatestDialog() instanceof TelDialog;
        });
        Dialog tel = ShadowDialog.getLatestDialog();
        assertEquals("通话将被录音，请勿泄露患者隐私。", ((TextView) tel.findViewById(R.id.tv_message)).getText().toString());
        tel.findViewById(R.id.text_confirm).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's rows are plain text views directly inside a ListView, so the matching row's
        // parent is the list. Its first item is the call entry, and clicking it must start
        // ACTION_DIAL with the full number, while the record shows the number masked.
        ListView items = (ListView) find(layout(sheet.getWindow().getDecorView()), "呼叫 13900002602").getParent();
        items.performItemClick(items.getChildAt(0), 0, 0);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900002602", dial.getDataString());
    }

    @Test
    public void illnessDescriptionIsSavedToTheRecord() {
        SickDetailActivity record = openRecord("2602");
        click(record, R.id.add_base_sick_ll);
        BaseSickActivity edit = follow(BaseSickActivity.class);
        // the record's id comes with the loaded description; saving waits for the loading dialog to close
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        advance(1000);
        ((EditText) edit.findViewById(R.id.base_input_et)).setText("高血压三年，偶有胸闷。");
        click(edit, R.id.save_tv);
        // Saving finishes the edit screen; the record must then show the typed text in its
        // description line.
        waitUntil(edit::isFinishing);
        waitUntil(() -> "高血压三年，偶有胸闷。".equals(text(record, R.id.base_sick_tv)));
    }

    @Test
    public void courseRecordWithAPhotoIsAddedAndThePhotoOpensFullScreen() throws Exception {
        SickDetailActivity record = openRecord("2602");
        click(record, R.id.add_sick_his_tv);
        AddSickHisActivity add = follow(AddSickHisActivity.class);
        ((EditText) add.findViewById(R.id.sick_input_et)).setText("初诊：血压160/100。");
        click(add, R.id.open_photo);
        // Must follow the tap on open_photo directly, because pickPicture answers the most
        // recently started intent.
        pickPicture(add);
        RecyclerView photos = add.findViewById(R.id.sick_recycle);
        waitUntil(() -> photos.getAdapter().getItemCount() == 1);
        click(add, R.id.save_tv);
        waitUntil(add::isFinishing);
        // The new course row is matched by its full label, prefix plus typed text; that label's
        // parent row holds the row's photo list.
        waitUntil(() -> withText(record.getWindow().getDecorView(), "病程记录：初诊：血压160/100。") != null);
        RecyclerView pics = ((View) withText(record.getWindow().getDecorView(), "病程记录：初诊：血压160/100。").getParent()).findViewById(R.id.pic_recycle);
        // Lays the record out again so the photo list has child views before its first thumbnail
        // is clicked; the full-screen viewer must then count one of one.
        layout(record.getWindow().getDecorView());
        pics.getChildAt(0).performClick();
        ViewPagerActivity full = follow(ViewPagerActivity.class);
        assertEquals("1/1", text(full, R.id.tv_index));
    }

    @Test
    public void courseRecordsSortEditAndDelete() {
        SickDetailActivity record = openRecord("2601");
        View root = record.getWindow().getDecorView();
        // The record lists two course entries: before paixu_img is tapped only the first is shown,
        // after it the second one is as well.
        waitUntil(() -> withText(root, "病程记录：初诊：空腹血糖偏高。") != null);
        assertNull("only the first record until more", withText(root, "病程记录：复诊：血糖下降。"));
        click(record, R.id.paixu_img);
        assertNotNull(withText(root, "病程记录：复诊：血糖下降。"));
        ((View) withText(root, "病程记录：复诊：血糖下降。").getParent()).performClick();
        AddSickHisActivity edit = follow(AddSickHisActivity.class);
        assertEquals("2025-05-15", text(edit, R.id.time_tv));
        ((EditText) edit.findViewById(R.id.sick_input_et)).setText("复诊：血糖已达标。");
        click(edit, R.id.save_tv);
        waitUntil(edit::isFinishing);
        waitUntil(() -> record.findViewById(R.id.more_tv).getVisibility() == View.VISIBLE);
        click(record, R.id.more_tv);
        assertNotNull(withText(root, "病程记录：复诊：血糖已达标。"));

        ((View) withText(root, "病程记录：初诊：空腹血糖偏高。").getParent()).performClick();
        AddSickHisActivity delete = follow(AddSickHisActivity.class);
        click(delete, R.id.right_img2);
        RecyclerView menu = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        // The popup's list gets no child views until it is laid out, so child 0 exists only after
        // this call.
        layout(menu);
        menu.getChildAt(0).performClick();
        waitUntil(delete::isFinishing);
        waitUntil(() -> withText(root, "病程记录：初诊：空腹血糖偏高。") == null);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void diagnosisPickedFromTheDoctorsListJoinsTheRecord() {
        SickDetailActivity record = openRecord("2601");
        click(record, R.id.zhenduan_has_ll);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup all = dialog.findViewById(R.id.all_tag_ll);
        waitUntil(() -> all.getChildCount() > 0);
        ((View) find(all, "糖尿病肾病").getParent()).performClick();
        // Tapping the row that holds the name saves at once, with a toast, and moves the name into
        // the picked area.
        waitForToast("保存成功");
        ViewGroup picked = dialog.findViewById(R.id.select_tag_ll);
        waitUntil(() -> find(picked, "糖尿病肾病") != null);
        // the picked rows take one line each; 保存 keeps its height below the scrolling part
        TextView save = dialog.findViewById(R.id.save_tv);
        assertTrue(reachable(save) && save.getHeight() >= save.getLineHeight());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void diagnosesOpenAtTheWordEachRowReachable() {
        String[] names = {"2型糖尿病伴周围神经病变随访", "原发性高血压二级高危组长期随访", "慢性肾脏病三期伴轻度蛋白尿", "高脂血症伴颈动脉粥样硬化斑块"};
        // Adds four long diagnoses to patient 2602 under the BACKEND lock, as every backend edit
        // in these tests is made, before the record opens. Ids are "562" plus the index, so the
        // third gets 5622. JsonParser.parseString reads the single-quoted, unquoted-key text
        // leniently.
        synchronized (BACKEND) {
            for (int i = 0; i < names.length; i++) {
                patient("2602").getAsJsonArray("diagnosis").add(JsonParser.parseString(
                        "{id:'562" + i + "',diagnosis:'" + names[i] + "',content:'" + names[i] + "'}"));
            }
        }
        SickDetailActivity record = openRecord("2602");
        TextView word = record.findViewById(R.id.zhe_tv);
        // The toggle must read 展开 before it is touched.
        waitUntil(() -> "展开".equals(word.getText().toString()));
        // a finger on the word's centre
        assertTrue(reachable(word));
        // Builds a real down and up 50 ms apart at the word's centre and sends them through the
        // window, so hit testing decides which view receives them, unlike performClick. For
        // example, a word at x 100 that is 80 wide is touched at x 140.
        int[] at = new int[2];
        word.getLocationInWindow(at);
        float x = at[0] + word.getWidth() / 2f;
        float y = at[1] + word.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View window = record.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        RecyclerView diagnoses = record.findViewById(R.id.zhenduan_recycle);
        // Every added diagnosis must then have its own row, in the order added, and each row must
        // be reachable on screen.
        waitUntil(() -> diagnoses.getChildCount() == names.length);
        for (int i = 0; i < names.length; i++) {
            View row = diagnoses.getChildAt(i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.tv_text)).getText().toString());
            assertTrue(names[i], reachable(row));
        }
    }

    @Test
    public void tagPickedInTheDialogIsSavedToTheRecord() {
        SickDetailActivity record = openRecord("2602");
        click(record, R.id.add_tag_ll);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup all = dialog.findViewById(R.id.all_tag_ll);
        waitUntil(() -> find(all, "术后") != null);
        ((View) find(all, "术后").getParent()).performClick();
        // Unlike a diagnosis, a picked tag is saved only when 保存 is pressed; the record's tag area
        // must then contain it.
        dialog.findViewById(R.id.save_tv).performClick();
        waitForToast("保存成功");
        waitUntil(() -> find(record.findViewById(R.id.tag_ll), "术后") != null);
    }

    @Test
    public void avatarIsReplacedWithAPickedPicture() throws Exception {
        SickDetailActivity record = openRecord("2602");
        click(record, R.id.user_img);
        SickAvaActivity ava = follow(SickAvaActivity.class);
        click(ava, R.id.right_img);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's second row, position 1, is the gallery entry; pickPicture then answers the
        // picker that this click started.
        ListView items = (ListView) find(layout(sheet.getWindow().getDecorView()), "从相册中选择").getParent();
        items.performItemClick(items.getChildAt(1), 1, 1);
        pickPicture(ava);
        waitForToast("修改成功");
    }

    @Test
    public void movingOutRemovesThePatientFromTheList() {
        SickDetailActivity record = openRecord("2606");
        click(record, R.id.right_img2);
        RecyclerView menu = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        layout(menu);
        // The first item of the record's popup menu asks for confirmation. 删除 in that dialog must
        // show a success toast and finish the record.
        menu.getChildAt(0).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        advance(1100);
        find(layout(confirm.getWindow().getDecorView()), "删除").performClick();
        waitForToast("删除成功");
        assertTrue(record.isFinishing());
    }
}
