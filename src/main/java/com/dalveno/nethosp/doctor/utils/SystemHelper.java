/*
 * Collects static helpers shared across screens: click debouncing, dp conversion, date formatting,
 * permission prompts, activity launches with fixed extra keys, text spans and price formatting,
 * screenshots and session handling. Every activity launch goes through start, which adds the
 * new-task flag when the caller is not an activity. Static state is limited to the last click
 * time, the last clear time and the init flag. clearAll wipes stored login data and the chat login
 * on the calling thread, then does its UI work on the main thread. initAPP runs the deferred SDK
 * setup once per process.
 */
package com.dalveno.nethosp.doctor.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.dalveno.nethosp.doctor.activitys.LoginActivity;
import com.dalveno.nethosp.doctor.activitys.ProductDetailActivity;
import com.dalveno.nethosp.doctor.activitys.ViewPagerActivity;
import com.dalveno.nethosp.doctor.base.ActivityManager;
import com.dalveno.nethosp.doctor.base.BaseApplication;
import com.dalveno.nethosp.doctor.beans.BaseBean;
import com.dalveno.nethosp.doctor.beans.HomeContactsBean;
import com.dalveno.nethosp.doctor.beans.PatientBean;
import com.dalveno.nethosp.doctor.beans.ThreeEvent;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.hx.ChatsActivity;
import com.dalveno.nethosp.doctor.hx.db.DemoModel;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.netmvp.action.YyfActionImpl;
import com.dalveno.nethosp.doctor.weiget.RpListDialog;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;

import org.greenrobot.eventbus.EventBus;

import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 全局静态工具：防连点、尺寸换算、日期格式、权限说明、页面跳转、会话清理、启动初始化等。
 */
public class SystemHelper {
    private static final long SPACE_TIME = 1000;
    /**
     * Milliseconds in 24 hours, 86,400,000, used by is24Hour.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    /**
     * Shared by all callers of isDoubleClick, so a tap on one view within a second of a tap on
     * another also counts as a double click.
     */
    private static long lastClickTime;
    /** Starts 2 s back, so the first clearAll always runs, whatever the clock reads. */
    private static long lastClearTime = -2000;
    /**
     * Read and written only inside initAPP, which holds the class lock.
     */
    private static boolean appInited;

    /**
     * 1 秒内的再次点击返回 true
     */
    public static boolean isDoubleClick() {
        // Every call records its time, so taps 0.8 s apart keep returning true. Because
        // lastClickTime starts at 0, the first call returns false.
        long now = System.currentTimeMillis();
        boolean isDouble = now - lastClickTime <= SPACE_TIME;
        lastClickTime = now;
        return isDouble;
    }

    public static int dp2px(float dp) {
        // Uses the system display density rather than a context's. Adding 0.5 before the cast
        // rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, which truncates to
        // 28.
        return (int) (dp * android.content.res.Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        // Same rounding as above, but with the given context's density.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 0:yyyy-MM-dd  1、5:yyyy-MM-dd HH:mm:ss  3:yyyy年MM月  4:yyyy-MM  其他:yyyy-MM-dd HH:mm
     */
    public static String getTime(Date date, int type) {
        String pattern;
        // Type 2 and any value not listed fall through to the default pattern.
        switch (type) {
            case 0:
                pattern = "yyyy-MM-dd";
                break;
            case 1:
            case 5:
                pattern = "yyyy-MM-dd HH:mm:ss";
                break;
            case 3:
                pattern = "yyyy年MM月";
                break;
            case 4:
                pattern = "yyyy-MM";
                break;
            default:
                pattern = "yyyy-MM-dd HH:mm";
                break;
        }
        // A new formatter is made on each call, since SimpleDateFormat keeps mutable state and is
        // not safe to share between threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 弹出日期选择，确定后把 yyyy-MM-dd 写入 textView
     */
    public static void getTime(final TextView textView, Context context) {
        // Only the selection callback writes to the view, formatting the chosen date with type 0.
        new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(getTime(date, 0));
            }
        }).build().show();
    }

    public static String getToday(int type) {
        return getTime(new Date(), type);
    }

