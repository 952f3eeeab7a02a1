/*
 * Base screen that every activity in the doctor app extends. onCreate runs a fixed sequence: the
 * subclass's initVars, reading the "datas" bundle, loading the shared base layout, inflating the
 * subclass layout into its main area, setting up the status bar, wiring the toolbar, the
 * subclass's init, and finally a network check. The class also keeps the activity registered with
 * ActivityManager, guards navigation with a shared double-click timer, and swaps between the
 * content area and a "no content" panel whose retry button calls back into the subclass. It also
 * manages one loading dialog and one toast per screen and resets resource configuration so system
 * font scaling is ignored.
 */
package com.dalveno.nethosp.doctor.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.hyphenate.easeui.utils.StatusBarCompat;
import com.jaeger.library.StatusBarUtil;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.utils.LoadingDialog;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.utils.ToastUtil;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * activity样式
     * @return
     */
    public abstract int setLayout();
    /**
     *  初始化数据
     */
    public abstract void initVars();
    /**
     * 初始化控件
     */
    public abstract void init();
    /**
     * 刷新界面
     */
    public abstract void loadData();
    /**
     * 刷新按钮点击事件监听
     */
    public abstract OnLoadingAgainClickListener setOnLoadingAgainClickListener();
    /**
     * 设置标题
     */
    public abstract String setTopTitle();

    //view
    public Activity activity;
    /**
     * Toolbar views are looked up only in init_title, which runs partway through onCreate, so
     * these fields and their getters are null until then.
     */
    private RelativeLayout activity_main_toolbar;
    public TextView top_title;
    private RelativeLayout const_toolbar;
    private TextView right_title;
    private ImageView right_img2, right_img3, right_img4;
    //no content view
    private View no_content_layout;
    private Button loading_again;
    private TextView NoContent_text;
    private LinearLayout main_layout;
    private View common_title;
    private View v_title_divide;

    /**
     * Root of the subclass layout, inflated into main_layout. ButterKnife binds against it, so
     * subclass-bound views must live in that layout.
     */
    private View view;


    //数据
    public Bundle bundle;

    //toast
    private Toast toast;
    //上一次点击时间
    private static long lastClickTime;
    //默认两次点击的间隔
    private static final int SPACE_TIME = 1000;
    //点击监听
    private  OnLoadingAgainClickListener onLoadingAgainClickListener;
    /**
     * Fixed request code used by openActivityForResult(Class, Bundle); the int overload takes its
     * own code instead.
     */
    public final int REQUESTCODE = 12;

    //dialog
    public LoadingDialog loading_dialog = null;
    private BackLinstener backLinstener;
    /**
     * Read in onCreate right after initVars, so a subclass must call setFake(true) from initVars
     * or earlier for the theme and status-bar choice to take effect.
     */
    private boolean isFake = false;

    private View mFakeStatusBar;

    //再次加载时刷新界面
    public OnLoadingAgainClickListener loadingAgainListener = new OnLoadingAgainClickListener() {
        @Override
        public void onLoadAgain() {
            loadData();
        }
    };

    public boolean isFake() {
        return isFake;
    }

    public void setFake(boolean fake) {
        isFake = fake;
    }


    /**
     *  初始化核心业务事件
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVars runs before bundle is filled below, so on a first launch the bundle field is
        // still null inside initVars. It must also run before the isFake check.
        initVars();
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);   //竖屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ActivityManager.getInstance().addActivity(this);
        // setTheme here comes before setContentView, which is required for the theme to apply to
        // the inflated views.
        if (isFake){
            setTheme(R.style.ActivityTheme);
        }

        //数据
        try {
            // A saved state wins over the launching intent, so a recreated activity keeps the
            // bundle it stored in onSaveInstanceState under the same "datas" key. Any exception is
            // swallowed and leaves bundle null.
            if (savedInstanceState != null) {
                bundle = savedInstanceState.getBundle("datas");
            } else {
                bundle = getIntent().getBundleExtra("datas");
            }
        } catch (Exception e) {

        }
        activity = this;
        setContentView(R.layout.activity_baselayout);
        mFakeStatusBar = findViewById(R.id.fake_status_bar);
        main_layout = (LinearLayout) findViewById(R.id.main_layout);
        no_content_layout = findViewById(R.id.NoContent);
        common_title = findViewById(R.id.common_title);
        v_title_divide = findViewById(R.id.v_title_divide);
        loading_again = (Button) findViewById(R.id.loading_again);
        NoContent_text = (TextView) findViewById(R.id.NoContent_text);
        loading_again.setOnClickListener(this);
        // Passing main_layout as the root makes View.inflate attach the subclass layout and return
        // main_layout itself.
        view = View.inflate(this, setLayout(), main_layout);
        ButterKnife.bind(this,view);

        // Fake mode lets the root view fit system windows with a white status bar. Otherwise the
        // layout's own fake bar is sized to the status-bar height, shown, and paired with a white
        // status bar and dark icons.
        if (isFake){
            setFitSystemForTheme(true);
        }else {
            SystemHelper.getStatusHeight(this,mFakeStatusBar);
            isShowFakeBar(true);
            StatusBarUtil.setLightMode(this);
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white),0);
        }
        init_title(setTopTitle());
        // The retry listener is fetched before init, so init can rely on it being set, and it is
        // read only once. A listener returned later is not picked up.
        onLoadingAgainClickListener = setOnLoadingAgainClickListener();
        init();
        // A failed network check right away hides the content and shows the no-content panel.
        checkNewWotrk();

    }

    /**
     * 销毁控件
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters first, then swaps in a placeholder layout and binds ButterKnife again
        // against the old subclass view.
        ActivityManager.getInstance().RemoveActivity(this);
        setContentView(R.layout.text_no_content);
        ButterKnife.bind(this,view);
    }

    @Override
    protected void onResume() {
        // ActivityManager is told about the resume before super.onResume and about the pause
        // before super.onPause.
        ActivityManager.getInstance().onActivityResumed(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        ActivityManager.getInstance().onActivityPaused(this);
        if (toast != null) {
            toast.cancel();
        }
        super.onPause();

    }

    /**
     * 此方法在onCreate中被调用
     */
    public void checkNewWotrk() {
        if (!SystemHelper.checkNewWork(this)) {
            setNoContentVisible(true);
        }
    }

    /**
     * 再次加载
     */
    public void loadAagin() {
        if (SystemHelper.checkNewWork(this)) {
            setNoContentVisible(false);
        } else {
            setNoContentVisible(true);
        }
    }

    /**
     * Returns true when the previous call came at most SPACE_TIME ms earlier. The timestamp is
     * updated on every call, even a rejected one. Example: calls at 0, 800 and 1600 ms give false,
     * true, true, because each gap is 800 ms. Because the field starts at 0, the first call in a
     * process returns false.
     */
    public static boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        boolean isClick2;
        if (currentTime - lastClickTime > SPACE_TIME) {
            isClick2 = false;
        } else {
            isClick2 = true;
        }
        lastClickTime = currentTime;
        return isClick2;
    }

    /**
     * 开启Activity,传递参数
     *
     * @param mClass
     * @param data   value
     */
    public void openActivity(Class<?> mClass, String data) {
        // The call is dropped silently when it falls inside the double-click window.
        if (!isDoubleClick()) {
            Intent mIntent = new Intent();
            mIntent.setClass(this, mClass);
            // 添加想要传递的值
            mIntent.putExtra("data", data);
            startActivity(mIntent);
        }
    }

    /**
     * 开启Activity,传递参数
     *
     * @param mClass
     * @param data   value
     * @param data2  value2
     */
    public void openActivity(Class<?> mClass, String data, String data2) {
        if (!isDoubleClick()) {
            Intent mIntent = new Intent();
            mIntent.setClass(this, mClass);
            // 添加想要传递的值
            mIntent.putExtra("data", data);
            mIntent.putExtra("data2", data2);
            startActivity(mIntent);
        }
    }

    /**
     * 打开Activity
     *
     * @param mClass
     */
    public void openActivity(Class mClass) {
        if (!isDoubleClick()) {
            Intent mIntent = new Intent();
            mIntent.setClass(this, mClass);
            startActivity(mIntent);
        }
    }

    /**
     * 打开要传递数据的Activity
     *
     * @param mClass    跳转类
     * @param mBundle   传递bundle
     */
    public void openActivity(Class<?> mClass, Bundle mBundle) {
        if (!isDoubleClick()) {
            Intent mIntent = new Intent(this, mClass);
            // A null bundle starts the activity with no extras, so the target's bundle field stays
            // null.
            if (mBundle != null) {
                // The bundle travels under "data" and under "datas", which onCreate reads, so a
                // target built on this class finds it in its bundle field.
                mIntent.putExtra("data", mBundle);
                mIntent.putExtra("datas", mBundle);
            }
            startActivity(mIntent);
        }
    }

    /**
     * Unlike the other openActivity variants, this does not check isDoubleClick, so rapid taps can
     * start the target more than once.
     */
    public void openActivityForResult(Class<?> mClass, Bundle mBundle) {
        Intent mIntent = new Intent(this, mClass);
        if (mBundle != null) {
            mIntent.putExtra("data", mBundle);
            mIntent.putExtra("datas", mBundle);
        }
        startActivityForResult(mIntent, REQUESTCODE);
    }

    /**
     * 打开要返回值的Activity
     * @param mClass 跳转类
     * @param requestcode 请求码
     */
    public void openActivityForResult(Class<?> mClass, int requestcode) {
        if (!isDoubleClick()) {
            Intent mIntent = new Intent(this, mClass);
            startActivityForResult(mIntent, requestcode);
        }
    }

    /**
     * GONE rather than INVISIBLE, so the space reserved for the fake bar collapses.
     */
    public void isShowFakeBar(boolean isShow){
        if(isShow){
            mFakeStatusBar.setVisibility(View.VISIBLE);
        }else {
            mFakeStatusBar.setVisibility(View.GONE);
        }
    }

    /**
     * 是否需要状态栏根据主题
     */
    public void setFitSystemForTheme(boolean fitSystemForTheme) {
        //再根据主题自定义状态栏颜色
        setFitSystemForTheme(fitSystemForTheme, "#ffffff");
        //根据背景字体改变
        setStatusBarTextColor(false);
    }

    /**
     * The flag is inverted before it is passed on. The argument false asks StatusBarCompat for a
     * light status bar, meaning dark icons.
     */
    public void setStatusBarTextColor(boolean isLight) {
        StatusBarCompat.setLightStatusBar(this, !isLight);
    }


    /**
     * 是否需要状态栏根据主题
     *
     * @param fitSystemForTheme
     */
    public void setFitSystemForTheme(boolean fitSystemForTheme, String color) {
        //是否填充到statusbar
        setFitSystem(fitSystemForTheme);
        //沉浸式状态。可以通过改变color来改变状态栏颜色 使用这个方法statusbar会自动填充到状态栏
        StatusBarCompat.compat(this, Color.parseColor(color));
    }

    /**
     * 是否需要状态栏根据主题
     *
     * @param fitSystemForTheme
     */
    public void setFitSystem(boolean fitSystemForTheme) {
        //判断是否4.4 大于等于4.4
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            //设置哦window flag
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Only the first child of android.R.id.content is marked, which is the root of the base
        // layout set in onCreate.
        if (fitSystemForTheme) {
            //类似fitSystem属性，但是是android原生属性
            ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
            View rootView = contentView.getChildAt(0);
            if (rootView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                rootView.setFitsSystemWindows(true);
            }
        }

        // On API 21 and later the translucent flag is cleared and the content is laid out under
        // the status bar. The window then draws the bar background itself, so its colour can be
        // set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    public void isShowTitleDivide(boolean isShow) {
        if (isShow)
            v_title_divide.setVisibility(View.VISIBLE);
        else
            v_title_divide.setVisibility(View.GONE);
    }

    /**
     * Hides the fake bar and colours the real status bar with R.color.vifrification using dark
     * mode.
     */
    public void setTransFake() {
        isShowFakeBar(false);
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.vifrification),0);
    }
    /**
     * type 0 selects dark mode and any other value selects light mode. color is a colour resource
     * id, not a colour value.
     */
    public void setTransFake(int type,int color) {
        isShowFakeBar(false);
        if (type == 0) {
            StatusBarUtil.setDarkMode(this);
        } else {
            StatusBarUtil.setLightMode(this);
        }
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, color),0);
    }
    public void setFakeBarLightColor(int colorId){
        isShowFakeBar(true);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, colorId),0);
    }
    public void setFakeBarDarkColor(int colorId){
        isShowFakeBar(true);
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, colorId),0);
    }


    public Bundle getBundle() {
        return bundle;
    }

    /**
     * commitAllowingStateLoss lets this run after onSaveInstanceState without throwing, but the
     * change may be lost if the activity is recreated.
     */
    public void addFragment(int contain, Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(contain, fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Null entries are skipped, so an array of fragments that are only partly created can be
     * passed as is.
     */
    public void hideAllFragment(Fragment[] mFragments) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            if (mFragments[i] != null)
                transaction.hide(mFragments[i]);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // When no bundle was received, nothing is saved, and a recreated activity falls back to
        // the intent extras.
        if (bundle == null)
            return;
        outState.putBundle("datas", bundle);
    }

    /**
     * 无内容显示与否
     *
     * @param isVisible true显示无内容，false内容显示
     */
    public void setNoContentVisible(boolean isVisible) {
        if (isVisible) {
            main_layout.setVisibility(View.GONE);
            no_content_layout.setVisibility(View.VISIBLE);
        } else {
            main_layout.setVisibility(View.VISIBLE);
            no_content_layout.setVisibility(View.GONE);
        }
    }

    /**
     * 无内容显示与否
     *
     * @param isVisible true显示无内容，false内容显示
     * @param content 无内容时的提示文字
     */
    public void setNoContentVisible(boolean isVisible, String content) {
        // The text is changed only when showing the panel. Hiding it keeps the last text for the
        // next time.
        if (isVisible) {
            main_layout.setVisibility(View.GONE);
            NoContent_text.setText(content);
            no_content_layout.setVisibility(View.VISIBLE);
        } else {
            main_layout.setVisibility(View.VISIBLE);
            no_content_layout.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏标题栏
     */
    public void setNoTitleBar() {
        if (common_title != null)
            common_title.setVisibility(View.GONE);
    }

    public boolean isDestroy(Activity mActivity) {
        // isDestroyed exists only from API 17, so older devices rely on null and isFinishing
        // alone.
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else
            return false;
    }

    //显示加载框
    public void onDialogStart() {
        try {
            // A new dialog is created only when none exists or the current one is hidden, so
            // nested calls while loading show a single dialog. Exceptions from showing it are
            // swallowed.
            if (loading_dialog == null || !loading_dialog.isShowing()) {
                loading_dialog = new LoadingDialog(this);
                loading_dialog.setText(getString(R.string.dialog_loading));
                loading_dialog.show();
            }
        }catch (Exception e){
            
        }

    }

    public void setTrans() {
        getWindow().getDecorView().setBackgroundColor(0);
    }

    //显示加载框
    public void onDialogStart(boolean unCanCancel) {
        try {
            // Unlike the no-argument version, this always makes and shows a new dialog. Any dialog
            // already held in the field is dismissed first.
            if (loading_dialog != null)
                loading_dialog.dismiss();
            loading_dialog = new LoadingDialog(this);
            loading_dialog.setText(getString(R.string.dialog_loading));
            if (unCanCancel) {
                loading_dialog.setCancelable(false);
                loading_dialog.setCanceledOnTouchOutside(false);
            }
            loading_dialog.show();
        }catch (Exception e){

        }
    }

    //关闭加载框
    public void onDialogEnd() {
        try {
            // Only dismisses. The field keeps the old dialog, which onDialogStart() detects
            // through isShowing.
            if (loading_dialog != null)
                loading_dialog.dismiss();
        }catch (Exception e){
    
        }

    }

    @Override
    public Resources getResources() {
        // Every call resets the configuration to defaults, fontScale included, so text keeps its
        // default size whatever the system font setting is.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A non-default font scale is undone at once by resetting resources before the framework
        // handles the change.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }


    /**
     * 关闭键盘
     */
    public void closeKeyBoard() {
        // Nothing happens when no view has focus, because there is no window token to hide the
        // keyboard from.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        if (this.getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the whole window, from 0.0 for fully transparent to 1.0 for opaque.
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }


    /**
     * Creates and labels a dialog without showing it. The caller owns showing and dismissing it.
     */
    public static LoadingDialog loadingDialog(Context mcontext, String progressText) {
        LoadingDialog loading_dialog = new LoadingDialog(mcontext);
        loading_dialog.setText(progressText);
        return loading_dialog;
    }

    public void showToast(Context context, String message) {
        // A null context or message is ignored. Each call replaces the stored toast, so onPause
        // cancels only the latest one.
        if (context == null) {
            return;
        }

        if (message == null) {
            return;
        }
        try {
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
        } catch (Exception e) {

        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly and returns false. BackLinstener is consulted only
        // by the toolbar click, not by this key.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) { //如果返回键按下
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    public RelativeLayout getActivity_main_toolbar() {
        return activity_main_toolbar;
    }

    public ImageView getRight_img3() {
        return right_img3;
    }

    public ImageView getRight_img4() {
        return right_img4;
    }

    public TextView getTop_title() {
        return top_title;
    }

    public TextView getRight_title() {
        return right_title;
    }

    /**
     * Both getRight_img and getRight_img2 return the same right_img2 view.
     */
    public ImageView getRight_img() {
        return this.right_img2;
    }

    public ImageView getRight_img2() {
        return this.right_img2;
    }

    /**
     * color is a resource id resolved through ContextCompat, and const_toolbar exists only after
     * init_title has run.
     */
    public void setTitleBarBgColor(int color) {
        const_toolbar.setBackgroundColor(ContextCompat.getColor(this, color));
    }

    /**
     * 设置右侧按钮
     *
     * @param right_tv
     * @param right_tv_color
     */
    public void setRight_title(String right_tv, int right_tv_color) {
        if (!TextUtils.isEmpty(right_tv) && right_title != null) {
            // A value of 0 or less leaves the layout's text colour. The text is set only when it
            // is non-empty and the view was found.
            if (right_tv_color > 0) {
                right_title.setTextColor(ContextCompat.getColor(this, right_tv_color));
            }
            right_title.setText(right_tv);
            right_title.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 初始化topbar
     *
     * @param title
     */
    private void init_title(String title) {
        activity_main_toolbar = (RelativeLayout) findViewById(R.id.activity_main_toolbar);
        top_title = (TextView) findViewById(R.id.top_title);
        const_toolbar = (RelativeLayout) findViewById(R.id.const_toolbar);
        right_title = (TextView) findViewById(R.id.right_title);
        right_img2 = (ImageView) findViewById(R.id.right_img2);
        right_img3 = (ImageView) findViewById(R.id.right_img3);
        right_img4 = (ImageView) findViewById(R.id.right_img4);
        // A click anywhere on the toolbar container counts as "back".
        activity_main_toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FinishActWhitAnim();
            }
        });
        // A null or empty title keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(title)) {
            top_title.setText(title);
        }
    }

    public void setTop_Title(String top_Title) {
        this.top_title.setText(top_Title);
    }

    public void setBackLinstener(BackLinstener backLinstener) {
        this.backLinstener = backLinstener;
    }

    /**
     * A registered BackLinstener fully replaces the default finish.
     */
    public void FinishActWhitAnim() {
        if (backLinstener != null) {
            backLinstener.back();
        } else {
            activity.finish();
        }
    }


    /**
     * The activity listens only on the retry button here, so any click it receives is a retry and
     * goes to the subclass listener.
     */
    @Override
    public void onClick(View v) {
        if (onLoadingAgainClickListener!=null){
            onLoadingAgainClickListener. onLoadAgain();
        }
    }
    /**
     * 跳转其他app
     * @param packgeName
     * @param className
     */
    public void OpenActivity(String packgeName,String className){
        // Opens the named component, possibly in another app, without a double-click guard.
        Intent intent=new Intent();
        intent.setClassName(packgeName,className);
        startActivity(intent);
    }

    /**
     * 刷新接口
     */
    public interface OnLoadingAgainClickListener {
        public abstract void onLoadAgain();
    }

    /**
     * 返回监听，用于修改返回事件
     */
    public interface BackLinstener {
        public abstract void back();
    }





    /**
     获取EditText,TextView的文字
     @param view
     @return
     */
    public String getTextString(View view) {
        // EditText is a subclass of TextView, so the first branch handles both. The view must be a
        // TextView or a subclass, or the cast in the else branch throws.
        String context="";
        if (view instanceof TextView)
            context= ((TextView) view).getText().toString().trim();
        else
            context= ((EditText) view).getText().toString().trim();
        return context;
    }
    /**
     * 判断是否为空
     * @param view
     * @param tip
     * @return
     */
    public boolean isNull(View view,String tip){
        // The text is trimmed first, so "   " counts as empty: the tip is shown and true is
        // returned.
        String context=getTextString(view);
        if (TextUtils.isEmpty(context)){
            ToastUtil.showToast(this,tip);
            return true;
        }
        return false;
    }

}
