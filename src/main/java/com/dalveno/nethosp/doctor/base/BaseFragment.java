/*
 * Gives each subclass one lifecycle: onCreateView inflates setLayout(), binds views, then calls
 * init. onResume and setUserVisibleHint both funnel into checkFirstVisible, so
 * onFragmentFirstVisible fires once per instance when whichever of them comes last finds the page
 * shown. The openActivity helpers share a static timestamp across all fragments to drop taps
 * within a second. onDestroyView dismisses the loading dialog and unbinds, and onPause cancels the
 * last toast.
 */
package com.dalveno.nethosp.doctor.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.utils.LoadingDialog;

/**
 * Fragment 基类，与 BaseActivity 对应：setLayout() 的布局在此加载并用 ButterKnife 绑定，随后调用 init()。
 * 首次对用户可见时（ViewPager 中切到该页，或普通页面首次 onResume）回调 onFragmentFirstVisible()，用于懒加载。
 */
public abstract class BaseFragment extends Fragment {

    /**
     * fragment布局
     */
    public abstract int setLayout();

    /**
     * 初始化控件
     */
    public abstract void init();

    /**
     * 刷新界面
     */
    public abstract void loadData();

    //上一次点击时间
    private static long lastClickTime;
    //默认两次点击的间隔
    private static final int SPACE_TIME = 1000;

    /**
     * Replaced with a new dialog each time onDialogStart shows one, so onDialogEnd reaches only
     * the most recent dialog.
     */
    public LoadingDialog loading_dialog = null;
    private Toast toast;
    private Unbinder mUnbinder;
    /**
     * True only between onCreateView and onDestroyView, so a setUserVisibleHint call that comes
     * before the view exists does not trigger the first-visible callback.
     */
    private boolean mViewCreated = false;
    /**
     * Never reset, so recreating the view after the first showing does not call
     * onFragmentFirstVisible again.
     */
    private boolean mFirstVisible = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayout(), container, false);
        // Binding happens before init so subclasses can use their bound fields there.
        mUnbinder = ButterKnife.bind(this, view);
        mViewCreated = true;
        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        checkFirstVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkFirstVisible();
    }

    private void checkFirstVisible() {
        // All five conditions must hold; e.g. a ViewPager page that is resumed but offscreen has a
        // false visible hint and waits until setUserVisibleHint(true).
        if (mViewCreated && mFirstVisible && isResumed() && getUserVisibleHint() && !isHidden()) {
            mFirstVisible = false;
            onFragmentFirstVisible();
        }
    }

    /**
     * 第一次对用户可见时调用一次（懒加载）
     */
    protected void onFragmentFirstVisible() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewCreated = false;
        // Dismissing here keeps a dialog shown from this fragment from outliving its view.
        onDialogEnd();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onPause() {
        if (toast != null) {
            toast.cancel();
        }
        super.onPause();
    }

    /**
     * Every call updates the shared timestamp, even a rejected one. Example: calls at 0 ms and 800
     * ms, the second returns true; a third at 2000 ms returns false, being 1200 ms after the
     * stored 800.
     */
    private static boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        boolean isClick2 = currentTime - lastClickTime <= SPACE_TIME;
        lastClickTime = currentTime;
        return isClick2;
    }

    /**
     * 打开Activity
     */
    public void openActivity(Class<?> mClass) {
        if (!isDoubleClick() && getActivity() != null) {
            startActivity(new Intent(getActivity(), mClass));
        }
    }

    /**
     * 开启Activity,传递参数 "data"
     */
    public void openActivity(Class<?> mClass, String data) {
        if (!isDoubleClick() && getActivity() != null) {
            Intent mIntent = new Intent(getActivity(), mClass);
            mIntent.putExtra("data", data);
            startActivity(mIntent);
        }
    }

    /**
     * 打开要传递数据的Activity（bundle 放在 "data" 与 "datas" 下，与 BaseActivity 相同）
     */
    public void openActivity(Class<?> mClass, Bundle mBundle) {
        if (!isDoubleClick() && getActivity() != null) {
            Intent mIntent = new Intent(getActivity(), mClass);
            if (mBundle != null) {
                // A null bundle starts the activity with no extras at all.
                mIntent.putExtra("data", mBundle);
                mIntent.putExtra("datas", mBundle);
            }
            startActivity(mIntent);
        }
    }

    /**
     * isDestroyed exists only from API 17, so older devices rely on isFinishing alone.
     */
    public boolean isDestroy(Activity mActivity) {
        return mActivity == null || mActivity.isFinishing()
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed());
    }

    //显示加载框
    public void onDialogStart() {
        try {
            // A new dialog is made only when none is showing, so repeated calls do not stack
            // dialogs.
            if (getActivity() != null && (loading_dialog == null || !loading_dialog.isShowing())) {
                loading_dialog = new LoadingDialog(getActivity());
                loading_dialog.setText(getString(R.string.dialog_loading));
                loading_dialog.show();
            }
        } catch (Exception e) {
        }
    }

    //关闭加载框
    public void onDialogEnd() {
        try {
            if (loading_dialog != null)
                loading_dialog.dismiss();
        } catch (Exception e) {
        }
    }

    public void showToast(Context context, String message) {
        if (context == null || message == null) {
            return;
        }
        try {
            // Only the latest toast is kept, and that is the one onPause cancels.
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Exception e) {
        }
    }

    /**
     * 关闭键盘
     */
    public void closeKeyBoard() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
