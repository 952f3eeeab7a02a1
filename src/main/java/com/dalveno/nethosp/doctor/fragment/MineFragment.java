/*
 * Shows the doctor's profile screen and routes its taps. init registers with EventBus, sets up the
 * menu grid and swipe-to-refresh, then loads the profile. getDoctorInfo fetches it through
 * LoginActionImpl, and setInfo fills the views and stores the examine status in mExamine. onClick
 * and onMenuClick both check login first and send a signed-out user to toLogin. onClick reads
 * mExamine to choose between the review tip, the certification screen and the business card. A
 * "login" or "refresh" ThreeEvent reloads the profile, and onDestroy unregisters from EventBus.
 */
package com.dalveno.nethosp.doctor.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.activitys.AcountDrugStatisticActivity;
import com.dalveno.nethosp.doctor.activitys.AmountActivity;
import com.dalveno.nethosp.doctor.activitys.DoctorCodeActivity;
import com.dalveno.nethosp.doctor.activitys.HeiListActivity;
import com.dalveno.nethosp.doctor.activitys.LabelActivity;
import com.dalveno.nethosp.doctor.activitys.LogOffActivity;
import com.dalveno.nethosp.doctor.activitys.LoginActivity;
import com.dalveno.nethosp.doctor.activitys.PatientOrderActivity;
import com.dalveno.nethosp.doctor.activitys.SickListActivity;
import com.dalveno.nethosp.doctor.activitys.WalletDetailActivity;
import com.dalveno.nethosp.doctor.adapter.IndexMenuAdapter;
import com.dalveno.nethosp.doctor.base.BaseFragment;
import com.dalveno.nethosp.doctor.beans.MineBean;
import com.dalveno.nethosp.doctor.beans.PageBannerBean;
import com.dalveno.nethosp.doctor.beans.ThreeEvent;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.loginflow.QualificationActivity;
import com.dalveno.nethosp.doctor.loginflow.my.core.JYLoginUtils;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.DownLoadApkUtils;
import com.dalveno.nethosp.doctor.utils.LoginUtil;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.weiget.IOSDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的:医生资料、认证、钱包、患者报到、名片和功能菜单
 */
public class MineFragment extends BaseFragment {

    View mFakeStatusBar;
    ImageView mUserImg;
    ImageView mUserSex;
    TextView mDoctorNameTv;
    TextView mProfessionalTv;
    TextView mHospitalTv;
    LinearLayout mRenzhenLl;
    TextView mTcTv;
    TextView mIntroTv;
    LinearLayout mIntroLl;
    TextView mZheTv;
    ImageView mZheImg;
    LinearLayout mZheLl;
    TextView mTvAcount;
    TextView mTvSick;
    SwipeRefreshLayout mSwipeRefreshLl;
    /**
     * Shows the state text chosen from the examine status in setInfo.
     */
    TextView mTvRz;
    LinearLayout mLlAmount;
    RecyclerView mPageGridview;
    /**
     * Both honor images are visible only when the examine state is 2, and hidden for every other
     * state.
     */
    ImageView mHonorImg;
    ImageView mHonorHengImg;

    private LoginActionImpl mLoginAction;
    /**
     * Examine status text from the last successful load. It is empty until then, so before the
     * first response onClick treats the doctor as neither under review ("1") nor certified ("2").
     */
    private String mExamine = "";
    /**
     * Whether the introduction is expanded. It starts collapsed and is toggled by the zhe_ll tap.
     */
    private boolean mIsOpen = false;

    @Override
    public int setLayout() {
        return R.layout.fm_mine;
    }

    @Override
    public void init() {
        // Registered here and unregistered in onDestroy, so refreshView receives a ThreeEvent only
        // between those two calls.
        EventBus.getDefault().register(this);
        mLoginAction = new LoginActionImpl(getActivity());
        SystemHelper.getStatusHeight(getActivity(), mFakeStatusBar);
        // A pull reruns getDoctorInfo, which stops the spinner on every outcome, including the
        // signed-out case.
        mSwipeRefreshLl.setOnRefreshListener(this::getDoctorInfo);
        // The menu does not depend on profile data, so it is built whatever the login state.
        initMenu();
        getDoctorInfo();
    }

