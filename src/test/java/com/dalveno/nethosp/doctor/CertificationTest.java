/*
 * Robolectric tests drive the doctor certification flow against the test backend. Each test logs
 * in with its own phone number, launches the hub screen, opens section screens by tapping hub rows
 * and follows the screen each step starts. Picker screens for hospital, department and signature
 * are launched from their captured start intent. returnTo feeds each picker's result back to its
 * caller against the intent that pick stored in the shared started field, so every pick must come
 * before its returnTo. Picture sections are filled by pickPicture, which answers the gallery
 * picker with a generated PNG, and assertions read view text and the backend's doctor record
 * through doctor(phone).
 */
package com.dalveno.nethosp.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.dalveno.nethosp.doctor.loginflow.AuthenticationActivity;
import com.dalveno.nethosp.doctor.loginflow.ClassActivity;
import com.dalveno.nethosp.doctor.loginflow.HospitalListActivity;
import com.dalveno.nethosp.doctor.loginflow.MathSignActivity;
import com.dalveno.nethosp.doctor.loginflow.PhysicianPracticeActivity;
import com.dalveno.nethosp.doctor.loginflow.PhysicianProfessionalActivity;
import com.dalveno.nethosp.doctor.loginflow.PhysicianQualificationActivity;
import com.dalveno.nethosp.doctor.loginflow.QualificationActivity;
import com.dalveno.nethosp.doctor.loginflow.UpPersonInfoActivity;
import com.dalveno.nethosp.doctor.utils.AppConfig;
import com.dalveno.nethosp.doctor.utils.ShareUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Certification: the hub, its five sections, picked pictures, the e-signature, drafts and refusals. */
public class CertificationTest extends AppTestBase {


