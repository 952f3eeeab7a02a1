/*
 * Shows the logged-in doctor's contacts as a paged three-column grid, with keyword search, tag
 * filtering, pull-to-refresh, load-more, and a menu that opens the doctor's own card or scans a
 * patient code. getMineInfo is the central reset: it clears paging, keyword and tag state. When
 * logged in, it then requests chat credentials, the doctor profile and page one of the contacts.
 * The visible list's page counter mPage is shared by search, filtering, load-more and event
 * handling, and each path that changes the query sets it back to 1 before calling getContactList.
 * A successful credential fetch also starts saveContactList, which walks every contact page
 * through mContactsHandler using its own counter. EventBus messages trigger a reload, a logout
 * clear or a filter reset.
 */
package com.dalveno.nethosp.doctor.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.hjq.permissions.XXPermissions;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.activitys.AddFriendActivity;
import com.dalveno.nethosp.doctor.activitys.DoctorCodeActivity;
import com.dalveno.nethosp.doctor.activitys.LoginActivity;
import com.dalveno.nethosp.doctor.activitys.SickDetailActivity;
import com.dalveno.nethosp.doctor.adapter.ContactsBotAdapter;
import com.dalveno.nethosp.doctor.base.BaseFragment;
import com.dalveno.nethosp.doctor.beans.DoctorInfoBean;
import com.dalveno.nethosp.doctor.beans.HomeContactsBean;
import com.dalveno.nethosp.doctor.beans.LabelItemBean;
import com.dalveno.nethosp.doctor.beans.MineBean;
import com.dalveno.nethosp.doctor.beans.PopItemBean;
import com.dalveno.nethosp.doctor.beans.SickUserInfoBean;
import com.dalveno.nethosp.doctor.beans.ThreeEvent;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.hx.db.DemoDbHelper;
import com.dalveno.nethosp.doctor.loginflow.QualificationActivity;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.AESEncrypt;
import com.dalveno.nethosp.doctor.utils.AppConfig;
import com.dalveno.nethosp.doctor.utils.GridSpaceItemDecoration;
import com.dalveno.nethosp.doctor.utils.LoginUtil;
import com.dalveno.nethosp.doctor.utils.ShareUtil;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.utils.ToastUtil;
import com.dalveno.nethosp.doctor.weiget.HomePopwin;
import com.dalveno.nethosp.doctor.weiget.IOSDialog;
import com.dalveno.nethosp.doctor.weiget.TagHomeDialog;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页:主要还是联系人
 * 扫描
 */
public class HomeFragment extends BaseFragment {

    @BindView(R.id.fake_status_bar)
    View mFakeStatusBar;
    @BindView(R.id.user_bot_recyclerView)
    RecyclerView mUserBotRecyclerView;
    @BindView(R.id.not_layout)
    LinearLayout mNotLayout;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout mSmartLayout;
    @BindView(R.id.more_img)
    ImageView mMoreImg;
    @BindView(R.id.search_et)
    EditText mEtSearch;
    @BindView(R.id.search_tip_tv)
    TextView mTvTipSearch;
    @BindView(R.id.tag_img)
    ImageView mTagImg;
    /**
     * Backed by mBotList; getContactList either replaces its data (page 1) or appends to it (later
     * pages).
     */
    private ContactsBotAdapter mBotAdapter;
    private LoginActionImpl mLoginAction;
    /**
     * Only the first logged-in getMineInfo calls onDialogStart; later refreshes reload without it.
     */
    private boolean mIsFirst = true;
    /**
     * One-based page of the visible list: reset to 1 whenever the query changes, raised by
     * load-more, and lowered again when a later-page request fails.
     */
    private int mPage = 1;
    /**
     * Separate counter for the background saveContactList walk, so it never moves the visible
     * list's mPage.
     */
    private int mSavePage = 1;
    /**
     * Patient id parsed from the latest scan; cleared before each parse so a failed scan cannot
     * reuse the previous id.
     */
    private String mId = "";
    /**
     * An empty mKeyWord means no keyword filter; mExamine holds the review status from the profile
     * and decides what the card menu entry opens.
     */
    private String mKeyWord, mExamine;
    private List<HomeContactsBean.DataBean> mBotList = new ArrayList<>();
    /**
     * The filter from TagHomeDialog or from a label_flag result; mSelList is handed back to the
     * dialog so it reopens with the previous selection.
     */
    private List<LabelItemBean> mSelList = new ArrayList<>();
    private List<String> mTagIdList = new ArrayList<>();
    /**
     * True only when the chosen system tag id is "-97"; it is sent with each list request.
     */
    private boolean mIsNoTag = false;
    private String mSysTagId = "";
    /**
     * Counts getInfo attempts since the last getMineInfo, which resets it to 0.
     */
    private int mCountRequest = 0;
    /**
     * Request codes that onActivityResult uses to tell scan results from label results.
     */
    private static final int scan_flag = 1012;
    private static final int label_flag = 1689;