    /**
     * Loading happens in init and on refresh events, so nothing is done here.
     */
    @Override
    public void loadData() {

    }

    //功能菜单
    private void initMenu() {
        // The labels double as click keys, because onMenuClick switches on these exact strings.
        // Renaming one here without changing its case leaves that item doing nothing.
        String[] names = {"预估收入", "药品统计", "患者订单", "患者标签", "黑名单", "检查更新", "注销账号"};
        List<PageBannerBean> list = new ArrayList<>();
        for (String name : names) {
            // Every item uses the same mipmap image, passed as an android.resource URI built from
            // the package name and the resource id.
            list.add(new PageBannerBean(name, "android.resource://" + getActivity().getPackageName() + "/" + R.mipmap.theme2x));
        }
        IndexMenuAdapter adapter = new IndexMenuAdapter(getActivity());
        // The adapter reports the tapped item's name to onMenuClick.
        adapter.setListener(this::onMenuClick);
        // Four columns, so the seven items fill two rows: four, then three.
        mPageGridview.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mPageGridview.setAdapter(adapter);
        adapter.setData(list);
    }

    private void onMenuClick(String name) {
        // Every menu action needs a login. A signed-out tap goes to toLogin and no case runs.
        if (!LoginUtil.isLogin(getActivity())) {
            toLogin();
            return;
        }
        switch (name) {
            case "预估收入":
                openActivity(WalletDetailActivity.class);
                break;
            case "药品统计":
                openActivity(AcountDrugStatisticActivity.class);
                break;
            case "患者订单":
                openActivity(PatientOrderActivity.class);
                break;
            case "患者标签":
                // Passed an empty selList and an empty sysId rather than values taken from any
                // patient.
                Intent intent = new Intent(getActivity(), LabelActivity.class);
                intent.putExtra("selList", new ArrayList<>());
                intent.putExtra("sysId", "");
                startActivity(intent);
                break;
            case "黑名单":
                openActivity(HeiListActivity.class);
                break;
            case "检查更新":
                new DownLoadApkUtils(getActivity()).getVersion(true);
                break;
            case "注销账号":
                openActivity(LogOffActivity.class);
                break;
        }
    }

    /**
     * Handler for the profile views. The switch keys on view ids, so a view not listed here does
     * nothing.
     */
    public void onClick(View view) {
        if (!LoginUtil.isLogin(getActivity())) {
            toLogin();
            return;
        }
        switch (view.getId()) {
            case R.id.renzhen_ll:
                // Status "1" is 审核中 in setInfo's table, so the tip dialog shows instead of the
                // form. Any other value, including empty before the first load, opens
                // QualificationActivity.
                if ("1".equals(mExamine)) {
                    showTipDialog();
                } else {
                    openActivity(QualificationActivity.class);
                }
                break;
            case R.id.zhe_ll:
                // Flips the flag, then sets max lines, label and arrow from it. Open shows all
                // lines, 收起 and 180 degrees; closed shows 2 lines, 展开 and 0.
                mIsOpen = !mIsOpen;
                mIntroTv.setMaxLines(mIsOpen ? Integer.MAX_VALUE : 2);
                mZheTv.setText(mIsOpen ? "收起" : "展开");
                mZheImg.setRotation(mIsOpen ? 180 : 0);
                break;
            case R.id.ll_amount:
                openActivity(AmountActivity.class);
                break;
            case R.id.doctor_code_img:
                // Only status "2", shown as 已认证 in setInfo, opens the card. Every other value
                // shows a toast.
                if ("2".equals(mExamine)) {
                    openActivity(DoctorCodeActivity.class);
                } else {
                    showToast(getActivity(), "认证通过后才有名片");
                }
                break;
            case R.id.sick_ll:
                openActivity(SickListActivity.class);
                break;
        }
    }

