/*
 * Runs the first-login profile flow under Robolectric. PerfectPerActivity takes a name and an
 * avatar, PerfectPer2Activity takes gender, birthday and invitation code, and finishing it opens
 * QualificationActivity. The saved doctor is then read from BACKEND by phone number. pickPicture
 * drives the avatar sheet and answers the gallery request itself, with undeclared screens made to
 * fail on the way.
 */
package com.dalveno.nethosp.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;



import com.dalveno.nethosp.doctor.loginflow.PerfectPer2Activity;
import com.dalveno.nethosp.doctor.loginflow.PerfectPerActivity;
import com.dalveno.nethosp.doctor.loginflow.QualificationActivity;
import com.dalveno.nethosp.doctor.utils.AppConfig;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** First login: avatar and name, then gender, birthday and invitation code; certification opens next. */
public class ProfileTest extends AppTestBase {


    @Test
    public void firstLoginCompletesProfileAndOpensCertification() throws Exception {
        String phone = "13811110001";
        loginAs(phone);
        PerfectPerActivity first = launch(PerfectPerActivity.class);
        ((EditText) first.findViewById(R.id.et_name)).setText("张医生");
        View next = first.findViewById(R.id.tv_next);
        // With only a name, next stays disabled; the picked avatar must enable it.
        assertFalse(next.isEnabled());
        pickPicture(first, R.id.rl_avatar);
        waitUntil(next::isEnabled);
        click(first, R.id.tv_next);
        PerfectPer2Activity second = follow(PerfectPer2Activity.class);
        // Tapping ll_frau must store gender 2. The birthday dialog is confirmed on its preset
        // value, and whatever tv_birthday then shows is what must be saved.
        click(second, R.id.ll_frau);
        click(second, R.id.tv_birthday);
        View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn);
        confirm.performClick();
        idle();
        ((EditText) second.findViewById(R.id.et_yqm)).setText("YQ2025");
        click(second, R.id.tv_next);
        follow(QualificationActivity.class);
        assertTrue(second.isFinishing());
        JsonObject doc = doctor(phone);
        assertEquals("张医生", doc.get("doctorName").getAsString());
        assertEquals("2", doc.get("gender").getAsString());
        assertEquals(((TextView) second.findViewById(R.id.tv_birthday)).getText().toString(), doc.get("birthday").getAsString());
        assertEquals("YQ2025", doc.get("invitationCode").getAsString());
        // The avatar is uploaded, so its stored URL points under the backend's /files/ path.
        assertTrue(doc.get("docHeadpicUrl").getAsString().startsWith(BACKEND.baseUrl() + "/files/"));
    }

    @Test
    public void nextWithoutAvatarAsksForOne() {
        loginAs("13811110002");
        PerfectPerActivity first = launch(PerfectPerActivity.class);
        // With no avatar, next is refused with a toast and the screen stays open.
        click(first, R.id.tv_next);
        assertEquals("请先选择头像", lastToast());
        assertFalse(first.isFinishing());
    }

    /**
     * Linear search of the backend's doctors by phone, returning the first match; it throws
     * AssertionError when none matches, so a profile that was never saved fails the test here.
     */
    private JsonObject doctor(String phone) {
        for (JsonElement e : BACKEND.state().getAsJsonArray("doctors")) {
            if (phone.equals(e.getAsJsonObject().get("phoneNumber").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no doctor " + phone);
    }

    /**
     * Depth-first, returns the first ListView in the tree, or null if there is none.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view, picks "从相册中选择" and returns a picture from the gallery as PictureSelector does. */
    private void pickPicture(Activity activity, int id) throws Exception {
        // Grants the permissions in AppConfig.CameraSavePer before the tap.
        shadowOf(app()).grantPermissions(AppConfig.CameraSavePer);
        // as on a device, a screen the manifest does not declare is not found
        shadowOf(app()).checkActivities(true);
        click(activity, id);
        ListView items = listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Item 1, the second row, is the gallery entry; idle runs the queued work so the picker
        // has been started.
        items.performItemClick(items.getChildAt(1), 1, 1);
        idle();
        Intent picker = nextStarted();
        // The started intent must name the library's PictureSelectorSupporterActivity; with
        // checkActivities on, starting it fails if the manifest does not declare it.
        assertEquals(PictureSelectorSupporterActivity.class.getName(), picker.getComponent().getClassName());
        // A 40 by 40 solid blue PNG in the app's files gives a real, decodable image; the quality
        // value 100 has no effect on PNG output.
        File file = new File(app().getFilesDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = LocalMedia.generateLocalMedia(file.getAbsolutePath(), "image/png");
        media.setSandboxPath(file.getAbsolutePath());
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        // The list goes back under the extra_result_media key, with the sandbox path set to the
        // same file; idle then lets the screen handle the result.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", list));
        idle();
    }
}
