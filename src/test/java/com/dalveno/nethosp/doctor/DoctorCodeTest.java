/*
 * Drives the doctor's QR card under Robolectric. A certified doctor reaches the card from the home
 * screen's popup menu, waits for the code image, saves it to the media store and tries sharing. A
 * second test checks that a doctor not yet certified only gets a toast from the mine tab. Both
 * tests use the AppTestBase helpers for login, launch, clicks and polling.
 */
package com.dalveno.nethosp.doctor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;


import com.dalveno.nethosp.doctor.activitys.DoctorCodeActivity;
import com.dalveno.nethosp.doctor.activitys.MainActivity;
import com.dalveno.nethosp.doctor.utils.AppConfig;


import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;

/** The doctor's QR card: opened from the home "+" menu or the mine tab, saved to the gallery, shared. */
public class DoctorCodeTest extends AppTestBase {


    @Test
    public void certifiedDoctorOpensCardFromHomeMenuSavesAndShares() {
        loginAs(DOCTOR);
        MainActivity main = launch(MainActivity.class);
        // The whole tap sequence is retried inside waitUntil because the popup's list may not hold
        // items yet; the loop ends only once an activity start is queued.
        waitUntil(() -> {
            click(main, R.id.more_img);
            PopupWindow menu = shadowOf(app()).getLatestPopupWindow();
            RecyclerView items = menu.getContentView().findViewById(R.id.recyclerView);
            // Robolectric does not lay out popup contents, so the list is measured at exactly 600
            // px wide and at most 800 px high and laid out by hand; without this,
            // findViewHolderForAdapterPosition(0) returns null.
            items.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
            items.layout(0, 0, 600, items.getMeasuredHeight());
            items.findViewHolderForAdapterPosition(0).itemView.performClick();
            idle();
            return shadowOf(app()).peekNextStartedActivity() != null;
        });
        DoctorCodeActivity card = follow(DoctorCodeActivity.class);
        ImageView code = card.findViewById(R.id.code_img);
        // The code image fills in asynchronously, and the save below needs it to be there.
        waitUntil(() -> code.getDrawable() != null);

        // The save permissions are granted first so the save click does not stop at a permission
        // request.
        shadowOf(app()).grantPermissions(AppConfig.SavePer);
        click(card, R.id.save_ll);
        assertEquals("已保存到相册", lastToast());
        // The first insert the shadow resolver recorded must be a JPEG into external images.
        ShadowContentResolver.InsertStatement saved = shadowOf(app().getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getUri());
        assertEquals("image/jpeg", saved.getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
        click(card, R.id.share_ll);
        assertEquals("分享失败：未安装微信客户端", lastToast());
    }

    @Test
    public void mineTabCardNeedsCertification() {
        // This account is expected to lack certification, so the card entry must answer with a
        // toast and nothing else.
        loginAs("13811130001");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tab_mine);
        waitUntil(() -> {
            click(main, R.id.doctor_code_img);
            return "认证通过后才有名片".equals(lastToast());
        });
        // peek leaves the queue untouched; null means no screen was started.
        assertEquals(null, shadowOf(app()).peekNextStartedActivity());
    }
}