    //未登录：先试本机号码一键登录，不支持时进登录页
    private void toLogin() {
        // When initPreVerify returns true nothing more happens here. Only false opens
        // LoginActivity.
        if (!new JYLoginUtils(getActivity()).initPreVerify()) {
            openActivity(LoginActivity.class);
        }
    }

    //获取个人信息
    public void getDoctorInfo() {
        // Signed out: stops the spinner and shows 未登录 without sending a request. The other views
        // keep whatever they showed before.
        if (!LoginUtil.isLogin(getActivity())) {
            mSwipeRefreshLl.setRefreshing(false);
            mDoctorNameTv.setText("未登录");
            return;
        }
        // Each of the three callbacks stops the refresh spinner, so a pull never stays spinning
        // after a reply or an error.
        mLoginAction.home_mine().setiRequestListener(new RequestBean.IRequestListener<MineBean>() {
            @Override
            public void onSuccess(String Tag, MineBean mMineBean) {
                mSwipeRefreshLl.setRefreshing(false);
                // Views update only for code 0 with data. A non-null reply with another code shows
                // its msg when that is not empty, and a null reply changes nothing besides the
                // spinner.
                if (mMineBean != null && mMineBean.getCode() == 0 && mMineBean.getData() != null) {
                    setInfo(mMineBean.getData());
                } else if (mMineBean != null && !TextUtils.isEmpty(mMineBean.getMsg())) {
                    showToast(getActivity(), mMineBean.getMsg());
                }
            }

            @Override
            public void onError(String Tag) {
                mSwipeRefreshLl.setRefreshing(false);
            }

            @Override
            public void onFailure(int code, String Tag) {
                mSwipeRefreshLl.setRefreshing(false);
            }
        });
    }

    private void setInfo(MineBean.DataBean data) {
        // Stored first so later taps in onClick decide on this response's status.
        mExamine = data.getExamineStatus();
        Glide.with(this).load(data.getDocHeadpicUrl()).placeholder(R.mipmap.theme2x).into(mUserImg);
        // Gender "2" picks the girl icon. Any other value, null included, picks the boy icon.
        mUserSex.setImageResource("2".equals(data.getGender()) ? R.mipmap.girl : R.mipmap.boy);
        mDoctorNameTv.setText(data.getDoctorName());
        mProfessionalTv.setText(data.getDocTitle());
        mHospitalTv.setText(data.getHospitalName());
        mTcTv.setText(data.getProfessional());
        mIntroTv.setText(data.getIntroduction());
        // Indexed by examine status: 0 未认证, 1 审核中, 2 已认证, 3 未通过.
        String[] states = {"未认证", "审核中", "已认证", "未通过"};
        // Status must be empty, null or a digit from 0 to 3. Empty or null counts as 0, and "2",
        // for example, gives index 2 and 已认证. Non-numeric text throws NumberFormatException, and a
        // number outside 0 to 3 throws ArrayIndexOutOfBoundsException on the next line.
        int state = TextUtils.isEmpty(mExamine) ? 0 : Integer.parseInt(mExamine);
        mTvRz.setText(states[state]);
        mHonorImg.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        mHonorHengImg.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
    }

    private void showTipDialog() {
        // A new single-button notice is built on each tap. Its cancel button is hidden and the
        // confirm button reads 我知道了.
        IOSDialog mIosDialog = new IOSDialog(getActivity());
        mIosDialog.show();
        mIosDialog.setTipAndText("资料提交成功", "我们将在3个工作日进行审核，请耐心等待");
        mIosDialog.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_999999));
        mIosDialog.hideCancelBtn();
        mIosDialog.setmConfirmBtnText("我知道了");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshView(ThreeEvent event) {
        // Only the "login" and "refresh" messages reload, and other ThreeEvent messages are
        // ignored. MAIN thread mode lets getDoctorInfo touch the views directly.
        if ("login".equals(event.getMessgae()) || "refresh".equals(event.getMessgae())) {
            getDoctorInfo();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy means no refreshView call arrives after this point.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