    /**
     * Runs with native graphics, so the pad's strokes are rendered into real pixels. The saved
     * file is fetched back from the returned URL and decoded to check that it is a PNG with ink on
     * it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void signatureIsDrawnSavedAsPngAndUploaded() throws Exception {
        loginAs("13811120001");
        UpPersonInfoActivity person = launch(UpPersonInfoActivity.class);
        String url = signature(person);
        assertEquals(View.VISIBLE, person.findViewById(R.id.iv_elesign).getVisibility());
        // The returned URL must point into the backend's file store, which the next lines download
        // from.
        assertTrue(url.startsWith(BACKEND.baseUrl() + "/files/"));
        BufferedImage png;
        try (InputStream in = new URL(url).openStream()) {
            png = ImageIO.read(in);
        }
        assertNotNull("a PNG", png);
        boolean inked = false;
        // Scans for the first pixel with non-zero alpha. The top byte of getRGB is alpha, so a
        // fully transparent canvas leaves inked false, and both loops stop as soon as one inked
        // pixel is found.
        for (int x = 0; x < png.getWidth() && !inked; x++) {
            for (int y = 0; y < png.getHeight() && !inked; y++) {
                inked = (png.getRGB(x, y) >>> 24) > 0;
            }
        }
        assertTrue("strokes drawn", inked);
    }

    /**
     * Fills personal info the way a user does: hospital and department from their list screens,
     * the title from a popup, then the signature. Submitting returns to a new hub and writes the
     * chosen values into the backend record's information object.
     */
    @Test
    public void personalInfoIsFilledFromThePickers() throws Exception {
        String phone = "13811120002";
        loginAs(phone);
        QualificationActivity hub = launch(QualificationActivity.class);
        // Waits for the hub to show the status of this fresh account before any row is tapped.
        waitUntil(() -> "未填写".equals(text(hub, R.id.tv_person)));
        UpPersonInfoActivity person = open(hub, R.id.ll_person, UpPersonInfoActivity.class);
        HospitalListActivity hospital = pick(person, R.id.tv_hospital, HospitalListActivity.class);
        // Taps the first hospital row; returnTo then checks that the picker finished and delivers
        // its result to the form.
        firstRow(hospital).itemView.performClick();
        idle();
        returnTo(person, hospital);
        ClassActivity department = pick(person, R.id.tv_administrative, ClassActivity.class);
        // The department row's click target is the inner cl_item view, not the holder's root view.
        firstRow(department).itemView.findViewById(R.id.cl_item).performClick();
        advance(400);
        returnTo(person, department);
        // the title field opens its list once the dictionary has loaded
        waitUntil(() -> {
            click(person, R.id.tv_job);
            return shadowOf(app()).getLatestPopupWindow() != null;
        });
        advance(1100);
        // Confirms the popup without moving it; the title asserted below is what that leaves
        // selected.
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.confirm_btn).performClick();
        idle();
        signature(person);
        assertTrue(reachable(person.findViewById(R.id.tv_next)));
        assertEquals("市第一人民医院", text(person, R.id.tv_hospital));
        assertEquals("内科", text(person, R.id.tv_administrative));
        assertEquals("住院医师", text(person, R.id.tv_job));
        click(person, R.id.tv_next);
        // Submitting starts a new hub screen, whose person row turns to the filled label once its
        // status is shown.
        QualificationActivity after = follow(QualificationActivity.class);
        waitUntil(() -> "已填写".equals(text(after, R.id.tv_person)));
        JsonObject info = doctor(phone).getAsJsonObject("information");
        assertEquals("市第一人民医院", info.get("hospitalName").getAsString());
        assertEquals("住院医师", info.get("docTitle").getAsString());
    }

    /**
     * Fills the four picture sections in hub order, following to a new hub after each one, and
     * then submits. The toast and the backend record's examineStatus and doctorName confirm the
     * submission. Personal info is written straight into the backend record beforehand, so that
     * section counts as done.
     */
    @Test
    public void pictureSectionsAreUploadedAndSubmittedForReview() throws Exception {
        String phone = "13811120003";
        loginAs(phone);
        fillPersonalInfo(doctor(phone));
        QualificationActivity hub = launch(QualificationActivity.class);

        AuthenticationActivity identity = open(hub, R.id.ll_idcard, AuthenticationActivity.class);
        ViewGroup form = (ViewGroup) identity.findViewById(R.id.iv_f).getParent();
        // The label for the front ID picture is the sibling just before iv_f in the same parent
        // layout.
        assertEquals("身份证人像面", ((TextView) form.getChildAt(form.indexOfChild(identity.findViewById(R.id.iv_f)) - 1)).getText().toString());
        // The avatar is tapped through its container rl_avatar but checked on iv_avatar, which
        // shows the upload.
        pickPicture(identity, R.id.rl_avatar, R.id.iv_avatar);
        pickPicture(identity, R.id.iv_f, R.id.iv_f);
        pickPicture(identity, R.id.iv_z, R.id.iv_z);
        ((EditText) identity.findViewById(R.id.et_name)).setText("赵医生");
        click(identity, R.id.tv_next);
        hub = follow(QualificationActivity.class);

        PhysicianQualificationActivity qualification = open(hub, R.id.ll_qualifi, PhysicianQualificationActivity.class);
        pickPicture(qualification, R.id.iv_z, R.id.iv_z);
        pickPicture(qualification, R.id.iv_f, R.id.iv_f);
        click(qualification, R.id.tv_next);
        hub = follow(QualificationActivity.class);

        PhysicianPracticeActivity practice = open(hub, R.id.ll_practice, PhysicianPracticeActivity.class);
        pickPicture(practice, R.id.iv_z, R.id.iv_z);
        pickPicture(practice, R.id.iv_f, R.id.iv_f);
        click(practice, R.id.tv_next);
        hub = follow(QualificationActivity.class);

        PhysicianProfessionalActivity professional = open(hub, R.id.ll_profess, PhysicianProfessionalActivity.class);
        pickPicture(professional, R.id.iv_z, R.id.iv_z);
        click(professional, R.id.tv_next);
        QualificationActivity last = follow(QualificationActivity.class);
        waitUntil(() -> "已填写".equals(text(last, R.id.tv_profess)));
        // Besides the last section, the other four hub rows must also read filled before submit is
        // tapped.
        for (int id : new int[]{R.id.tv_person, R.id.tv_idcard, R.id.tv_qualifi, R.id.tv_practice}) {
            assertEquals("已填写", text(last, id));
        }
        click(last, R.id.tv_next);
        waitForToast("提交成功，我们将在1-3个工作日内完成审核");
        assertEquals("1", doctor(phone).get("examineStatus").getAsString());
        assertEquals("赵医生", doctor(phone).get("doctorName").getAsString());
    }

    /**
     * Each hub row must be reachable, have its section name as its first child, and hold that
     * section's status text as a direct child. The three arrays are matched by index.
     */
    @Test
    public void hubRowsNameTheirSectionsAndSubmitIsReachable() {
        loginAs("13811120007");
        QualificationActivity hub = launch(QualificationActivity.class);
        waitUntil(() -> "未填写".equals(text(hub, R.id.tv_person)));
        int[] rows = {R.id.ll_person, R.id.ll_idcard, R.id.ll_qualifi, R.id.ll_practice, R.id.ll_profess};
        int[] states = {R.id.tv_person, R.id.tv_idcard, R.id.tv_qualifi, R.id.tv_practice, R.id.tv_profess};
        String[] names = {"个人信息", "身份认证", "医师资格", "医师执业", "医师职称"};
        for (int i = 0; i < rows.length; i++) {
            ViewGroup row = hub.findViewById(rows[i]);
            assertTrue(names[i], reachable(row));
            assertEquals(names[i], ((TextView) row.getChildAt(0)).getText().toString());
            assertSame(row, hub.findViewById(states[i]).getParent());
        }
        assertTrue(reachable(hub.findViewById(R.id.tv_next)));
    }

    /**
     * Submitting from an empty hub is refused with a toast naming the personal-info section. A
     * picture section with only its front picture keeps its screen open and asks for the back
     * picture.
     */
    @Test
    public void missingPicturesAndSectionsAreAskedFor() throws Exception {
        loginAs("13811120004");
        QualificationActivity hub = launch(QualificationActivity.class);
        waitUntil(() -> "未填写".equals(text(hub, R.id.tv_person)));
        click(hub, R.id.tv_next);
        assertEquals("请先填写个人信息", lastToast());
        PhysicianQualificationActivity qualification = open(hub, R.id.ll_qualifi, PhysicianQualificationActivity.class);
        pickPicture(qualification, R.id.iv_z, R.id.iv_z);
        click(qualification, R.id.tv_next);
        assertEquals("请先选择医师资格证书反面", lastToast());
        assertFalse(qualification.isFinishing());
    }

    /**
     * Seeds the backend record with a refusal on the practice section whose reason is tied to
     * practice_back. The hub must show the failure label, and the practice screen must show that
     * reason over the back picture until a new one is picked, which makes the reason invisible.
     */
    @Test
    public void refusedSectionShowsItsFailureFields() throws Exception {
        String phone = "13811120005";
        loginAs(phone);
        JsonObject doc = doctor(phone);
        doc.addProperty("examineStatus", "3");
        JsonObject sections = new JsonObject();
        sections.addProperty("certpraclist", 2);
        doc.add("sections", sections);
        JsonObject fails = new JsonObject();
        JsonArray prac = new JsonArray();
        prac.add(JsonParser.parseString("{\"examineColumn\":\"practice_back\",\"reason\":\"反面照片不清晰\"}"));
        fails.add("prac", prac);
        doc.add("fails", fails);

        QualificationActivity hub = launch(QualificationActivity.class);
        waitUntil(() -> "认证失败".equals(text(hub, R.id.tv_practice)));
        PhysicianPracticeActivity practice = open(hub, R.id.ll_practice, PhysicianPracticeActivity.class);
        waitUntil(() -> practice.findViewById(R.id.mis_tv_f).getVisibility() == View.VISIBLE);
        assertEquals("反面照片不清晰", text(practice, R.id.mis_tv_f));
        assertEquals(View.VISIBLE, practice.findViewById(R.id.mis_bg_f).getVisibility());
        pickPicture(practice, R.id.iv_f, R.id.iv_f);
        assertEquals(View.INVISIBLE, practice.findViewById(R.id.mis_tv_f).getVisibility());
    }

    /**
     * A section left by the toolbar keeps its picked picture as a draft in ShareUtil under
     * physicianPualification_info and restores it on reopening. Once the draft's startTime is
     * older than 24 hours, reopening discards the draft and clears the stored value.
     */
    @Test
    public void unsentSectionIsKeptAsDraftFor24Hours() throws Exception {
        loginAs("13811120006");
        QualificationActivity hub = launch(QualificationActivity.class);
        PhysicianQualificationActivity first = open(hub, R.id.ll_qualifi, PhysicianQualificationActivity.class);
        pickPicture(first, R.id.iv_z, R.id.iv_z);
        first.findViewById(R.id.activity_main_toolbar).performClick();
        assertTrue(first.isFinishing());

        PhysicianQualificationActivity again = open(hub, R.id.ll_qualifi, PhysicianQualificationActivity.class);
        waitUntil(() -> ((ImageView) again.findViewById(R.id.iv_z)).getDrawable() != null);
        // The restored front picture is present, so next now asks for the back picture instead.
        click(again, R.id.tv_next);
        assertEquals("请先选择医师资格证书反面", lastToast());

        ShareUtil share = new ShareUtil(app());
        JsonObject draft = JsonParser.parseString(share.GetContent("physicianPualification_info")).getAsJsonObject();
        // Backdates startTime by 25 × 3,600,000 ms = 90,000,000 ms, that is 25 hours, one hour
        // past the 24-hour keep window.
        draft.addProperty("startTime", new Date().getTime() - 25 * 3600_000L);
        share.SetContent("physicianPualification_info", draft.toString());
        PhysicianQualificationActivity stale = open(hub, R.id.ll_qualifi, PhysicianQualificationActivity.class);
        advance(500);
        click(stale, R.id.tv_next);
        // Being asked for the front picture again shows that the stale draft was not restored.
        assertEquals("请先选择医师资格证书正面", lastToast());
        assertTrue(TextUtils.isEmpty(share.GetContent("physicianPualification_info")));
    }

    /**
     * Text typed into the personal-info screen survives leaving by the toolbar, once the finished
     * screen has been destroyed, and appears again when the screen is reopened.
     */
    @Test
    public void personalInfoLeftByBackIsKeptAsDraft() throws Exception {
        loginAs("13811120008");
        QualificationActivity hub = launch(QualificationActivity.class);
        UpPersonInfoActivity person = open(hub, R.id.ll_person, UpPersonInfoActivity.class);
        // Waits until the latest dialog is no longer showing before typing.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        ((EditText) person.findViewById(R.id.et_territory)).setText("高血压");
        person.findViewById(R.id.activity_main_toolbar).performClick();
        assertTrue(person.isFinishing());
        // the system destroys the finished screen
        mOpened.get(mOpened.size() - 1).pause().stop().destroy();

        UpPersonInfoActivity again = open(hub, R.id.ll_person, UpPersonInfoActivity.class);
        assertEquals("高血压", text(again, R.id.et_territory));
    }

    // ---- helpers ----

    private <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        // Taps the view, then hands off to follow to build the screen of class cls that the tap
        // started.
        click(from, id);
        return follow(cls);
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the view with this id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the backend's stored record whose phoneNumber matches; only the first match is
     * returned, and an AssertionError is thrown if none matches. Tests add properties to the
     * returned object before launching screens, so those values are served to the app.
     */
    private JsonObject doctor(String phone) {
        for (JsonElement e : BACKEND.state().getAsJsonArray("doctors")) {
            if (phone.equals(e.getAsJsonObject().get("phoneNumber").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no doctor " + phone);
    }

    /** The personal-info section as a finished submit leaves it. */
    private static void fillPersonalInfo(JsonObject doc) {
        // Sets hospital and department ids of 1 with their names, a title and a non-empty
        // signature URL. sections.baseinfo is set to 4, and the new sections object replaces any
        // that was already there.
        doc.add("information", JsonParser.parseString("{\"hospitalId\":\"1\",\"hospitalName\":\"市第一人民医院\","
                + "\"departmentId\":\"1\",\"departmentName\":\"内科\",\"docTitle\":\"主治医师\",\"digitalSignUrl\":\"x\"}"));
        JsonObject sections = new JsonObject();
        sections.addProperty("baseinfo", 4);
        doc.add("sections", sections);
    }

    /** Taps a view that starts a picker screen for a result; the picker screen is returned. */
    private <T extends Activity> T pick(Activity caller, int id, Class<T> cls) {
        click(caller, id);
        // Kept in started so that returnTo can deliver the picker's result against the same
        // intent.
        started = nextStarted();
        assertEquals(cls.getName(), started.getComponent().getClassName());
        return launch(cls, started);
    }

    /**
     * Start intent of the latest picker opened by pick. Each pick overwrites it, so only one
     * picker may be pending at a time.
     */
    private Intent started;

    /**
     * Delivers the finished picker's result code and intent to the caller, matched to the intent
     * saved by the last pick; fails if the picker is not finishing.
     */
    private void returnTo(Activity caller, Activity picker) {
        assertTrue(picker.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /**
     * Finds the first RecyclerView in the screen depth-first, then waits until its adapter has
     * rows and position 0 is bound to a holder.
     */
    private static RecyclerView.ViewHolder firstRow(Activity activity) {
        RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class);
        waitUntil(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        return list.findViewHolderForAdapterPosition(0);
    }

    /**
     * Pre-order, depth-first search: returns the view itself if it matches, else the first match
     * among its descendants in child order, else null.
     */
    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the signature screen, draws two strokes, saves, and hands the result back. */
    private String signature(UpPersonInfoActivity person) {
        shadowOf(app()).grantPermissions(AppConfig.SavePer);
        MathSignActivity sign = pick(person, R.id.tv_elesign, MathSignActivity.class);
        View pad = sign.findViewById(R.id.signature);
        // The pad must be laid out larger than 100 px each way, so that the strokes, kept 20 to 30
        // px from its edges, stay inside it.
        assertTrue(pad.getWidth() > 100 && pad.getHeight() > 100);
        // Two crossing strokes: the first runs from near the top-left to the right at half height,
        // the second from near the bottom-left to near the top at half width.
        stroke(pad, 20, 20, pad.getWidth() - 20, pad.getHeight() / 2f);
        stroke(pad, 20, pad.getHeight() - 20, pad.getWidth() / 2f, 30);
        click(sign, R.id.tv_save);
        advance(2100);
        waitUntil(sign::isFinishing);
        assertEquals("保存上传成功！", lastToast());
        returnTo(person, sign);
        // The URL that the signature screen returned under signPicUrl.
        return shadowOf(sign).getResultIntent().getStringExtra("signPicUrl");
    }

    /**
     * Sends one down event, ten evenly spaced moves 10 ms apart, and an up event at 120 ms. Move i
     * sits at fraction i/10 of the way: from (20,20) to (220,120), move 5 is at (120,70) and move
     * 10 lands on the end point.
     */
    private static void stroke(View pad, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /**
     * Taps the view, picks "从相册中选择" and returns a picture from the gallery as PictureSelector
     * does; waits until the uploaded picture is shown in the given image view.
     */
    private void pickPicture(Activity activity, int id, int imageId) throws Exception {
        shadowOf(app()).grantPermissions(AppConfig.CameraSavePer);
        ImageView image = activity.findViewById(imageId);
        // Clears the image first, so the final wait passes only once the new upload is shown.
        image.setImageDrawable(null);
        // a tap the double-tap guard swallows on a loaded machine is made again
        waitUntil(() -> {
            click(activity, id);
            Dialog sheet = ShadowDialog.getLatestDialog();
            // Passes once a showing dialog holds a ListView, the choice sheet; otherwise the tap
            // is repeated on the next poll.
            return sheet != null && sheet.isShowing() && find(sheet.getWindow().getDecorView(), ListView.class) != null;
        });
        ListView items = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // Picks the entry at index 1, the gallery choice named in the doc comment.
        items.performItemClick(items.getChildAt(1), 1, 1);
        idle();
        // The gallery choice must start PictureSelector's activity; its intent is reused below to
        // deliver the result.
        Intent picker = nextStarted();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), picker.getComponent().getClassName());
        // Writes a 40×40 solid blue PNG into the app's files directory, named after the current
        // uptime.
        File file = new File(app().getFilesDir(), "picked-" + SystemClock.uptimeMillis() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Wrapped as a PictureSelector LocalMedia whose sandbox path is the same file, then
        // returned as an OK result in the extra_result_media list.
        LocalMedia media = LocalMedia.generateLocalMedia(file.getAbsolutePath(), "image/png");
        media.setSandboxPath(file.getAbsolutePath());
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", list));
        waitUntil(() -> image.getDrawable() != null);
    }
}
