// Stand-in for the Aliyun mobile push SDK (com.alibaba.sdk.android.push): the app's push receiver
// base. It is a BroadcastReceiver (declared in the app's manifest with the three actions below) whose
// onReceive turns each broadcast into one of the callbacks the app overrides.
//
// There is no push cloud here. A message or notification is handed in with the static deliver*
// methods; they only deliver after the app has registered through CloudPushService.register, as the
// cloud reaches registered devices only. Each sends a broadcast to the app's own package, which
// reaches the registered receiver.
package com.alibaba.sdk.android.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public abstract class MessageReceiver extends BroadcastReceiver {

    /** A message (extra EXTRA_TYPE = TYPE_MESSAGE) or a notification (TYPE_NOTIFICATION) arrived. */
    public static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";
    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_REMOVED = "com.alibaba.push2.action.NOTIFICATION_REMOVED";

    public static final String EXTRA_TYPE = "type";
    public static final String TYPE_MESSAGE = "message";
    public static final String TYPE_NOTIFICATION = "notification";
    public static final String EXTRA_MESSAGE_ID = "msgid";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    /** HashMap<String, String> of the notification's extra parameters. */
    public static final String EXTRA_MAP = "extraMap";
    /** 1 open the app, 2 open an activity, 3 open a URL, 4 no action. */
    public static final String EXTRA_OPEN_TYPE = "openType";
    public static final String EXTRA_OPEN_ACTIVITY = "openActivity";
    public static final String EXTRA_OPEN_URL = "openUrl";
    public static final int OPEN_TYPE_NO_ACTION = 4;

    private static final String CHANNEL_ID = "stub_push";
    private static final AtomicLong NEXT_ID = new AtomicLong(System.currentTimeMillis());

    // ---- hooks that hand a push to the app ----

    /** Delivers a data message; false if the app has not registered for push. */
    public static boolean deliverMessage(Context context, String title, String content) {
        return send(context, newIntent(context, ACTION_RECEIVE, title, content, null)
                .putExtra(EXTRA_TYPE, TYPE_MESSAGE));
    }

    /** Delivers a notification that opens the app when tapped; false if not registered. */
    public static boolean deliverNotification(Context context, String title, String summary, Map<String, String> extras) {
        return send(context, newIntent(context, ACTION_RECEIVE, title, summary, extras)
                .putExtra(EXTRA_TYPE, TYPE_NOTIFICATION).putExtra(EXTRA_OPEN_TYPE, 1));
    }

    private static Intent newIntent(Context context, String action, String title, String content, Map<String, String> extras) {
        return new Intent(action)
                .putExtra(EXTRA_MESSAGE_ID, String.valueOf(NEXT_ID.incrementAndGet()))
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_CONTENT, content)
                .putExtra(EXTRA_MAP, extras == null ? new HashMap<String, String>() : new HashMap<>(extras));
    }

    private static boolean send(Context context, Intent intent) {
        CloudPushService service = PushServiceFactory.getCloudPushService();
        if (service == null || service.getDeviceId() == null) {
            return false;
        }
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
        return true;
    }

    // ---- dispatch ----

    @Override
    @SuppressWarnings("unchecked")
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String title = intent.getStringExtra(EXTRA_TITLE);
        String content = intent.getStringExtra(EXTRA_CONTENT);
        Map<String, String> extras = (Map<String, String>) intent.getSerializableExtra(EXTRA_MAP);
        if (extras == null) {
            extras = new HashMap<>();
        }
        int openType = intent.getIntExtra(EXTRA_OPEN_TYPE, 1);
        if (ACTION_RECEIVE.equals(action)) {
            if (TYPE_MESSAGE.equals(intent.getStringExtra(EXTRA_TYPE))) {
                CPushMessage message = new CPushMessage();
                message.setTitle(title);
                message.setContent(content);
                onMessage(context, message);
            } else {
                onNotification(context, title, content, extras);
                if (showNotificationNow(context, extras)) {
                    postNotification(context, title, content);
                    onNotificationShow(context, title, content, extras);
                } else {
                    // The app shows (or not) the notification itself.
                    onNotificationReceivedInApp(context, title, content, extras, openType,
                            intent.getStringExtra(EXTRA_OPEN_ACTIVITY), intent.getStringExtra(EXTRA_OPEN_URL));
                }
            }
        } else if (ACTION_NOTIFICATION_OPENED.equals(action)) {
            String extraJson = new JSONObject(extras).toString();
            if (openType == OPEN_TYPE_NO_ACTION) {
                onNotificationClickedWithNoAction(context, title, content, extraJson);
            } else {
                onNotificationOpened(context, title, content, extraJson);
            }
        } else if (ACTION_NOTIFICATION_REMOVED.equals(action)) {
            onNotificationRemoved(context, intent.getStringExtra(EXTRA_MESSAGE_ID));
        }
    }

    private static void postNotification(Context context, String title, String content) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "push", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        int icon = context.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true);
        manager.notify((int) NEXT_ID.incrementAndGet(), builder.build());
    }

    // ---- callbacks the app overrides ----

    /** Whether this stand-in should show an arriving notification itself (true) or leave it to onNotificationReceivedInApp. */
    public boolean showNotificationNow(Context context, Map<String, String> extraMap) {
        return true;
    }

    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    public void onMessage(Context context, CPushMessage message) {
    }

    /** extraMap: the notification's extra parameters as a JSON object text. */
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    public void onNotificationShow(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    protected void onNotificationRemoved(Context context, String messageId) {
    }

    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                               int openType, String openActivity, String openUrl) {
    }

    /** extraMap: the notification's extra parameters as a JSON object text. */
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }
}
