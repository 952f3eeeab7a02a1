/*
 * Boots the app's shared services when the process starts and offers static set-up helpers for
 * other code to call later. onCreate stores the singleton, starts ARouter, starts Alibaba cloud
 * push only if the stored "user_agree" flag is set, configures FileDownloader and caches the
 * screen size. initHx runs a chain of steps: EaseIM options and init, a connection listener,
 * EaseUI providers, message-row delegates, then EaseCallKit with a listener that fetches RTC
 * tokens and uid-to-account mappings on AsyncTasks. The static `application` field is read by
 * registerActivityLifecycleCallbacks and initCloudChannel, so those helpers (and initHx) need
 * onCreate to have run first.
 */
package com.dalveno.nethosp.doctor.base;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;

import androidx.multidex.MultiDex;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.cloud.EMHttpClient;
import com.hyphenate.easecallkit.EaseCallKit;
import com.hyphenate.easecallkit.base.EaseCallEndReason;
import com.hyphenate.easecallkit.base.EaseCallKitConfig;
import com.hyphenate.easecallkit.base.EaseCallKitListener;
import com.hyphenate.easecallkit.base.EaseCallKitTokenCallback;
import com.hyphenate.easecallkit.base.EaseCallType;
import com.hyphenate.easecallkit.base.EaseCallUserInfo;
import com.hyphenate.easecallkit.base.EaseGetUserAccountCallback;
import com.hyphenate.easecallkit.base.EaseUserAccount;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.delegate.EaseCustomAdapterDelegate;
import com.hyphenate.easeui.delegate.EaseExpressionAdapterDelegate;
import com.hyphenate.easeui.delegate.EaseFileAdapterDelegate;
import com.hyphenate.easeui.delegate.EaseImageAdapterDelegate;
import com.hyphenate.easeui.delegate.EaseLocationAdapterDelegate;
import com.hyphenate.easeui.delegate.EaseTextAdapterDelegate;
import com.hyphenate.easeui.delegate.EaseVideoAdapterDelegate;
import com.hyphenate.easeui.delegate.EaseVoiceAdapterDelegate;
import com.hyphenate.easeui.domain.EaseAvatarOptions;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.manager.EaseMessageTypeSetManager;
import com.hyphenate.easeui.model.EaseEvent;
import com.hyphenate.easeui.provider.EaseSettingsProvider;
import com.hyphenate.easeui.provider.EaseUserProfileProvider;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.push.EMPushConfig;
import com.hyphenate.push.EMPushHelper;
import com.hyphenate.push.EMPushType;
import com.hyphenate.push.PushListener;
import com.hyphenate.util.EMLog;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.mob.MobSDK;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.beans.ThreeEvent;
import com.dalveno.nethosp.doctor.httpapi.ContactUtil;
import com.dalveno.nethosp.doctor.hx.ChatPresenter;
import com.dalveno.nethosp.doctor.hx.UserActivityLifecycleCallbacks;
import com.dalveno.nethosp.doctor.hx.VideoCallActivity;
import com.dalveno.nethosp.doctor.hx.delegates.ChatConferenceInviteAdapterDelegate;
import com.dalveno.nethosp.doctor.hx.delegates.ChatDoctorsAdviceAdapterDelegate;
import com.dalveno.nethosp.doctor.hx.delegates.ChatRecallAdapterDelegate;
import com.dalveno.nethosp.doctor.hx.delegates.ChatVideoCallAdapterDelegate;
import com.dalveno.nethosp.doctor.hx.delegates.ChatVoiceCallAdapterDelegate;
import com.dalveno.nethosp.doctor.hx.livedatas.LiveDataBus;
import com.dalveno.nethosp.doctor.utils.AppConfig;
import com.dalveno.nethosp.doctor.utils.ShareUtil;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.smtt.sdk.QbSdk;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class BaseApplication extends Application {
    /**
     * Set at the start of onCreate and null before that. Static helpers that dereference it
     * (registerActivityLifecycleCallbacks, initCloudChannel) depend on that ordering.
     */
    private static BaseApplication application;
    /**
     * Created once at class load. The same object is registered with the application by
     * registerActivityLifecycleCallbacks and handed out by getLifecycleCallbacks, so both refer to
     * one tracker.
     */
    public static UserActivityLifecycleCallbacks mLifecycleCallbacks = new UserActivityLifecycleCallbacks();

    static {

        // Runs once when the class loads, before any screen inflates a SmartRefreshLayout. Layouts
        // that set no header or footer of their own get a ClassicsHeader or ClassicsFooter from
        // these creators.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Each time a header is made, the layout's primary and accent colours are set to
                // the white and color_333333 resources.
                layout.setPrimaryColorsId(R.color.white, R.color.color_333333);
                return new ClassicsHeader(context);
            }
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context);
            }
        });
    }

    public static boolean isDebug = true;
    public static String token = "";

    /**
     * Filled in by SysInI_init during onCreate. Both values read 0 before then.
     */
    public static int screenWidth;
    public static int screenHeight;

    // RTC token 获取地址
    private static String tokenUrl = "https://a1.easemob.com/token/rtcToken/v1";
    // Agora uid 与环信账号对应关系查询地址
    private static String uIdUrl = "https://a1.easemob.com/channel/mapper";


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so installing MultiDex here lets classes from
        // secondary dex files load in onCreate and in the helpers it calls.
        MultiDex.install(this);
    }

    /**
     * Initialises MobSDK, then registers the same WeChat app id and secret for three ShareSDK
     * platforms: chat, moments and favourites. "Enable" switches each one on. onCreate does not
     * call this, so callers must run it before any sharing.
     */
    public  static void initMob(Context context){
        MobSDK.init(context, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET");
        //初始化微信
        HashMap<String, Object> hashMapWechat = new HashMap<>();
        hashMapWechat.put("AppId", "YOUR_WECHAT_APP_ID");
        hashMapWechat.put("AppSecret", "YOUR_WECHAT_APP_SECRET");
        hashMapWechat.put("Enable", true);
        // Wechat.NAME is written fully qualified here, but it is the same imported class used for
        // the other two platforms.
        ShareSDK.setPlatformDevInfo(cn.sharesdk.wechat.friends.Wechat.NAME, hashMapWechat);

        //初始化朋友圈
        HashMap<String, Object> hashMapWechatMoments = new HashMap<>();
        hashMapWechatMoments.put("AppId", "YOUR_WECHAT_APP_ID");
        hashMapWechatMoments.put("AppSecret", "YOUR_WECHAT_APP_SECRET");
        hashMapWechatMoments.put("Enable", true);
        ShareSDK.setPlatformDevInfo(WechatMoments.NAME, hashMapWechatMoments);

        //初始化保存微信收藏
        HashMap<String, Object> hashMapWechatFavorite = new HashMap<>();
        hashMapWechatFavorite.put("AppId", "YOUR_WECHAT_APP_ID");
        hashMapWechatFavorite.put("AppSecret", "YOUR_WECHAT_APP_SECRET");
        hashMapWechatFavorite.put("Enable", true);
        ShareSDK.setPlatformDevInfo(WechatFavorite.NAME, hashMapWechatFavorite);
    }

    /**
     * Returns null if called before onCreate has assigned the instance.
     */
    public static BaseApplication getInstance() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else in onCreate, because initCloudChannel below reads the
        // static field.
        application = this;
        ARouter.init(this);

        ShareUtil shareUtil = new ShareUtil(BaseApplication.this);

        // Push set-up is gated on the persisted "user_agree" flag. When it is false, no
        // notification channel or push registration happens here, and another caller has to invoke
        // initCloudChannel later.
        boolean UserAgree = shareUtil.GetStatus("user_agree");
        if (UserAgree) {
            initCloudChannel();
        }
        // Both the connect and read timeouts are 60 * 1000 = 60,000 ms. commit() applies the
        // configuration to the FileDownloader instance set up from this application.
        FileDownloader.setupOnApplicationOnCreate(BaseApplication.this).connectionCreator(new FileDownloadUrlConnection.Creator(new FileDownloadUrlConnection.Configuration()
                .connectTimeout(60 * 1000) // set connection timeout.
                .readTimeout(60 * 1000) // set read timeout.
        )).commit();
        // Screen size is cached last, from the application context, into the static fields.
        SysInI_init();
    }
    public static void initHx(Context context) {

        // Registering the lifecycle callbacks uses the static application instance, so this whole
        // method must run after onCreate. Each call to initHx registers the same callback object
        // again.
        registerActivityLifecycleCallbacks();
        EMOptions options = new EMOptions();
        // 设置自动接受好友邀请
        options.setAcceptInvitationAlways(true);
        // 设置是否需要发送已读回执
        options.setRequireAck(false);
        // 设置是否需要发送回执，
        options.setRequireDeliveryAck(false);
        options.setFpaEnable(true);

        options.setEnableStatistics(true);
        // The app key set here is read back through getOptions().getAppKey() in
        // onRemoteUserJoinChannel when building the uid-mapping request.
        options.setAppKey("YOUR_EASEMOB_APP_KEY");
        boolean success = EaseIM.getInstance().init(context, options);
        // Everything below depends on EaseIM init succeeding. If it returns false, no connection
        // listener, EaseUI providers, message types or CallKit are set up.
        if (success) {
            //设置是否打开debug
            EMClient.getInstance().setDebugMode(true);

            // 连接监听
            EMConnectionListener connectionListener = new EMConnectionListener() {
                @Override
                public void onConnected() {
                }

                @Override
                public void onDisconnected(int error) {
                    // Removal of the account on the server and login from another device get the
                    // same handling: local data is cleared and an exit event is posted. Other
                    // disconnect codes are ignored.
                    if (error == EMError.USER_REMOVED) {
                        onCurrentAccountRemoved(context);
                    } else if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                        onCurrentAccountRemoved(context);
                    }
                }
            };
            // The listener is added before the UI, message types and CallKit, so a forced
            // disconnect during their set-up is still handled.
            EMClient.getInstance().addConnectionListener(connectionListener);
            //初始化EaseUI
            initEaseUI(context);
            //注册消息回复扩展所有类型的消息类型
            registerConversationType();
            //启动音视频通话
            //EaseCallKitConfig 是CallKit的ui配置构造类
            InitCallKit(context);
        }


    }

    public static void registerConversationType() {
        // Registers the chat row delegates: the EaseUI ones for expressions, files, images,
        // location, video and voice, plus the app's own conference, recall, call, doctor's-advice
        // and custom types. EaseTextAdapterDelegate is not added to the list but set as the
        // default type.
        EaseMessageTypeSetManager.getInstance()
                .addMessageType(EaseExpressionAdapterDelegate.class)
                .addMessageType(EaseFileAdapterDelegate.class)
                .addMessageType(EaseImageAdapterDelegate.class)
                .addMessageType(EaseLocationAdapterDelegate.class)
                .addMessageType(EaseVideoAdapterDelegate.class)
                .addMessageType(EaseVoiceAdapterDelegate.class)
                .addMessageType(ChatConferenceInviteAdapterDelegate.class)
                .addMessageType(ChatRecallAdapterDelegate.class)
                .addMessageType(ChatVideoCallAdapterDelegate.class)
                .addMessageType(ChatVoiceCallAdapterDelegate.class)
                .addMessageType(ChatDoctorsAdviceAdapterDelegate.class)
                .addMessageType(EaseCustomAdapterDelegate.class)
                .setDefaultMessageType(EaseTextAdapterDelegate.class);
    }

    /**
     * 初始化音视频
     */
    public static void InitCallKit(Context context) {
         EaseCallKitConfig callKitConfig = new EaseCallKitConfig();
         // Call timeout is 30 * 1000L = 30,000 ms.
         callKitConfig.setCallTimeOut(30*1000L);

         callKitConfig.setAgoraAppId("YOUR_AGORA_APP_ID");
         // 打开Token鉴权时需要设置此值
         callKitConfig.setEnableRTCToken(true);
         // CallKit is initialised with the config first. The custom VideoCallActivity class and
         // the event listener are only registered after that.
         EaseCallKit.getInstance().init(context, callKitConfig);
         // 自定义呼叫页面
         EaseCallKit.getInstance().registerVideoCallClass(VideoCallActivity.class);

         // The context passed in is captured by the listener and reused later for profile lookups
         // in token and uid callbacks.
         addCallkitListener(context);
    }
    /**
     * 给CallKit添加事件监听
     * @param context
     */
    public static void addCallkitListener(Context context) {
        //注册事件监听
        EaseCallKitListener callKitListener = new EaseCallKitListener() {
            @Override
            public void onEndCallWithReason(EaseCallType callType, String channelName, EaseCallEndReason reason, long callTime) {
                //callType 区分单人 多人
                //channelName 是频道名
                //reason 是结束原因
                //callTime 是通话时长
                EMLog.d("TAG", "onEndCallWithReason"
                        + (callType != null ? callType.name() : " callType is null ")
                        + " reason:" + reason + " time:" + callTime);
            }

            @Override
            public void onInviteUsers(Context context, String[] users, JSONObject ext) {
            }

            @Override
            public void onGenerateToken(String userId, String channelName, String appKey, EaseCallKitTokenCallback token) {
                //根据自己的需求获取Token,再配置给SDK去使用
                EMLog.d("TAG", "onGenerateToken"
                        + " userId:" + userId
                        + " channelName:" + channelName
                        + " appKey:" + appKey);


                //从服务器获取token
                String request = tokenUrl+"?";
                request += "userAccount=";
                request += userId;
                request += "&channelName=";
                request += channelName;
                request += "&appkey=";
                request += appKey;
                // The CallKit callback is handed to getRtcToken, which answers it from
                // onPostExecute on the main thread.
                getRtcToken(context,request,token);
            }

            @Override
            public void onReceivedCall(EaseCallType callType, String from, JSONObject ext) {
                //处理收到的来自from用户的callType类型通话
                EMLog.d("TAG", "onRecivedCall"+ callType.name() + " fromUserId:" + from);
            }

            @Override
            public void onCallError(EaseCallKit.EaseCallError type, int errorCode, String description) {
                //callkit 呼叫过程中各种异常处理
                EMLog.d("TAG", "onCallError"+ errorCode + " description:" + description);
            }

            // Posts two events on LiveDataBus, so observers of "message_change" and
            // "send_video_voice_message" can refresh once the invite message has gone out.
            @Override
            public void onInViteCallMessageSent() {
                // 当发送完邀请消息后会回调此方法，可以在这里更新会话列表页面
                LiveDataBus.get().with("message_change").postValue(new EaseEvent("message_change", EaseEvent.TYPE.MESSAGE));
                LiveDataBus.get().with("send_video_voice_message").postValue(new EaseEvent("send_video_voice_message", EaseEvent.TYPE.MESSAGE));
            }

            @Override
            public void onRemoteUserJoinChannel(final String channelName, String userName, final int uid, final EaseGetUserAccountCallback handle) {
                //如果需要显示用户昵称和头像,需要实现此回调
                if (userName != null && !userName.isEmpty()) {

                    // Display info is registered before answering, so CallKit already has the
                    // nickname and avatar when it receives the account.
                    setEaseCallKitUserInfo(context,userName);

                    EaseUserAccount account = new EaseUserAccount(uid,userName);
                    List<EaseUserAccount> accountList = new ArrayList<>();
                    accountList.add(account);
                    handle.onUserAccount(accountList);
                } else {
                    //从服务器获取Agora用户和环信的对应关系
                    String request = uIdUrl+"?";
                    request += "channelName=";
                    request += channelName;
                    request += "&userAccount=";
                    request += EMClient.getInstance().getCurrentUser();
                    request += "&appkey=";
                    request += EMClient.getInstance().getOptions().getAppKey();
                    getUserIdAgoraUid(context,uid,request,handle);
                }

            }
        };

        EaseCallKit.getInstance().setCallKitListener(callKitListener);
    }

    /**
     * Sends an authenticated GET on an AsyncTask worker and handles the result on the main thread.
     * A HyphenateException leads to a null result, reported as onSetToken(null, 0). Status 200
     * with a body is parsed for accessToken and agoraUserId and passed to onSetToken. Status 200
     * with an empty body, or any other status, goes to onGetTokenError with the status and body.
     * If the body cannot be parsed or lacks either field, the inner catch is reached and neither
     * callback method is called.
     */
    public static void getRtcToken(Context context,String address, EaseCallKitTokenCallback callback) {
        AsyncTask<String, Void, Pair<Integer, String>> task = new AsyncTask<String, Void, Pair<Integer, String>>() {
            @Override
            protected Pair<Integer, String> doInBackground(String... args) {
                try {
                    // Uses the captured `address` instead of args. execute(address) passes the
                    // same string anyway.
                    return EMHttpClient.getInstance().sendRequestWithToken(address, null, EMHttpClient.GET);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Pair<Integer, String> value) {

                if (value != null) {
                    try {
                        // value.first is an Integer, and comparing it with the int literal 200
                        // unboxes it, so this is a numeric comparison.
                        if(value.first == 200) {
                            String jsonString = value.second;
                            if (jsonString != null && jsonString.length() > 0) {

                                try{
                                    JSONObject object = new JSONObject(jsonString);
                                    String accessToken = object.getString("accessToken");
                                    int uid = object.getInt("agoraUserId");

                                    // The logged-in user's own nickname and avatar are registered
                                    // before the token is handed over.
                                    setEaseCallKitUserInfo(context,EMClient.getInstance().getCurrentUser());

                                    callback.onSetToken(accessToken,uid);

                                } catch (Exception e) {
                                    e.getStackTrace();
                                }

                            } else {
                                callback.onGetTokenError(value.first,value.second);
                            }
                        } else {
                            callback.onGetTokenError(value.first,value.second);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {

                    // A failed request is reported through onSetToken with a null token and uid 0,
                    // not through onGetTokenError.
                    callback.onSetToken(null,0);
                }
            }
        };

        task.execute(address);
    }


    /**
     * Same request pattern as getRtcToken, but expects {"result":{uid:account,...}} with uids as
     * decimal string keys. For example, {"result":{"123":"doc01","678":"pat02"}} with uId 678
     * yields two accounts and registers display info for pat02 only. A non-numeric key throws
     * inside the inner try, and then no callback is made.
     */
    public static void getUserIdAgoraUid(Context context,int uId, String address, EaseGetUserAccountCallback handle) {
        AsyncTask<String, Void, Pair<Integer, String>> task = new AsyncTask<String, Void, Pair<Integer, String>>() {
            @Override
            protected Pair<Integer, String> doInBackground(String... args) {
                try {
                    return EMHttpClient.getInstance().sendRequestWithToken(address, null, EMHttpClient.GET);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Pair<Integer, String> value) {

                if (value != null) {
                    try {
                        if(value.first == 200) {
                            String jsonString = value.second;
                            List<EaseUserAccount> result = new ArrayList<>();
                            if (jsonString != null && jsonString.length() > 0) {

                                try{
                                    JSONObject object = new JSONObject(jsonString);
                                    JSONObject members = object.getJSONObject("result");
                                    Iterator iterator = members.keys();
                                    while (iterator.hasNext()) {
                                        String key = (String) iterator.next();
                                        // Integer.valueOf is unboxed to int, so the userId == uId
                                        // check below compares values.
                                        int userId = Integer.valueOf(key);
                                        String userAccount = members.optString(key);
                                        //设置登录者头像昵称
                                        if (userId == uId) {
                                            setEaseCallKitUserInfo(context,userAccount);
                                        }
                                        EaseUserAccount account = new EaseUserAccount(userId, userAccount);
                                        result.add(account);
                                    }
                                    handle.onUserAccount(result);

                                } catch (Exception e) {
                                    e.getStackTrace();
                                }

                            } else {
                                handle.onSetUserAccountError(value.first,value.second);
                            }
                        } else {
                            handle.onSetUserAccountError(value.first,value.second);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {

                    // A request that threw is reported with code 100 and the text "response is
                    // null".
                    handle.onSetUserAccountError(100,"response is null");
                }
            }
        };

        task.execute(address);

    }

    /**
     * 设置用户信息，用于通话显示
     * @param userAccount
     */
    public static void setEaseCallKitUserInfo(Context context,String userAccount) {
        // Registered under the account name passed in. getUserInfo never returns null here,
        // because an unknown account gets a name-only EaseUser.
        EaseUser easeUser = getUserInfo(context,userAccount);
        EaseCallUserInfo userInfo = new EaseCallUserInfo();
        if (easeUser != null) {
            userInfo.setNickName(easeUser.getNickname());
            userInfo.setHeadImage(easeUser.getAvatar());
        }
        EaseCallKit.getInstance().getCallKitConfig().setUserInfo(userAccount,userInfo);

    }
    /**
     * 获取用户的昵称头像信息
     * @param username
     * @return
     */
    public static  EaseUser getUserInfo(Context context,String username) {
        // The logged-in account takes its nickname and avatar from AppConfig's stored doctor name
        // and avatar, not from the contact list.
        if(username.equals(EMClient.getInstance().getCurrentUser())) {
            EaseUser easeUser = new EaseUser();
            easeUser.setNickname(AppConfig.getDocName(context));
            easeUser.setAvatar(AppConfig.getDocAva(context));
            return easeUser;
        }
        // Other accounts are looked up in SystemHelper's contact list. A miss becomes a new
        // EaseUser built only from the username.
        EaseUser easeUser = SystemHelper.getContactList(context).get(username);
        if(easeUser == null && easeUser == null) {
            easeUser = new EaseUser(username);
        }
        return easeUser;
    }


    /**
     * 监听当前账号在其它设备登录或此账号在服务器上被删除时会回调此方法
     */
    public static void onCurrentAccountRemoved(Context context) {
        // Local data is cleared first, then "home_exit_account" is posted on EventBus for
        // subscribers to react to.
        SystemHelper.clearAll(context,false);
        EventBus.getDefault().post(new ThreeEvent("home_exit_account"));
    }

    /**
     * 初始化push
     * 辅助进程无需注册回调
     */
    public static void initPush(Context context) {
        // 注册推送监听
        if(EaseIM.getInstance().isMainProcess(context)) {
            // The listener only logs. isSupportPush passes the decision back to the default
            // PushListener logic unchanged.
            EMPushHelper.getInstance().setPushListener(new PushListener() {
                @Override
                public void onError(EMPushType pushType, long errorCode) {
                    EMLog.e("PushClient", "Push client occur a error: " + pushType + " - " + errorCode);
                }

                @Override
                public boolean isSupportPush(EMPushType pushType, EMPushConfig pushConfig) {
                    EMLog.e("PushClient", "Push client occur a isSupportPush: " + pushType + " - ");
                    return super.isSupportPush(pushType, pushConfig);
                }
            });
        }

    }

    /**
     * 初始化EaseUI
     */
    public static void initEaseUI(Context context) {
        // The notify, sound and vibrate checks each return false only for a null message and true
        // for any other. The speaker is always reported as open.
        EaseIM.getInstance().setSettingsProvider(new EaseSettingsProvider() {
            @Override
            public boolean isMsgNotifyAllowed(EMMessage message) {
                if(message == null) {
                    return false;
                }
                return true;
            }

            @Override
            public boolean isMsgSoundAllowed(EMMessage message) {
                if(message == null) {
                    return false;
                }
                return true;
            }

            @Override
            public boolean isMsgVibrateAllowed(EMMessage message) {
                if(message == null) {
                    return false;
                }
                return true;
            }

            @Override
            public boolean isSpeakerOpened() {
                return true;
            }
        });
        // The ChatPresenter singleton is added to EaseIM here.
        EaseIM.getInstance().addChatPresenter(ChatPresenter.getInstance());
        // 设置头像
        EaseIM.getInstance().setAvatarOptions(getAvatarOptions());
        // Chat screens resolve profiles through getUserInfo with the context captured by initHx,
        // so chat and calls show the same nickname and avatar.
        EaseIM.getInstance().setUserProvider(new EaseUserProfileProvider() {

            @Override
            public EaseUser getUser(String username) {
                return getUserInfo(context,username);
            }
        });
    }

    public static EaseAvatarOptions getAvatarOptions() {
        // A new options object is built on each call. Only the shape is set, so other avatar
        // settings stay at the library defaults.
        EaseAvatarOptions avatarOptions = new EaseAvatarOptions();
        avatarOptions.setAvatarShape(1);
        return avatarOptions;
    }

    public static void initFile(){
        try {
            // Creates ContactUtil.DOWN_PATH and any missing parent directories. The mkdirs result
            // and any exception are discarded, so the method returns normally whether or not the
            // directory exists afterwards.
            File downloadFile = new File(ContactUtil.DOWN_PATH);
            if (!downloadFile.exists()) {
                downloadFile.mkdirs();
            }
        }catch (Exception e){

        }
    }

    private void SysInI_init() {
        // Pixel width and height come from SystemHelper's DisplayMetrics and are stored in the
        // shared static fields.
        DisplayMetrics speech = SystemHelper.getScreenInfo(getApplicationContext());
        screenWidth = speech.widthPixels;
        screenHeight = speech.heightPixels;
    }

    public static void registerActivityLifecycleCallbacks() {
        // Throws if application is still null, that is, if called before onCreate.
        application.registerActivityLifecycleCallbacks(mLifecycleCallbacks);
    }

    public static UserActivityLifecycleCallbacks getLifecycleCallbacks() {
        return mLifecycleCallbacks;
    }


    /**
     * These instance accessors read and write the static fields, so every caller shares one pair
     * of values. A setter overwrites what SysInI_init stored.
     */
    public int getScreenWidth() {

        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {

        BaseApplication.screenWidth = screenWidth;
    }

    public int getScreenHeight() {

        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {

        BaseApplication.screenHeight = screenHeight;
    }

    /**
     * Starts X5 web-core initialisation. Both callbacks only log whether the core and the view
     * finished setting up. Allowing downloads without Wi-Fi is set after the init call is made.
     */
    public static void initWebX5(Context thisContext) {
        /**
         * 初始化X5
         */
        QbSdk.initX5Environment(thisContext, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                Log.e("error", "x5succ");
            }

            @Override
            public void onViewInitFinished(boolean b) {
                Log.e("error", "x5iewInitF" + b);
            }
        });

        /**
         * 设置不用连接wifi也可以下载x5内核
         */
        QbSdk.setDownloadWithoutWifi(true);
    }
    //腾讯bugly更新
    public static void initBuglyUpdata(Context thisContext) {
        /***** Beta高级设置 *****/
        /**
         * true表示app启动自动初始化升级模块；
         * false不好自动初始化
         * 开发者如果担心sdk初始化影响app启动速度，可以设置为false，
         * 在后面某个时刻手动调用
         */
        Beta.autoInit = true;

        /**
         * true表示初始化时自动检查升级;
         * false表示不会自动检查升级,需要手动调用Beta.checkUpgrade()方法
         */
        Beta.autoCheckUpgrade = true;

        /**
         * 设置启动延时为1s，APP启动1s后初始化SDK，避免影响APP启动速度;
         */
        Beta.initDelay = 1 * 1000;

        /**
         * 设置通知栏大图标，largeIconId为项目中的图片资源;
         */
        Beta.largeIconId = R.mipmap.logo;

        /**
         * 设置状态栏小图标，smallIconId为项目中的图片资源Id;
         */
        Beta.smallIconId = R.mipmap.logo;

        /**
         * 设置更新弹窗默认展示的banner，defaultBannerId为项目中的图片资源Id;
         * 当后台配置的banner拉取失败时显示此banner，默认不设置则展示“loading“;
         */
        Beta.defaultBannerId = R.mipmap.logo;

        /**
         * 设置sd卡的Download为更新资源保存目录;
         * 后续更新资源会保存在此目录，需要在manifest中添加WRITE_EXTERNAL_STORAGE权限;
         */
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        /**
         * 点击过确认的弹窗在APP下次启动自动检查更新时不再显示;
         */
        Beta.showInterruptedStrategy = false;


        /***** 统一初始化Bugly产品，包含Beta *****/
        Bugly.init(thisContext, "YOUR_BUGLY_APP_ID", false);
    }
    /**
     * 消息推送服务-阿里云
     * 初始化云推送
     */

    public static void initCloudChannel() {
        // 创建notificationChannel

        application.createNotificationChannel();

        // Uses the static application instance, so initCloudChannel must not run before onCreate
        // has assigned it.
        PushServiceFactory.init(application);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();

        pushService.setLogLevel(2);
        // The registration result is only logged. Neither success nor failure is stored or passed
        // back to the caller.
        pushService.register(application, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.i("pushService","init cloudchannel success");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.e("pushService","init cloudchannel failed -- errorcode:"+errorCode+" -- errorMessage:"+errorMessage);
            }
        });
        // The HuaWeiRegister and MiPushRegister helpers are registered after the main cloud push
        // service.
        HuaWeiRegister.register(application);
        MiPushRegister.register(application, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY"); // 初始化小米辅助推送
    }

    // 兼容8.0创建通道
    private void createNotificationChannel() {
        // 创建NotificationChannel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Only runs on API 26 and above, so nothing is created on older devices. The channel
            // has the fixed id "1" and high importance.
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel mNotificationChannel = new NotificationChannel("1", "notification channel", NotificationManager.IMPORTANCE_HIGH);
            mNotificationChannel.setDescription("notification description");
            mNotificationChannel.enableLights(true);
            mNotificationChannel.setLightColor(Color.RED);
            mNotificationChannel.enableVibration(true);
            // Android reads this pattern as alternating off and on times in milliseconds: wait
            // 100, vibrate 200, then pause 300.
            mNotificationChannel.setVibrationPattern(new long[]{100, 200, 300});
            notificationManager.createNotificationChannel(mNotificationChannel);
        }
    }
}