    @Override
    public int setLayout() {
        return R.layout.fm_home;
    }

    @Override
    public void init() {
        // Unregistered in onDestroy, so events stop reaching the fragment once it is destroyed.
        EventBus.getDefault().register(this);
        // Stores "first_start" as true the first time the home screen initialises.
        if (!new ShareUtil(getActivity()).GetStatus("first_start")) {
            new ShareUtil(getActivity()).SetStatus("first_start", true);
        }
        mLoginAction = new LoginActionImpl(getActivity());
        // initView must run before getMineInfo, because getContactList writes into mBotAdapter,
        // which initView creates.
        initView();
        getMineInfo();
        initEtListener();
    }

    /**
     * 搜索
     */
    private void initEtListener() {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The hint overlay is visible only while the search field is empty.
                if (s.length() > 0) {
                    mTvTipSearch.setVisibility(View.GONE);
                } else {
                    mTvTipSearch.setVisibility(View.VISIBLE);
                }
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    // Only the keyboard's search action is consumed; any other action returns
                    // false and keeps its default handling.
                    case EditorInfo.IME_ACTION_SEARCH:
                        searchCommit();
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    private void searchCommit() {
        //搜索
        if (!TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
            mKeyWord = mEtSearch.getText().toString().trim();
        } else {
            mKeyWord = "";
        }
        // Starting again at page 1 makes getContactList replace the grid instead of appending to
        // it.
        mPage = 1;
        getContactList();
        closeKeyBoard();
    }

    @Override
    public void loadData() {


    }

    public void getMineInfo() {
        SystemHelper.upReqport(getActivity());
        // A refresh therefore forgets the search text, the keyword and the tag ids, but keeps
        // mSelList, mSysTagId and mIsNoTag.
        mCountRequest = 0;
        mSavePage = 1;
        mPage = 1;
        mKeyWord = "";
        mEtSearch.setText("");
        mTagIdList.clear();
        // When logged out nothing is requested, and the grid keeps whatever it showed before.
        if (LoginUtil.isLogin(getActivity())) {
            if (mIsFirst) {
                onDialogStart();
                mIsFirst = false;
            }
            getInfo();
            getDoctorInfo();
            getContactList();
        }
    }

    /**
     * The result is only logged; a failed chat login is neither retried nor shown to the user.
     */
    public void loginHx(String userNmae, String password) {
        Log.e("error", userNmae + "+++");
        EMClient.getInstance().login(userNmae, password, new EMCallBack() {

            @Override
            public void onSuccess() {
                Log.e("error", "成功");
            }

            @Override
            public void onError(int code, String error) {
                Log.e("error", error + "---" + code);
            }
        });
    }

    private void initView() {
        SystemHelper.getStatusHeight(getActivity(), mFakeStatusBar);
        // The decoration's column count of 3 must match the grid's span count for the 15dp spacing
        // to line up.
        mUserBotRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mUserBotRecyclerView.addItemDecoration(new GridSpaceItemDecoration(3, SystemHelper.dp2px(15), SystemHelper.dp2px(15)));
        mUserBotRecyclerView.setNestedScrollingEnabled(false);
        mBotAdapter = new ContactsBotAdapter(mBotList);
        mUserBotRecyclerView.setAdapter(mBotAdapter);


        mSmartLayout.setEnableAutoLoadMore(false);//关闭列表滚动到底自动刷新加载更多
        mSmartLayout.setDisableContentWhenRefresh(true);//刷新的时候不允许操作内容
        mSmartLayout.setDisableContentWhenLoading(true);//loading的时候不允许操作内容
        mSmartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The indicator closes after 1500 ms whether or not the request has answered.
                refreshLayout.finishLoadMore(1500);
                // If this page fails, getContactList's error callbacks step mPage back, so the
                // next load-more asks for the same page again.
                mPage = mPage + 1;
                getContactList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1500);
                // Pull-to-refresh is a full reset through getMineInfo, so it also clears the
                // search and the tag ids.
                getMineInfo();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshView(ThreeEvent threeEvent) {
        // Null events and events with empty messages are ignored.
        if (threeEvent == null || TextUtils.isEmpty(threeEvent.getMessgae())) {
            return;
        }
        // "refresh" and "login" reload everything, and "loginout" empties the grid. "zhen_duan"
        // drops the tag ids and keyword and reloads page one, while mSelList and mSysTagId keep
        // their values.
        if (threeEvent.getMessgae().equals("refresh") || threeEvent.getMessgae().equals("login")) {
            getMineInfo();
        }
        if (threeEvent.getMessgae().equals("loginout"))
            loginOut();
        if (threeEvent.getMessgae().equals("zhen_duan")) {
            mTagIdList.clear();
            mIsNoTag = false;
            mPage = 1;
            mKeyWord = "";
            getContactList();
        }
    }


    /**
     * Empties the adapter and shows the placeholder layout; the grid's own visibility is left
     * unchanged.
     */
    public void loginOut() {
        mBotAdapter.getData().clear();
        mBotAdapter.notifyDataSetChanged();
        mNotLayout.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.more_img, R.id.tag_img, R.id.search_tip_tv})
    public void onClick(View view) {
        // Every button on this screen requires login, and without it LoginActivity opens instead.
        if (!LoginUtil.isLogin(getActivity())) {
            openActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.more_img:
                openPop();
                break;
            case R.id.tag_img:
                openSelectTag();
                break;

            case R.id.search_tip_tv:
                mEtSearch.setFocusable(true);
                break;
        }
    }

