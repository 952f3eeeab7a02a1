/*
 * Robolectric tests of adding a patient by scanning a QR code from the home tab. scan drives the
 * flow until the scanner's result reaches MainActivity. Each test then checks which screen or
 * toast follows for a new patient, an already added patient or an unreadable code.
 */
package com.dalveno.nethosp.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.dalveno.nethosp.doctor.activitys.AddFriendActivity;
import com.dalveno.nethosp.doctor.activitys.MainActivity;
import com.dalveno.nethosp.doctor.activitys.SickDetailActivity;
import com.dalveno.nethosp.doctor.adapter.ContactsBotAdapter;
import com.dalveno.nethosp.doctor.utils.AppConfig;
import com.yzq.zxinglibrary.android.CaptureActivity;


import org.junit.Test;

/** Adding a patient by scanning the patient's QR code from the home tab's "+" menu. */
public class AddPatientTest extends AppTestBase {

    /**
     * The doctor account that every test logs in as.
     */
    private static final String DOC = "13800001601";

    /** Home tab → "+" → scan; the scanner reads the given text and its answer returns to the home tab. */
    private MainActivity scan(String code) {
        loginAs(DOC);
        shadowOf(app()).grantPermissions(AppConfig.CameraSavePer);
        MainActivity main = launch(MainActivity.class);
        RecyclerView grid = main.findViewById(R.id.user_bot_recyclerView);
        // Waits for the home grid to load before opening the menu.
        waitUntil(() -> grid.getAdapter().getItemCount() > 0);
        click(main, R.id.more_img);
        RecyclerView items = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        // The popup list is measured and laid out by hand so RecyclerView creates item views for
        // getChildAt.
        items.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        items.layout(0, 0, 600, items.getMeasuredHeight());
        // Queued before the click, so the scanner that starts next reads this text.
        CaptureActivity.setNextCode(code);
        // Item 1 of the menu starts the scanner.
        items.getChildAt(1).performClick();
        Intent request = nextStarted();
        assertEquals(CaptureActivity.class.getName(), request.getComponent().getClassName());
        CaptureActivity scanner = launch(CaptureActivity.class, request);
        // Hands the scanner's result intent back to main as its activity result, then runs pending
        // work.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        idle();
        return main;
    }

    @Test
    public void scanningANewPatientAddsThemToTheList() {
        MainActivity main = scan(BackendServer.patientQr("2604"));
        AddFriendActivity add = follow(AddFriendActivity.class);
        TextView name = add.findViewById(R.id.user_name);
        // Waits until the scanned patient's profile has loaded.
        waitUntil(() -> "钱坤".equals(name.getText().toString()));
        click(add, R.id.add_sick_tv);
        waitForToast("添加成功");
        RecyclerView grid = main.findViewById(R.id.user_bot_recyclerView);
        // The new patient must appear in the home grid, matched by ptid.
        waitUntil(() -> ((ContactsBotAdapter) grid.getAdapter()).getData().stream().anyMatch(p -> "2604".equals(p.getPtid())));
        // After the delay, the add screen has finished itself.
        advance(1600);
        assertTrue(add.isFinishing());
    }

    @Test
    public void scanningAPatientAlreadyAddedOpensTheRecord() {
        scan(BackendServer.patientQr("2601"));
        follow(SickDetailActivity.class);
    }

    @Test
    public void unreadableCodeShowsScanError() {
        scan("这不是患者二维码");
        waitForToast("扫描出错了！");
        // An unreadable code starts no further screen.
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }
}
