/*
 * Turns push-SDK callbacks into local notifications. onMessage and onNotificationReceivedInApp
 * both end in setNotify, which builds the notification and posts it. A message string is passed
 * along this path and has two uses: its hash is the notification id, and it becomes the extra that
 * buildClickContent hands to MainActivity. For notifications that arrive in the app, the extras
 * are serialized to JSON and parsed as a PushBean. If the bean has a picture URL, Glide loads that
 * picture first and uses it as the large icon.
 */
package com.dalveno.nethosp.doctor.alipush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.activitys.MainActivity;
import com.dalveno.nethosp.doctor.beans.PushBean;
import com.dalveno.nethosp.doctor.httpapi.StringRequest;

import java.util.Map;

public class AliMessageReceiver extends MessageReceiver {
    public static final String REC_TAG = "receiver";

    /**
     * Only logs the extras and answers false. The notifications this class shows come from
     * onMessage and onNotificationReceivedInApp.
     */
    @Override
    public boolean showNotificationNow(Context context, Map<String, String> map) {
        System.out.println("接收到通知6666：" + map.toString());
        return false;
    }

    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        System.out.println("222接收到通知 打开app-------->通知参数：" + title + "--" + extraMap.toString());
    }

    /**
     * The message string is the current time in milliseconds. Each pushed message therefore gets
     * its own notification id and click extra, so successive messages stack instead of replacing
     * one another.
     */
    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        System.out.println("接收到消息 打开app--------->消息内容：" + cPushMessage.getTitle() + "--" + cPushMessage.getContent());
        setNotify(context, cPushMessage.getTitle(), cPushMessage.getContent(), System.currentTimeMillis() + "", null);
    }

    /**
     * Builds and posts one notification. The message must be non-null because its hashCode is the
     * notification id. Posting the same message again replaces the earlier notification. A null
     * bitmap falls back to the app logo as the large icon.
     */
    public void setNotify(Context context, String title, String content, String message, Bitmap bitmap) {
        // From API 26 a notification must name a channel, so this branch creates one before
        // building. Older versions apply the same builder settings with no channel.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            //          建立channel，channel id，描述，这里也使用NotificationManager
            String id = "2";
            // Calling this again with the existing id "2" keeps a single channel. Once it exists,
            // the system keeps the user's settings for it, such as importance, on later calls.
            NotificationChannel channel = new NotificationChannel(id, "notification channel", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("notification description");
            // Configure the notification channel.
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300});
            //在NotificationManager中创建通道
            notificationManager.createNotificationChannel(channel);

            //实例化NotificationCompat.Builde并设置相关属性
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            if (bitmap != null) {
                builder.setLargeIcon(bitmap);
            } else {
                builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo));
            }
            //设置大文本样式
            builder.setStyle(new NotificationCompat.BigTextStyle());
            //设置通知时间，默认为系统发出通知的时间，通常不用设置
            builder.setWhen(System.currentTimeMillis());
            //设置通知标题
            builder.setContentTitle(Html.fromHtml(title));
            //设置通知内容
            builder.setContentText(Html.fromHtml(content));
            //设置小图标
            builder.setSmallIcon(R.mipmap.logo);
            //设置通知是否可以自动清除
            builder.setAutoCancel(true);
            //设置默认振动
            builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
            // Must match the channel created above, or the notification is not shown on API 26 and
            // later.
            builder.setChannelId(id);
            //通过builder.build()方法生成Notification对象,并发送通知
            Notification notification = builder.build();
            // The click intent is set on the built notification, not through the builder. It
            // carries the same message whose hash is used as the id below.
            notification.contentIntent = buildClickContent(context, message);
            notificationManager.notify(message.hashCode(), notification);
        } else {
            NotificationManager manger = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            //实例化NotificationCompat.Builde并设置相关属性
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

            if (bitmap != null) {
                builder.setLargeIcon(bitmap);
            } else {
                builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo));
            }

            //设置大文本样式
            builder.setStyle(new NotificationCompat.BigTextStyle());
            //设置通知时间，默认为系统发出通知的时间，通常不用设置
            builder.setWhen(System.currentTimeMillis());
            //设置通知标题
            builder.setContentTitle(Html.fromHtml(title));
            //设置通知内容
            builder.setContentText(Html.fromHtml(content));
            //设置小图标
            builder.setSmallIcon(R.mipmap.logo);
            //设置通知是否可以自动清除
            builder.setAutoCancel(true);
            //设置默认振动
            builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);

            Notification notification = builder.build();
            notification.contentIntent = buildClickContent(context, message);
            manger.notify(message.hashCode(), notification);
        }

    }

    //为通知栏增加点击事件
    public PendingIntent buildClickContent(Context context, String message) {
        // Opens MainActivity with the message as the "message" extra, or an empty string when the
        // message is null or empty. FLAG_UPDATE_CURRENT overwrites the extras of an earlier
        // PendingIntent that has the same request code.
        Intent i = new Intent();
        i.setClass(context, MainActivity.class);
        i.putExtra("message", TextUtils.isEmpty(message) ? "" : message);
        // The request code follows the message, like the notification id, so each notification
        // keeps its own PendingIntent and its own message.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, message == null ? 0 : message.hashCode(), i, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }


    /**
     * Only logs the opened notification's title and extras.
     */
    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        if (TextUtils.isEmpty(extraMap)) {
        }
        String str = "打开通知---->onNotificationOpened" + title + "extraMap----->" + extraMap;
        System.out.println(str);
    }


    /**
     * Lets the SDK's own handling run first, then logs.
     */
    @Override
    public void onNotificationShow(Context context, String s, String s1, Map<String, String> map) {
        super.onNotificationShow(context, s, s1, map);
        String str = "显示通知---->onNotificationShow";
        System.out.println(str);
    }


    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
    }


    /**
     * Called with notifications the SDK hands to the app. The extras map becomes JSON and is
     * parsed as a PushBean. The trimmed JSON is used as the message, so it sets both the
     * notification id and the extra that MainActivity receives.
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        System.out.println("333接收到通知onNotificationReceivedInApp 打开app-------->通知参数：" + "title：" + title + "summary--->" + summary + "extraMap-->" + extraMap.toString() + "openType--->" + openType);
        try {
            String map = new Gson().toJson(extraMap);
            PushBean bean = StringRequest.getBean(map.trim(), new TypeToken<PushBean>() {
            });
            // With a picture URL, submit() starts the load in the background. The notification is
            // posted only when the load ends, from one of the listener callbacks. On success the
            // picture is the large icon; on failure the logo is used.
            if (bean != null && !TextUtils.isEmpty(bean.getPic())) {
                Glide.with(context)
                        .asBitmap()
                        .load(bean.getPic())
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                setNotify(context, title, summary, map.trim(), null);
                                // Returning false leaves Glide's normal handling of the result in
                                // place.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                setNotify(context, title, summary, map.trim(), resource);
                                return false;
                            }
                        }).submit();
            } else {
                // No bean or no picture: the notification is posted at once with the logo.
                setNotify(context, title, summary, map.trim(), null);
            }
        } catch (Exception e) {
            // Any exception while serializing or parsing falls back to a timestamp message. The
            // notification still shows, but MainActivity gets the time string instead of the
            // extras JSON.
            setNotify(context, title, summary, System.currentTimeMillis() + "", null);
        }
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String s, String s1, String s2) {
    }
}