    public void openSelectTag() {
        final TagHomeDialog dialog = new TagHomeDialog(getActivity());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setSysTagId(mSysTagId);
        dialog.setSelList(mSelList);
        dialog.setSaveListener(new TagHomeDialog.SaveListener() {
            @Override
            public void onClick(List<String> mTagIdList, List<LabelItemBean> selList, String mSysTagId) {

                onDialogStart();
                mPage = 1;
                mSelList = selList;
                HomeFragment.this.mTagIdList = mTagIdList;
                HomeFragment.this.mSysTagId = mSysTagId;

                // For example, choosing the system tag "-97" sets mIsNoTag to true; any other id,
                // or none, sets it to false.
                if (!TextUtils.isEmpty(mSysTagId) && mSysTagId.equals("-97")) {
                    mIsNoTag = true;
                } else {
                    mIsNoTag = false;
                }

                getContactList();
            }
        });
        dialog.show();
    }

    public void addSick() {
        // Scanning starts only when the camera and storage permissions in AppConfig.CameraSavePer
        // are granted; otherwise disagreeClick is called with the reason text.
        if (XXPermissions.isGranted(getActivity(), AppConfig.CameraSavePer)) {
            Intent intent = new Intent(getActivity(), CaptureActivity.class);
            ZxingConfig config = new ZxingConfig();
            config.setShake(false);
            config.setReactColor(R.color.blue);
            config.setScanLineColor(R.color.color_main);
            config.setFullScreenScan(false);
            // The scanner reads its settings from the "zxingConfig" extra and returns the decoded
            // text under "codedContent".
            intent.putExtra("zxingConfig", config);
            startActivityForResult(intent, scan_flag);
        } else {
            SystemHelper.disagreeClick(getActivity(), AppConfig.CameraSavePer, "为了识别二维码或条形码，我们需要申请您设备的存储权限以及相机权限。");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data, for example when the scanner is left without a result, does nothing at all.
        if (requestCode == scan_flag) {
            //处理扫描结果
            if (null != data) {
                onDialogStart();
                String code = data.getStringExtra("codedContent");
                //获取二维码信息
                mId = "";
                Log.e("error", "code----" + code);
                try {
                    if (!TextUtils.isEmpty(code)) {


                        // The scanned text is AES-decrypted; if decryption throws, the catch ends
                        // the dialog, and because mId is still empty the toast branch below runs
                        // as well.
                        String key = new AESEncrypt().decrypt(code);
                        if (!TextUtils.isEmpty(key) && key.contains(":")) {
                            // Takes the text after the last colon and drops its final character:
                            // for "ab:123x", lastIndexOf gives 2 and the length is 7, so
                            // substring(3, 6) yields "123".
                            mId = key.substring(key.lastIndexOf(":") + 1, key.length() - 1);
                        }
                        Log.e("error", mId + "code++++");
                    }
                } catch (Exception e) {
                    onDialogEnd();
                }
                // getUserInfo closes the loading dialog in each of its callbacks, so it is not
                // closed here on success.
                if (!TextUtils.isEmpty(mId)) {
                    getUserInfo(mId);
                } else {
                    ToastUtil.showToast(getActivity(), "扫描出错了！");
                    onDialogEnd();
                }

            }
        } else if (requestCode == label_flag) {
            // If data is null, reading it throws inside this try, and the catch only ends the
            // dialog without reloading the list.
            try {
                onDialogStart();
                // The extras "selList", "sysId" and "tagId" carry the same three values that
                // TagHomeDialog's save listener delivers.
                mSelList = (List<LabelItemBean>) data.getSerializableExtra("selList");
                mSysTagId = data.getStringExtra("sysId");
                mTagIdList = data.getStringArrayListExtra("tagId");
                mPage = 1;
                if (!TextUtils.isEmpty(mSysTagId) && mSysTagId.equals("-97")) {
                    mIsNoTag = true;
                } else {
                    mIsNoTag = false;
                }
                getContactList();
            } catch (Exception e) {
                onDialogEnd();
            }
        }

    }

    private void getUserInfo(String id) {
        mLoginAction.get_user_info(id).setiRequestListener(new RequestBean.IRequestListener<SickUserInfoBean>() {
            @Override
            public void onSuccess(String Tag, SickUserInfoBean mSickUserInfoBean) {
                onDialogEnd();
                // A screen opens only for response code 0 with data; any other response just
                // closes the loading dialog.
                if (mSickUserInfoBean != null && mSickUserInfoBean.getCode() == 0) {
                    if (mSickUserInfoBean.getData() != null) {
                        try {

                            // An isAlreadyFriend value of "2" opens the patient detail screen; any
                            // other or empty value opens the add-friend screen. Both screens
                            // receive mId.
                            if (!TextUtils.isEmpty(mSickUserInfoBean.getData().isAlreadyFriend()) && mSickUserInfoBean.getData().isAlreadyFriend().equals("2")) {
                                openActivity(SickDetailActivity.class, mId);
                            } else {
                                openActivity(AddFriendActivity.class, mId);
                            }


                        } catch (Exception e) {

                        }
                    }
                }
            }

            @Override
            public void onError(String Tag) {
                onDialogEnd();
            }

            @Override
            public void onFailure(int code, String Tag) {
                onDialogEnd();
            }
        });
    }


    /**
     * The placeholder layout is shown exactly when the grid is hidden, so it must be called after
     * the grid's visibility is set.
     */
    public void setNotLayout() {
        if (mUserBotRecyclerView.getVisibility() == View.GONE)
            mNotLayout.setVisibility(View.VISIBLE);
        else
            mNotLayout.setVisibility(View.GONE);
    }

    //获取环信信息
    public void getInfo() {
        // Each attempt raises the counter. Retries happen only while it is below 3, so with the
        // reset in getMineInfo there are at most three attempts: counts 1, 2 and 3.
        mCountRequest = mCountRequest + 1;
        mLoginAction.get_hx_info().setiRequestListener(new RequestBean.IRequestListener<DoctorInfoBean>() {
            @Override
            public void onSuccess(String Tag, DoctorInfoBean mDoctorInfoBean) {
                onDialogEnd();
                if (mDoctorInfoBean != null && mDoctorInfoBean.getCode() == 0) {
                    if (mDoctorInfoBean.getData() != null) {
                        try {
                            // Both credentials are required. Together they lead to the chat login,
                            // the local database set up under the chat username, and the start of
                            // the background contact walk.
                            if (!TextUtils.isEmpty(mDoctorInfoBean.getData().getHxUsername()) && !TextUtils.isEmpty(mDoctorInfoBean.getData().getHxPassword())) {
                                loginHx(mDoctorInfoBean.getData().getHxUsername(), mDoctorInfoBean.getData().getHxPassword());
                                DemoDbHelper.getInstance(getActivity()).initDb(mDoctorInfoBean.getData().getHxUsername());
                                saveContactList();
                            }

                        } catch (Exception e) {

                        }

                    }
                } else {
                    // A non-zero response code also retries, but a success with null data does
                    // not.
                    if (mCountRequest < 3)
                        getInfo();
                }

            }

            @Override
            public void onError(String Tag) {
                onDialogEnd();
                if (mCountRequest < 3)
                    getInfo();
            }

            @Override
            public void onFailure(int code, String Tag) {
                onDialogEnd();
                if (mCountRequest < 3)
                    getInfo();
            }
        });
    }

    //获取个人信息
    public void getDoctorInfo() {
        mLoginAction.home_mine().setiRequestListener(new RequestBean.IRequestListener<MineBean>() {
            @Override
            public void onSuccess(String Tag, MineBean mMineBean) {
                // Code 0 with data stores the profile; otherwise the server's message, or a
                // generic one, is shown as a toast.
                if (mMineBean != null && mMineBean.getCode() == 0) {
                    if (mMineBean.getData() != null) {
                        setInfo(mMineBean.getData());
                    }
                } else {
                    if (mMineBean != null && !TextUtils.isEmpty(mMineBean.getMsg())) {
                        showToast(getActivity(), mMineBean.getMsg());
                    } else {
                        showToast(getActivity(), "出错了");
                    }
                }
            }

            @Override
            public void onError(String Tag) {
                // Profile failures end the loading dialog but are not retried.
                onDialogEnd();
            }

            @Override
            public void onFailure(int code, String Tag) {
                onDialogEnd();
            }
        });
    }

    /**
     * Saves the avatar and name, binds the push account and stores the doctor id under
     * "FZSD_DoctorID". mExamine changes only when the new status is non-empty, so an empty status
     * keeps the earlier value.
     */
    private void setInfo(MineBean.DataBean mDataBean) {
        try {
            AppConfig.setDocAva(getActivity(), mDataBean.getDocHeadpicUrl());
            AppConfig.setDocName(getActivity(), mDataBean.getDoctorName());
            SystemHelper.updateInfo(getActivity());
            bingAccount(mDataBean.getDoctorId());
            new ShareUtil(getActivity()).SetContent("FZSD_DoctorID", mDataBean.getDoctorId());
            if (!TextUtils.isEmpty(mDataBean.getExamineStatus())) {
                mExamine = mDataBean.getExamineStatus();
            }
        } catch (Exception e) {

        }

    }


    //获取联系人列表
    public void getContactList() {
        // The callback reads mPage when the response arrives, so it checks the page number current
        // at that moment.
        mLoginAction.get_contact_list("" + mPage, mTagIdList, mIsNoTag, mKeyWord).setiRequestListener(new RequestBean.IRequestListener<HomeContactsBean>() {
            @Override
            public void onSuccess(String Tag, HomeContactsBean mContactsBean) {
                onDialogEnd();
                if (mContactsBean != null && mContactsBean.getData() != null) {
                    try {
                        // Page 1 replaces the grid's contents and any later page is appended.
                        if (mPage == 1) {
                            mBotAdapter.getData().clear();
                            mBotAdapter.notifyDataSetChanged();
                            mBotAdapter.setNewData(mContactsBean.getData());


                        } else {
                            mBotAdapter.addData(mContactsBean.getData());
                        }
                        // An empty result hides the grid, and setNotLayout then shows the
                        // placeholder in its place.
                        if (mBotAdapter.getData().size() > 0) {
                            mUserBotRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            mUserBotRecyclerView.setVisibility(View.GONE);
                        }
                        setNotLayout();
                    } catch (Exception e) {

                    }

                }
            }

            @Override
            public void onError(String Tag) {
                onDialogEnd();
                // Rolls back the load-more increment; for example a failed page 3 leaves mPage at
                // 2. Page 1 is never lowered.
                if (mPage > 1) {
                    mPage--;
                }
            }

            @Override
            public void onFailure(int code, String Tag) {
                onDialogEnd();
                if (mPage > 1) {
                    mPage--;
                }
            }
        });
    }

    /**
     * Binding is skipped when the push service is unavailable or the id is empty; the null
     * callback means its result is not observed.
     */
    private void bingAccount(String account) {
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        if (pushService != null && !TextUtils.isEmpty(account))
            pushService.bindAccount(account, null);
    }

    //打开+
    public void openPop() {
        // Position 0 is the doctor's card and position 1 is the patient scan, matching the checks
        // in clickItem.
        List<PopItemBean> popItemBeans = new ArrayList<>();
        PopItemBean mBean = new PopItemBean();
        mBean.setId("0");
        mBean.setName("我的名片");
        mBean.setUrl(R.mipmap.wodemingpian);
        popItemBeans.add(mBean);
        PopItemBean mScanBean = new PopItemBean();
        mScanBean.setId("1");
        mScanBean.setName("扫码添加患者");
        mScanBean.setUrl(R.mipmap.jia_icon);
        popItemBeans.add(mScanBean);
        HomePopwin mHomePopwin = new HomePopwin(getActivity(), popItemBeans, 0);
        mHomePopwin.setClickItem(new HomePopwin.ClickItem() {
            @Override
            public void clickItem(int position) {
                // Scanning does not depend on review status. The card entry opens qualification
                // upload for "0" or "3", shows the pending-review tip for "1" and opens the code
                // screen for "2"; an empty or other status does nothing.
                if (position == 1) {
                    addSick();
                    return;
                }
                if (!TextUtils.isEmpty(mExamine)) {
                    if (mExamine.equals("0") || mExamine.equals("3")) {
                        openActivity(QualificationActivity.class);
                    } else if (mExamine.equals("1")) {
                        showTipDialog();
                    } else if (mExamine.equals("2")) {
                        openActivity(DoctorCodeActivity.class);
                    }
                }
            }
        });
        mHomePopwin.showAsDropDown(mMoreImg);
    }

    private void showTipDialog() {
        // The dialog is built only while the hosting activity is still alive.
        if (!isDestroy(getActivity())) {
            IOSDialog mIosDialog = new IOSDialog(getActivity());
            mIosDialog.show();
            mIosDialog.setCancelable(false);
            mIosDialog.setTipAndText("资料提交成功", "我们将在3个工作日进行审核，请耐心等待");
            mIosDialog.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_999999));
            mIosDialog.hideCancelBtn();
            mIosDialog.setmConfirmBtnColor(ContextCompat.getColor(getActivity(), R.color.color_main));
            mIosDialog.setmConfirmBtnText("我知道了");
            mIosDialog.hideTitleDivide();
        }
    }

    public void saveContactList() {
        // Requests mSavePage with no tags and no keyword, so the saved contacts do not depend on
        // the filters of the visible list.
        mLoginAction.get_contact_list("" + mSavePage, null, false, "").setiRequestListener(new RequestBean.IRequestListener<HomeContactsBean>() {
            @Override
            public void onSuccess(String Tag, HomeContactsBean mContactsBean) {
                if (mContactsBean != null && mContactsBean.getData() != null) {
                    // A non-empty page stores itself through setContactsList and schedules the
                    // next page 100 ms later; an empty page ends the walk. Clearing pending
                    // messages first keeps at most one queued.
                    if (mContactsBean.getData().size() > 0) {
                        try {
                            if (mContactsHandler != null) {
                                mContactsHandler.removeCallbacksAndMessages(null);
                                mContactsHandler.sendEmptyMessageDelayed(1, 100);
                            }
                            SystemHelper.setContactsList(mContactsBean.getData(), getActivity());
                        } catch (Exception e) {

                        }

                    }

                }
            }

            @Override
            public void onFailure(int code, String Tag) {
                // onFailure closes the loading dialog and onError does nothing; either way the
                // walk stops at this page.
                onDialogEnd();
            }

            @Override
            public void onError(String Tag) {

            }
        });
    }

    /**
     * Message 1 advances mSavePage and fetches that page, but only while the user is still logged
     * in.
     */
    private Handler mContactsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                mSavePage = mSavePage + 1;
                if (LoginUtil.isLogin(getActivity())) {
                    saveContactList();
                }
            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init.
        EventBus.getDefault().unregister(this);
    }
}
