/*
 * Exercises the update check that runs when the main screen starts, and push delivery. When the
 * backend's version record is newer, DownLoadDialog appears. Confirming it shows DownloadProDialog
 * and starts an install view intent on a content URI whose file holds the downloaded bytes; an
 * equal version shows no offer. The push tests log in, deliver a notification and then a message
 * through MessageReceiver, and check the notifications posted and the intents they carry. The last
 * test covers a vendor notification tap arriving in ThirdPushPopupActivity on a cold start, which
 * must reach the main screen and run the app's setup.
 */
package com.dalveno.nethosp.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.dalveno.nethosp.doctor.activitys.MainActivity;
import com.dalveno.nethosp.doctor.activitys.SplashActivity;
import com.dalveno.nethosp.doctor.activitys.ThirdPushPopupActivity;
import com.dalveno.nethosp.doctor.activitys.UserAgreeActivity;
import com.dalveno.nethosp.doctor.activitys.WelcomeAct;
import com.dalveno.nethosp.doctor.fragment.MessageFragment;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.weiget.DownLoadDialog;
import com.dalveno.nethosp.doctor.weiget.DownloadProDialog;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** App update on the main screen's start, and push messages and notifications. */
public class UpdatePushTest extends AppTestBase {


    /**
     * Robolectric runs no service on bindService (it connects a null binder unless told which to hand back), so
     * FileDownloader's own download service is created here and handed back for its bind, as the system would.
     */
    private void bindDownloadService() {
        // The explicit intent's component is the key the shadow matches a later bind against.
        Intent intent = new Intent(app(), FileDownloadService.SeparateProcessService.class);
        // the system binds only a service the manifest declares
        assertNotNull(app().getPackageManager().resolveService(intent, 0));
        // create() runs the service's onCreate before onBind, the order the system uses before it
        // hands out a binder.
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, intent).create().get();
        shadowOf(app()).setComponentNameAndServiceForBindService(intent.getComponent(), service.onBind(intent));
    }

    @Test
    public void newerVersionIsOfferedAndDownloaded() throws Exception {
        // Both storage permissions are granted up front, so the download and install path finds
        // them granted.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        bindDownloadService();
        // ContactUtil.DOWN_PATH is fixed when that class loads, under the external storage of the first test
        // in this JVM; this test's external storage is put there so the provider's root holds the download.
        String downPath = com.dalveno.nethosp.doctor.httpapi.ContactUtil.DOWN_PATH;
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(
                java.nio.file.Paths.get(downPath.substring(0, downPath.indexOf("/Android/data/"))));
        launch(MainActivity.class);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DownLoadDialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("v1.2.0", ((android.widget.TextView) offer.findViewById(R.id.title_text)).getText().toString());
        assertEquals("1. 优化问诊体验\n2. 修复已知问题", ((android.widget.TextView) offer.findViewById(R.id.down_content)).getText().toString());
        // Moves the fake clock past the double-tap guard so the confirm click counts.
        advance(1100);
        offer.findViewById(R.id.right_btn).performClick();
        // Runs the work the click posted, so the progress dialog and the install intent exist
        // before the checks.
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DownloadProDialog);
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("content", install.getData().getScheme());
        String path = install.getData().getPath();
        // The file name is the last segment of the content URI's path, resolved against DOWN_PATH,
        // so the test reads the file the provider exposes.
        java.io.File apk = new java.io.File(com.dalveno.nethosp.doctor.httpapi.ContactUtil.DOWN_PATH, path.substring(path.lastIndexOf('/') + 1));
        assertEquals("stand-in package of version 1.2.0", new String(java.nio.file.Files.readAllBytes(apk.toPath())));
    }

    @Test
    public void versionNotNewerShowsNoDialog() {
        JsonObject version = BACKEND.state().getAsJsonObject("version");
        String newest = version.get("vernumber").getAsString();
        version.addProperty("vernumber", "1.1.0");
        try {
            launch(MainActivity.class);
            // The loop steps the fake clock by 100 for two seconds of real time to give the
            // version request time to answer, so the number of steps varies by machine.
            long end = System.currentTimeMillis() + 2000;
            while (System.currentTimeMillis() < end) {
                advance(100);
            }
            // Only a DownLoadDialog fails this; any other latest dialog passes.
            assertFalse(ShadowDialog.getLatestDialog() instanceof DownLoadDialog);
        } finally {
            // The backend state is shared, so the newest version is put back even if the launch or
            // the assertion throws.
            version.addProperty("vernumber", newest);
        }
    }

    @Test
    public void pushShowsNotificationThatOpensMainWithMessage() {
        loginAs(DOCTOR);
        launch(SplashActivity.class);
        click(follow(UserAgreeActivity.class), R.id.tv_agree);
        follow(WelcomeAct.class);
        follow(MainActivity.class);
        // Delivery waits until the push service's account equals the expected value.
        waitUntil(() -> "1001".equals(PushServiceFactory.getCloudPushService().getAccount()));

        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The extras map's type chat must show up in the message extra of the intent the
        // notification opens.
        assertTrue(MessageReceiver.deliverNotification(app(), "新的问诊", "患者张三发来消息", Collections.singletonMap("type", "chat")));
        idle();
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Exactly one notification after one delivery; the message below brings the count to two.
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("新的问诊", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getStringExtra("message").contains("chat"));
        // Relaunching MainActivity with the notification's own intent checks that its message
        // extra makes MessageFragment the first fragment.
        MainActivity main = launch(MainActivity.class, open);
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof MessageFragment);

        assertTrue(MessageReceiver.deliverMessage(app(), "处方审核", "处方已通过"));
        idle();
        // The message delivery posts a second notification beside the first.
        assertEquals(2, shadowOf(manager).getAllNotifications().size());
        // the older notification still opens with its own message
        assertTrue(shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("message").contains("chat"));
    }

    @Test
    public void vendorNotificationOpensMainAndSetsUpApp() throws Exception {
        loginAs(DOCTOR);
        // the tap on a vendor channel's notification starts the process: nothing is set up yet
        Field inited = SystemHelper.class.getDeclaredField("appInited");
        inited.setAccessible(true);
        // appInited is static, so it is set with a null receiver; false makes SystemHelper act as
        // it would in a new process.
        inited.setBoolean(null, false);
        Intent tap = new Intent(app(), ThirdPushPopupActivity.class)
                .putExtra(MessageReceiver.EXTRA_TITLE, "新的问诊")
                .putExtra(MessageReceiver.EXTRA_CONTENT, "患者张三发来消息")
                .putExtra(MessageReceiver.EXTRA_MAP, new HashMap<>(Collections.singletonMap("type", "chat")));
        ThirdPushPopupActivity popup = launch(ThirdPushPopupActivity.class, tap);
        follow(MainActivity.class);
        assertTrue(popup.isFinishing());
        // SystemHelper.initAPP ran: it made the app's notification channel while registering for push
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // getNotificationChannel returns null for a channel that was never created, so this line
        // throws if the setup did not run.
        assertEquals("notification channel", manager.getNotificationChannel("1").getName().toString());
    }
}