    /**
     * 说明用途后申请权限；不在页面中（非 Activity）时提示并打开应用设置页。
     */
    public static void disagreeClick(final Context context, final String[] permissions, String reason) {
        // Without an activity there is nothing to host a dialog, so the reason is toasted and the
        // app's settings page opens instead, through start so the new-task flag is added.
        if (!(context instanceof Activity)) {
            ToastUtil.showToast(context, reason);
            openAppSettings(context);
            return;
        }
        final Activity activity = (Activity) context;
        // A dialog cannot be attached to a finishing activity, so the request is dropped.
        if (activity.isFinishing()) {
            return;
        }
        // Permissions are requested only after the positive button is pressed. The result comes
        // back to the activity's onRequestPermissionsResult with request code 100.
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage(reason)
                .setNegativeButton("取消", null)
                .setPositiveButton("去授权", (dialog, which) -> ActivityCompat.requestPermissions(activity, permissions, 100))
                .show();
    }

    private static void openAppSettings(Context context) {
        // The package: URI points the settings screen at this app's own details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK, otherwise the platform rejects the launch.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The string is passed under the key data, so the target must read it under that key.
     */
    public static void openActivity(Context context, Class<?> cls, String data) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("data", data);
        start(context, intent);
    }

    /**
     * 物流查询：快递单号、快递公司编码、收件人手机号
     */
    public static void openActivity(Context context, Class<?> cls, String expressNo, String companyCode, String mobile) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("express_no", expressNo);
        intent.putExtra("express_company_code", companyCode);
        intent.putExtra("mobile", mobile);
        start(context, intent);
    }

    /**
     * 药品搜索：患者 ID 放在 "data"，入口标记放在 "home_in"
     */
    public static void openActivityBySearch(Context context, Class<?> cls, String patientId, int homeIn) {
        // homeIn is stored as an int, so the target must read it with getIntExtra.
        Intent intent = new Intent(context, cls);
        intent.putExtra("data", patientId);
        intent.putExtra("home_in", homeIn);
        start(context, intent);
    }

    public static void openProductDetailActivity(Context context, String goodsId, String patientId, String standardId) {
        // The extra keys mix naming styles (product_id versus patientId), so the target has to use
        // these exact strings.
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("product_id", goodsId);
        intent.putExtra("patientId", patientId);
        intent.putExtra("standardId", standardId);
        start(context, intent);
    }

    /**
     * 打开与患者的单聊：conversationId 为患者的聊天账号，chatType 1 为单聊
     */
    public static void openChatActivity(Context context, String hxUsername, String patientId, String ptName,
                                        String ptHeadpic, String remarkName, String remarkHeadpic) {
        // A null or empty chat account means no conversation can be opened, so the user is told
        // and nothing starts.
        if (TextUtils.isEmpty(hxUsername)) {
            ToastUtil.showToast(context, "暂无法与该患者聊天");
            return;
        }
        Intent intent = new Intent(context, ChatsActivity.class);
        intent.putExtra("conversationId", hxUsername);
        intent.putExtra("chatType", 1);
        intent.putExtra("ptid", patientId);
        intent.putExtra("ptName", ptName);
        intent.putExtra("ptHeadpic", ptHeadpic);
        intent.putExtra("remarkName", remarkName);
        intent.putExtra("remarkHeadpic", remarkHeadpic);
        start(context, intent);
    }

    public static void openImageActivity(Context context, List<String> urls, int position) {
        // An empty list would leave the pager with nothing to show, so no screen opens. Callers
        // must keep position within the list.
        if (urls == null || urls.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, ViewPagerActivity.class);
        // putStringArrayListExtra needs an ArrayList, so the list is copied into one.
        intent.putStringArrayListExtra("listImg", new ArrayList<>(urls));
        intent.putExtra("position", position);
        start(context, intent);
    }

    /**
     * 在文字前加一个彩色底的标签，如“ RX ”。tag 为空时只显示文字；color 为 0 时用主题红。
     */
    public static void setTag(TextView textView, String tag, String text, int color) {
        if (textView == null) {
            return;
        }
        String head = tag == null ? "" : tag;
        String body = text == null ? "" : text;
        // A null tag or text counts as empty, and the space is inserted only when there is a tag.
        // For example, tag RX and text Tablet give "RX Tablet", with the spans over the first two
        // characters only, so the space stays plain.
        SpannableString span = new SpannableString(head + (head.isEmpty() ? "" : " ") + body);
        if (!head.isEmpty()) {
            // All three spans end at head.length(), so the background, white text and 0.8 size
            // apply to the tag alone. Because 0 selects the default colour, a fully transparent
            // background cannot be chosen.
            span.setSpan(new BackgroundColorSpan(color == 0 ? 0xFFFE4139 : color), 0, head.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(Color.WHITE), 0, head.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new RelativeSizeSpan(0.8f), 0, head.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(span);
    }

    /**
     * 金额输入：只允许数字和一个小数点，最多两位小数
     */
    public static void setPricePoint(final EditText editText) {
        // The decimal number input type limits the soft keyboard, and the filter below still
        // checks text that is pasted or inserted in other ways.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            // Rebuilds the text as it would read after the edit: the part before the replaced
            // range, then the new input, then the part after it.
            String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length());
            // Deleting everything is always allowed.
            if (result.isEmpty()) {
                return null;
            }
            // Returning null keeps the edit and returning an empty string discards it. For
            // example, 12.3 plus 4 gives 12.34 and passes, but one more digit would give 12.345
            // and is dropped. A lone point also matches the pattern.
            return result.matches("\\d*(\\.\\d{0,2})?") ? null : "";
        }});
    }

    /**
     * 价格保留两位小数；无法识别时原样返回
     */
    public static String setPriceValue(String price) {
        // Null or empty input yields 0.00 rather than an empty price.
        if (TextUtils.isEmpty(price)) {
            return "0.00";
        }
        try {
            // BigDecimal avoids binary rounding. HALF_UP turns 12.345 into 12.35 and 5 into 5.00,
            // and toPlainString keeps very large or very small values out of exponent notation.
            return new BigDecimal(price.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return price;
        }
    }

    /**
     * 把开头的 first（如“¥”）缩小显示
     */
    public static CharSequence changTvSizeFirst(String text, String first) {
        // Null text gives an empty result rather than a null.
        if (text == null) {
            return "";
        }
        SpannableString span = new SpannableString(text);
        // Applies only when the text really starts with first: ¥12.00 with ¥ shrinks the first
        // character to 70% and leaves the rest alone. Otherwise the text comes back unstyled.
        if (first != null && text.startsWith(first)) {
            span.setSpan(new RelativeSizeSpan(0.7f), 0, first.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public static boolean isNotEmpty(String s) {
        // Treats the literal word null, in any case and with surrounding spaces, as empty, so "
        // NULL " returns false.
        return !TextUtils.isEmpty(s) && !"null".equalsIgnoreCase(s.trim());
    }

    /**
     * 把占位的假状态栏设为系统状态栏高度
     */
    public static void getStatusHeight(Context context, View fakeStatusBar) {
        if (fakeStatusBar == null) {
            return;
        }
        int height = 0;
        // Looks up the platform's status_bar_height dimension by name. If the identifier is not
        // found, the height stays 0 and the placeholder collapses.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            height = context.getResources().getDimensionPixelSize(resId);
        }
        ViewGroup.LayoutParams params = fakeStatusBar.getLayoutParams();
        // A view not yet attached to a parent may have no layout params, so full-width params are
        // created with the computed height.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        fakeStatusBar.setLayoutParams(params);
    }

    public static DisplayMetrics getScreenInfo(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return getScreenInfo(context).widthPixels;
    }

    /**
     * 含状态栏、导航栏的屏幕真实高度
     */
    public static int getRealScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Without a window manager, the height falls back to the resources' display metrics.
        if (wm == null) {
            return getScreenInfo(context).heightPixels;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    public static boolean checkNewWork(Context context) {
        // Returns false when the connectivity service is missing or there is no active network. It
        // checks only the connected state, not whether the network reaches the internet.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 清除登录会话：本地 token、登录状态、医生缓存，退出聊天账号，通知各页面并回到登录页。
     * expired 为 true 表示登录失效（接口返回 401），会提示重新登录。可在任意线程调用。
     */
    public static void clearAll(Context context, final boolean expired) {
        // A null context falls back to the application instance, so the method still works from
        // code that has no context.
        final Context app = context != null ? context.getApplicationContext() : BaseApplication.getInstance();
        // The time is read before taking the lock. Of calls made within 2 s of each other only the
        // first gets through, so a burst of 401 responses leads to a single logout. lastClearTime
        // is only read and written under the class lock.
        long now = System.currentTimeMillis();
        synchronized (SystemHelper.class) {
            if (now - lastClearTime < 2000) {
                return;
            }
            lastClearTime = now;
        }
        // SetContent with null removes each key, so later reads of these keys return an empty
        // string.
        ShareUtil share = new ShareUtil(app);
        LoginUtil.Logout(app);
        share.SetContent("userid", null);
        share.SetContent("FZSD_DoctorID", null);
        AppConfig.setDocAva(app, null);
        try {
            // The chat logout does not wait for its result: the callbacks are empty and any
            // exception is swallowed, so a failure there never stops the return to the login page.
            EMClient.getInstance().logout(true, new EMCallBack() {
                public void onSuccess() {
                }

                public void onError(int code, String error) {
                }

                public void onProgress(int progress, String status) {
                }
            });
        } catch (Exception e) {
        }
        // Posting the event, finishing activities, the toast and the launch run on the main
        // thread, which lets clearAll be called from a network thread. The logout event goes out
        // before finishAllActivity, so pages still alive can react to it.
        new Handler(Looper.getMainLooper()).post(() -> {
            EventBus.getDefault().post(new ThreeEvent("loginout"));
            ActivityManager.getInstance().finishAllActivity();
            if (expired) {
                ToastUtil.showToast(app, "登录已失效，请重新登录");
            }
            Intent intent = new Intent(app, LoginActivity.class);
            // The application context has no task of its own, so NEW_TASK is required. CLEAR_TASK
            // removes whatever remains, so Back cannot return to a logged-in screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            app.startActivity(intent);
        });
    }

    /**
     * 用户同意隐私政策后的延迟初始化（推送、聊天、分享、X5、升级、下载目录），只执行一次
     */
    public static synchronized void initAPP(Context context) {
        // The flag is set before the init calls, so if one of them throws, later calls still
        // return early instead of retrying. The synchronized static method uses the same
        // SystemHelper.class lock as the block in clearAll.
        if (appInited) {
            return;
        }
        appInited = true;
        Context app = context.getApplicationContext();
        // The init calls run in this order on the caller's thread.
        BaseApplication.initCloudChannel();
        BaseApplication.initHx(app);
        BaseApplication.initPush(app);
        BaseApplication.initMob(app);
        BaseApplication.initWebX5(app);
        BaseApplication.initBuglyUpdata(app);
        BaseApplication.initFile();
    }

    /**
     * 已登录时上报设备与版本信息
     */
    public static void upReqport(Context context) {
        // Only a stored user_id counts as logged in here. Without one, nothing is sent.
        if (context == null || TextUtils.isEmpty(new ShareUtil(context).GetContent("user_id"))) {
            return;
        }
        String version = "";
        // If the package info cannot be read, the version is sent as an empty string.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {
        }
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Built as manufacturer, model, the word Android and the release, separated by single
        // spaces.
        String deviceInfo = Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
        new LoginActionImpl(context).reqport(context.getPackageName(), version, deviceId, deviceInfo)
                .setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
                    @Override
                    public void onSuccess(String message, BaseBean res) {
                    }

                    @Override
                    public void onError(String message) {
                    }

                    @Override
                    public void onFailure(int code, String message) {
                    }
                });
    }

    /**
     * 医生头像/姓名更新后，同步到音视频通话中显示的本人信息
     */
    public static void updateInfo(Context context) {
        try {
            // Any exception from the chat client is swallowed. With no current user, nothing is
            // updated.
            String me = EMClient.getInstance().getCurrentUser();
            if (!TextUtils.isEmpty(me)) {
                BaseApplication.setEaseCallKitUserInfo(context, me);
            }
        } catch (Exception e) {
        }
    }

    public static Map<String, EaseUser> getContactList(Context context) {
        return new DemoModel(context).getContactList();
    }

    /**
     * 把患者列表存为聊天联系人（昵称、头像优先用备注）
     */
    public static void setContactsList(List<HomeContactsBean.DataBean> list, Context context) {
        // A null list or context does nothing.
        if (list == null || context == null) {
            return;
        }
        List<EaseUser> users = new ArrayList<>();
        for (HomeContactsBean.DataBean bean : list) {
            // Beans without a chat username are skipped, because the username is the contact's
            // key.
            if (bean == null || TextUtils.isEmpty(bean.getHxUsername())) {
                continue;
            }
            EaseUser user = new EaseUser(bean.getHxUsername());
            // Remark fields are used when non-empty; an empty remark name falls back to ptname,
            // and an empty remark picture falls back to headpic.
            user.setNickname(!TextUtils.isEmpty(bean.getRemarkName()) ? bean.getRemarkName() : bean.getPtname());
            user.setAvatar(!TextUtils.isEmpty(bean.getRemarkHeadpic()) ? bean.getRemarkHeadpic() : bean.getHeadpic());
            users.add(user);
        }
        // The store is written only when at least one contact was built, so a list with no valid
        // beans leaves it untouched.
        if (!users.isEmpty()) {
            new DemoModel(context).updateContactList(users);
        }
    }

    /**
     * 患者已实名认证（"1"）才可聊天、开医嘱，否则提示
     */
    public static boolean isPatientCertificationStatus(Context context, String status) {
        // Only the exact string 1 passes. Null, empty or any other value shows a toast, so a
        // failed check also gives the user a message.
        if ("1".equals(status)) {
            return true;
        }
        ToastUtil.showToast(context, "该患者尚未完成实名认证");
        return false;
    }

    /**
     * 草稿是否仍在 24 小时有效期内
     */
    public static boolean is24Hour(long start, long now) {
        // A start in the future counts as invalid. A now of exactly start plus DAY has expired,
        // while one millisecond earlier is still valid.
        return now >= start && now - start < DAY;
    }

    public static Bitmap loadBitmapFromViewBySystem(View view) {
        // A view that has not been measured or laid out has zero size, and createBitmap would
        // throw on it, so null is returned instead.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill stops transparent areas from turning black when the image is later saved
        // as JPEG, which has no alpha.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 截取网页全部内容（按内容高度）
     */
    public static Bitmap captureWebView(com.tencent.smtt.sdk.WebView webView) {
        if (webView == null) {
            return null;
        }
        int width = webView.getWidth();
        // getContentHeight is in CSS pixels, and multiplying by the scale gives screen pixels:
        // 2000 at scale 1.5 needs a 3000-pixel bitmap. max keeps at least the visible height.
        int height = Math.max(webView.getHeight(), (int) (webView.getContentHeight() * webView.getScale()));
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        webView.draw(canvas);
        return bitmap;
    }

    /**
     * 保存到系统相册
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            ToastUtil.showToast(context, "保存失败");
            return;
        }
        try {
            ContentValues values = new ContentValues();
            // The timestamp in the name keeps each saved file distinct.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "doctor_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // insert returns null when the row cannot be created, and that is reported as a
            // failure.
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                ToastUtil.showToast(context, "保存失败");
                return;
            }
            // try-with-resources closes the stream even if compress throws. Quality 100 is the
            // JPEG maximum.
            try (OutputStream os = context.getContentResolver().openOutputStream(uri)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            }
            ToastUtil.showToast(context, "已保存到相册");
        } catch (Exception e) {
            ToastUtil.showToast(context, "保存失败");
        }
    }

    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only fills in the dialer, so no call permission is needed. An empty number
        // is reported to the user instead.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(context, "暂无电话号码");
            return;
        }
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void copyString(String text, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // A null text, or a missing clipboard service, does nothing and shows no toast.
        if (cm != null && text != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
            ToastUtil.showToast(context, "复制成功");
        }
    }

    public static void showRpDialog(Context context, List<PatientBean.DataBean.OrderListNewBean.AdvicePrescription> list) {
        // A null or empty list shows a toast instead of an empty dialog.
        if (list == null || list.isEmpty()) {
            ToastUtil.showToast(context, "暂无处方笺");
            return;
        }
        new RpListDialog(context, list).show();
    }

    /**
     * 加入常用药，结果交给 listener.open；请求失败时 listener.end
     */
    public static void addCommonDrug(YyfActionImpl action, String goodsId, String doctorId, final OnOpenCommonDrugListener listener) {
        action.add_commonly_drug(goodsId, doctorId).setiRequestListener(commonDrugListener(listener));
    }

    public static void delCommonDrug(YyfActionImpl action, String goodsId, String doctorId, final OnOpenCommonDrugListener listener) {
        action.del_commonly_drug(goodsId, doctorId).setiRequestListener(commonDrugListener(listener));
    }

    /**
     * Add and delete share this adapter. The listener is called without a null check, so it must
     * not be null.
     */
    private static RequestBean.IRequestListener<BaseBean> commonDrugListener(final OnOpenCommonDrugListener listener) {
        // onError and onFailure both end in listener.end, so callers cannot tell a server error
        // from a transport failure.
        return new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String message, BaseBean res) {
                listener.open(res);
            }

            @Override
            public void onError(String message) {
                listener.end();
            }

            @Override
            public void onFailure(int code, String message) {
                listener.end();
            }
        };
    }

    /**
     * 预计到账日：提现时间（yyyy-MM-dd…）加 3 天，格式 yyyy-MM-dd
     */
    public static String AddTime(String withdrawalTime) {
        // Only the first ten characters are parsed, so any time part is ignored. Calendar.add
        // carries over month and year ends: the 30th of a 30-day month plus 3 days gives the 3rd
        // of the next month. Null or shorter input throws inside the try, and the input is
        // returned unchanged.
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(withdrawalTime.trim().substring(0, 10)));
            calendar.add(Calendar.DAY_OF_MONTH, 3);
            return format.format(calendar.getTime());
        } catch (Exception e) {
            return withdrawalTime;
        }
    }
}
