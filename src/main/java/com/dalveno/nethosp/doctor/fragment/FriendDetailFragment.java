/*
 * Shows one person's detail page, loaded from the server by id: base info with a masked phone,
 * diagnoses, a free-text illness description, visit records and tags. init() reads the id from the
 * "data" argument, builds the two lists, then sends the phone-tip and detail requests. The success
 * callback of getPerInfo hands each part of the response to setInfo, setZdList, setHisList and
 * setSysFlowLayoutDatas. The full diagnosis and record lists stay in fields while the adapters
 * often show only the first item, and click handlers expand, collapse or reverse them. Edits
 * happen in other activities and dialogs, and a "refresh_detail" EventBus event or a saved remark
 * reloads the page.
 */
package com.dalveno.nethosp.doctor.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.activitys.AddSickHisActivity;
import com.dalveno.nethosp.doctor.activitys.BaseSickActivity;
import com.dalveno.nethosp.doctor.activitys.SickAvaActivity;
import com.dalveno.nethosp.doctor.adapter.SickHisListAdapter;
import com.dalveno.nethosp.doctor.adapter.ZDListAdapter;
import com.dalveno.nethosp.doctor.base.BaseFragment;
import com.dalveno.nethosp.doctor.beans.ArticleDetailBean;
import com.dalveno.nethosp.doctor.beans.DiagnosisBean;
import com.dalveno.nethosp.doctor.beans.FriendDetailBean;
import com.dalveno.nethosp.doctor.beans.LabelItemBean;
import com.dalveno.nethosp.doctor.beans.ThreeEvent;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.weiget.AddRemarkDialog;
import com.dalveno.nethosp.doctor.weiget.CircleImageView;
import com.dalveno.nethosp.doctor.weiget.TagDialog;
import com.dalveno.nethosp.doctor.weiget.TagZdDialog;
import com.dalveno.nethosp.doctor.weiget.TelDialog;
import com.dalveno.nethosp.doctor.weiget.flow.FlowLayout;
import com.dalveno.nethosp.doctor.weiget.flow.TagAdapter;
import com.dalveno.nethosp.doctor.weiget.flow.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendDetailFragment extends BaseFragment {
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.user_img)
    CircleImageView mUserImg;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.user_sex)
    ImageView mUserSex;
    @BindView(R.id.sex_tv)
    TextView mSexTv;
    @BindView(R.id.age_tv)
    TextView mAgeTv;
    @BindView(R.id.phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.add_base_sick_ll)
    RelativeLayout mAddBaseSickLl;
    @BindView(R.id.base_sick_tv)
    TextView mBaseSickTv;
    @BindView(R.id.add_sick_his_ll)
    RelativeLayout mAddSickHisLl;
    @BindView(R.id.sick_his_recycle)
    RecyclerView mSickHisRecycle;
    @BindView(R.id.add_tag_ll)
    RelativeLayout mAddTagLl;
    @BindView(R.id.tag_ll)
    TagFlowLayout mTagLl;
    @BindView(R.id.more_tv)
    TextView mMoreTv;
    @BindView(R.id.paixu_img)
    ImageView mPaixuImg;
    @BindView(R.id.sick_his_has_ll)
    LinearLayout mSickHisHasLl;
    @BindView(R.id.zhenduan_recycle)
    RecyclerView mZhenduanRecycle;
    @BindView(R.id.zhenduan_has_ll)
    LinearLayout mZhenduanHasLl;
    @BindView(R.id.base_sick_ll)
    LinearLayout mBaseSickLl;
    /**
     * Created in init() before any request, and shared by the tel-tip, detail and remark calls.
     */
    private LoginActionImpl mLoginAction;
    /**
     * Warning text from the server; while it is empty, tapping the phone row does nothing (see
     * showTelDialog).
     */
    private String mTelTip = "";
    private ZDListAdapter mZDListAdapter;
    private SickHisListAdapter mHisListAdapter;
    /**
     * Id from the "data" fragment argument; stays empty if none was given, which disables most
     * click actions below.
     */
    private String mPtID = "";
    private String mPtName = "";
    private String mPtImg = "";
    /**
     * Unmasked phone number from the last detail load; the on-screen text may be masked, but calls
     * use this value.
     */
    private String mPhone = "";
    /**
     * Chat user id from the detail response; the chat button only works when it is non-empty.
     */
    private String mConnectId = "";
    /**
     * Record id from the detail response, passed to AddSickHisActivity for both new and edited
     * records; empty until the first successful load.
     */
    private String mRecordID = "";
    /**
     * Full visit-record list in server order; the adapter may show only its first item or a
     * reversed copy.
     */
    private List<FriendDetailBean.DataBean.CoursesBean> mCoursesBeans = new ArrayList<>();
    /**
     * Full diagnosis list; the adapter shows either just its first item or all of it.
     */
    private List<DiagnosisBean> mDiagnosisBeans = new ArrayList<>();
    /**
     * Tags shown as chips and passed to TagDialog as the current selection.
     */
    private List<LabelItemBean> mTagBeans = new ArrayList<>();
    /**
     * Sort state of the record list: 0 means server order, 1 means reversed; it is flipped only by
     * setPai.
     */
    private int mPaiType = 0;
    /**
     * Overwritten by setInfo from the response and then posted on the EventBus with the "isBalck"
     * message.
     */
    private String mIsBlack = "1";
    /**
     * Passed to SystemHelper.isPatientCertificationStatus before a chat is opened.
     */
    private String mCertificationStatus;

    @Override
    public int setLayout() {
        return R.layout.fragment_friend_detail;
    }

    @Override
    public void init() {
        // Registered before any request so a refresh event can reload the page; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        mLoginAction = new LoginActionImpl(getActivity());
        Bundle bundle = getArguments();
        // Without a non-empty "data" argument the id stays empty, and get_user_detail is still
        // sent with it.
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("data"))) {
            mPtID = bundle.getString("data");
        }
        // Both requests below end with onDialogEnd in every callback, whether success, error or
        // failure.
        onDialogStart();
        initView();
        getTelTip();
        getPerInfo(mPtID);
    }

    private void initView() {
        // The adapter gets the diagnosis field's list at first; setZdList later gives it new
        // lists.
        mZDListAdapter = new ZDListAdapter(mDiagnosisBeans);
        mZDListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.zhe_ll:
                        // Tapping the zhe_ll area of a diagnosis item toggles the list between one
                        // item and all items.
                        setZdType();
                        break;
                    default:
                        break;
                }
            }
        });
        mZhenduanRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is off for both lists here.
        mZhenduanRecycle.setNestedScrollingEnabled(false);
        mZhenduanRecycle.setAdapter(mZDListAdapter);
        mHisListAdapter = new SickHisListAdapter(mCoursesBeans);
        mHisListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Bounds check against the adapter's own list, which may be a one-item or reversed
                // copy, so position is read from that list and not from mCoursesBeans.
                if (mHisListAdapter.getData().size() > position) {
                    FriendDetailBean.DataBean.CoursesBean coursesBean = mHisListAdapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("ptId", mPtID);
                    bundle.putString("recordId", mRecordID);
                    // Passing the clicked record bean opens AddSickHisActivity on that record; the
                    // add button sends the same ids without a bean.
                    bundle.putSerializable("bean", coursesBean);
                    openActivity(AddSickHisActivity.class, bundle);
                }
            }
        });
        mSickHisRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSickHisRecycle.setNestedScrollingEnabled(false);
        mSickHisRecycle.setAdapter(mHisListAdapter);
    }

    public void setZdType() {
        // Toggle worked through: with 3 diagnoses the adapter holds 1 after a load, so a tap shows
        // all 3 and the next tap shows only the first again. With 1 diagnosis both branches leave
        // one item.
        if (mZDListAdapter.getData().size() == 1) {
            mZDListAdapter.setNewData(mDiagnosisBeans);
        } else {
            // Guard against an empty list, where get(0) would throw; the adapter is then left as
            // it is.
            if (mDiagnosisBeans.size() > 0) {
                List<DiagnosisBean> diagnosisBeans = new ArrayList<>();
                diagnosisBeans.add(mDiagnosisBeans.get(0));
                mZDListAdapter.setNewData(diagnosisBeans);
            }
        }
    }

    /**
     * 拨打电话
     */
    private void showTelDialog() {
        // Both values must be set: if the tip request failed or the phone is empty, nothing is
        // shown.
        if (!TextUtils.isEmpty(mTelTip) && !TextUtils.isEmpty(mPhone)) {
            TelDialog taskDialog = new TelDialog(getActivity());
            taskDialog.setListener(new TelDialog.CollectListener() {
                @Override
                public void onClick() {
                    // Confirming the warning leads to the action sheet, which places the actual
                    // call.
                    showBottomTel();
                }

                @Override
                public void onCancel() {

                }
            });
            taskDialog.show();
            taskDialog.setConfirmText("我已知悉，继续拨打");
            taskDialog.setTitle("提示");
            taskDialog.showCancelImg();
            taskDialog.setMsg(mTelTip);
        }
    }

    private void showBottomTel() {
        if (!TextUtils.isEmpty(mPhone)) {
            // One item only, so any item click means calling this number.
            final String[] stringItems = {"呼叫 " + mPhone};
            final ActionSheetDialog dialog = new ActionSheetDialog(getActivity(), stringItems, null);
            dialog.isTitleShow(false).titleTextSize_SP(14f).itemTextSize(13f).cancelTextSize(13f).show();
            dialog.setOnOperItemClickL(new OnOperItemClickL() {
                @Override
                public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // mPhone is checked again because a reload may have cleared it while the sheet
                    // was open.
                    if (!TextUtils.isEmpty(mPhone)) {
                        // Dials the full number kept in mPhone, not the masked text shown in
                        // mPhoneTv.
                        SystemHelper.callPhone(getActivity(), mPhone);
                    }
                    dialog.dismiss();
                }
            });
        }
    }

    //消息刷新 默认列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshView(ThreeEvent event) {
        // Only the exact message "refresh_detail" triggers a reload; every other ThreeEvent is
        // ignored here.
        if (event != null && !TextUtils.isEmpty(event.getMessgae()) && event.getMessgae().equals("refresh_detail")) {
            //刷新数据
            if (!TextUtils.isEmpty(mPtID)) {
                getPerInfo(mPtID);
            }
        }
    }

    //电话提醒
    public void getTelTip() {
        // The content fetched for the "doc_pat_tel" key becomes the warning shown before calling.
        mLoginAction.article_detail("doc_pat_tel").setiRequestListener(new RequestBean.IRequestListener<ArticleDetailBean>() {
            @Override
            public void onSuccess(String Tag, ArticleDetailBean data) {
                onDialogEnd();
                if (data != null) {
                    try {
                        // Only a code of 0 with data present sets the tip; otherwise mTelTip keeps
                        // its old value.
                        if (data.getCode() == 0) {
                            if (data.getData() != null) {
                                mTelTip = data.getData().getContent();
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onError(String message) {
                onDialogEnd();
            }

            @Override
            public void onFailure(int code, String message) {
                onDialogEnd();
            }
        });
    }

    private void getPerInfo(String Id) {
        // Each part of the response updates its own section; a null part leaves that section as it
        // was, except tags, which are cleared.
        mLoginAction.get_user_detail(Id).setiRequestListener(new RequestBean.IRequestListener<FriendDetailBean>() {
            @Override
            public void onSuccess(String Tag, FriendDetailBean data) {
                onDialogEnd();
                if (data != null) {
                    try {
                        if (data.getData() != null) {
                            // Stored before the sections are updated so the record screens get the
                            // current record id.
                            mRecordID = data.getData().getRecordId();
                            //设置基本信息
                            if (data.getData().getBaseInfo() != null) {
                                setInfo(data.getData().getBaseInfo());
                            }
                            //设置诊断列表
                            if (data.getData().getDiagnosis() != null) {
                                setZdList(data.getData().getDiagnosis());
                            }
                            // The illness description hides its whole block when empty rather than
                            // showing a blank line.
                            if (!TextUtils.isEmpty(data.getData().getIllnessDesc())) {
                                mBaseSickLl.setVisibility(View.VISIBLE);
                                mBaseSickTv.setText(data.getData().getIllnessDesc());
                            } else {
                                mBaseSickLl.setVisibility(View.GONE);
                            }
                            //设置就诊记录
                            if (data.getData().getCourses() != null) {
                                setHisList(data.getData().getCourses());
                            }
                            //设置标签
                            if (data.getData().getTags() != null) {
                                // The field now holds the response's tag list itself, and that
                                // list is handed to TagDialog later.
                                mTagBeans = data.getData().getTags();
                            } else {
                                mTagBeans.clear();
                            }
                            // Called on every load, even with no tags, so the chip view is rebuilt
                            // and hidden when the list is empty.
                            setSysFlowLayoutDatas(getActivity(), mTagLl, mTagBeans);
                        }
                    } catch (Exception e) {

                    }
                } else {
                    // A null response shows an error toast, while error and failure callbacks only
                    // close the dialog.
                    showToast(getActivity(), "出错了");
                }
            }

            @Override
            public void onError(String message) {
                onDialogEnd();
            }

            @Override
            public void onFailure(int code, String message) {
                onDialogEnd();
            }
        });
    }

    /**
     * 流式布局
     *
     * @param mContext
     */
    private void setSysFlowLayoutDatas(final Context mContext, final TagFlowLayout flowLayout, final List<LabelItemBean> labelItemBeans) {
        // Visibility is set on mTagLl, the same view init passes in as flowLayout.
        if (labelItemBeans.size() > 0) {
            mTagLl.setVisibility(View.VISIBLE);
        } else {
            mTagLl.setVisibility(View.GONE);
        }
        final TagAdapter adapter = new TagAdapter<LabelItemBean>(labelItemBeans) {
            @Override
            public View getView(FlowLayout parent, int position, LabelItemBean labelItemBean) {
                // 获取LayoutInflater
                LayoutInflater mInflater = ((Activity) mContext).getLayoutInflater();
                // 加载item布局，以flowLayout为父view但不添加到其中
                TextView tv = (TextView) mInflater.inflate(R.layout.flow_textview, flowLayout, false);
                // 设置tv的宽和高
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                // 设置tv的左右上下间距
                params.leftMargin = 10;
                // These margins are raw pixel values, so the spacing differs between screen
                // densities.
                params.rightMargin = 15;
                params.topMargin = 10;
                params.bottomMargin = 15;
                tv.setLayoutParams(params);
                // 赋值
                tv.setText(labelItemBean.getName());
                return tv;
            }
        };
        flowLayout.setAdapter(adapter);
        flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // A tap on any chip calls setSelectedList() and then opens the tag dialog.
                adapter.setSelectedList();
                openSelectTag();
            }
        });
    }

    //设置就诊列表
    private void setHisList(List<FriendDetailBean.DataBean.CoursesBean> coursesBeans) {
        mCoursesBeans = coursesBeans;
        // With more than one record only the first is shown, and the "more" button reveals the
        // rest, e.g. 4 records show 1 plus "more".
        if (coursesBeans.size() > 1) {
            mMoreTv.setVisibility(View.VISIBLE);
            List<FriendDetailBean.DataBean.CoursesBean> coursesBeans1 = new ArrayList<>();
            coursesBeans1.add(mCoursesBeans.get(0));
            mHisListAdapter.setNewData(coursesBeans1);
        } else {
            mMoreTv.setVisibility(View.GONE);
            mHisListAdapter.setNewData(mCoursesBeans);
        }
        // The sort icon and the record block are hidden when there are no records to show.
        if (mHisListAdapter.getData().size() > 0) {
            mPaixuImg.setVisibility(View.VISIBLE);
            mSickHisHasLl.setVisibility(View.VISIBLE);
        } else {
            mPaixuImg.setVisibility(View.GONE);
            mSickHisHasLl.setVisibility(View.GONE);
        }
    }

    //设置诊断列表
    private void setZdList(List<DiagnosisBean> diagnosisBeans) {
        mDiagnosisBeans = diagnosisBeans;
        if (diagnosisBeans.size() > 0) {
            // setOne tells the adapter whether the list has just one diagnosis or more.
            if (diagnosisBeans.size() == 1) {
                mZDListAdapter.setOne(true);
            } else {
                mZDListAdapter.setOne(false);
            }
            // The list starts collapsed to its first item; setZdType expands it on tap.
            List<DiagnosisBean> diagnosisBeans1 = new ArrayList<>();
            diagnosisBeans1.add(mDiagnosisBeans.get(0));
            mZDListAdapter.setNewData(diagnosisBeans1);
        } else {
            // An empty list is given to the adapter as it is, which leads to the block below being
            // hidden.
            mZDListAdapter.setNewData(mDiagnosisBeans);
        }
        if (mZDListAdapter.getData().size() > 0) {
            mZhenduanHasLl.setVisibility(View.VISIBLE);
        } else {
            mZhenduanHasLl.setVisibility(View.GONE);
        }
    }

    //设置用户信息
    private void setInfo(FriendDetailBean.DataBean.BaseInfoBean infoBean) {
        try {
            mCertificationStatus = infoBean.getCertificationStatus();
            // A remark photo takes precedence over the account photo; mPtImg follows the same
            // choice for the chat and large-image screens.
            if (!TextUtils.isEmpty(infoBean.getRemarkHeadpic())) {
                mPtImg = infoBean.getRemarkHeadpic();
                Glide.with(getActivity()).load(infoBean.getRemarkHeadpic()).into(mUserImg);
            } else {
                if (!TextUtils.isEmpty(infoBean.getHeadpic())) {
                    Glide.with(getActivity()).load(infoBean.getHeadpic()).into(mUserImg);
                }
                // mPtImg takes the account photo even when it is empty, so the large-image screen
                // may get an empty value.
                mPtImg = infoBean.getHeadpic();
            }
        } catch (Exception e) {

        }
        // A remark name likewise takes precedence over the real name for both the label and the
        // chat title.
        if (!TextUtils.isEmpty(infoBean.getRemarkName())) {
            mPtName = infoBean.getRemarkName();
            mNameTv.setText(infoBean.getRemarkName());
        } else {
            if (!TextUtils.isEmpty(infoBean.getName())) {
                mNameTv.setText(infoBean.getName());
            }
            mPtName = infoBean.getName();
        }
        if (!TextUtils.isEmpty(infoBean.getSex())) {
            mSexTv.setText(infoBean.getSex());
            // Only "男" and "女" choose an icon; any other value shows the text but keeps the
            // previous icon.
            if (infoBean.getSex().equals("男")) {
                mUserSex.setBackgroundResource(R.mipmap.boy);
            } else if (infoBean.getSex().equals("女")) {
                mUserSex.setBackgroundResource(R.mipmap.girl);
            }
        }
        if (!TextUtils.isEmpty(infoBean.getAge())) {
            mAgeTv.setText(infoBean.getAge());
        }
        if (!TextUtils.isEmpty(infoBean.getPhoneNum())) {
            String phone = infoBean.getPhoneNum();
            // Only 11-character numbers are masked: "12345678901" becomes "123" + "****" + "8901".
            // Other lengths are shown in full.
            if (phone.length() == 11) {
                phone = phone.substring(0, 3) + "****" + phone.substring(7);
            }
            mPhoneTv.setText(phone);
        }
        // Stored even when empty, which disables the phone dialog and action sheet.
        mPhone = infoBean.getPhoneNum();
        mConnectId = infoBean.getHxUsername();
        mIsBlack = infoBean.getAlreadyBacklist();
        // Other subscribers receive the blacklist flag with the "isBalck" message after each
        // successful load.
        EventBus.getDefault().post(new ThreeEvent("isBalck", mIsBlack));
    }

    @OnClick({R.id.add_base_sick_ll, R.id.add_sick_his_tv, R.id.add_tag_ll,R.id.tag_ll,
            R.id.add_zhenduan_ll, R.id.connect_tv, R.id.more_tv, R.id.name_ll,
            R.id.paixu_img, R.id.phone_ll, R.id.user_img,R.id.zhenduan_has_ll,R.id.base_sick_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_base_sick_ll:
            // The empty-state row and the filled description row both open the same editor.
            case R.id.base_sick_ll:
                //基础病情
                if (!TextUtils.isEmpty(mPtID)) {
                    // Only the id is passed; BaseSickActivity handles the base illness data for
                    // this person.
                    openActivity(BaseSickActivity.class, mPtID);
                }
                break;
            case R.id.add_sick_his_tv:
                //添加就诊记录
                if (!TextUtils.isEmpty(mPtID)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ptId", mPtID);
                    bundle.putString("recordId", mRecordID);
                    // No bean is passed, so the record screen opens empty to add a new visit; the
                    // list click passes a bean.
                    openActivity(AddSickHisActivity.class, bundle);
                }
                break;
            case R.id.add_tag_ll:
            case R.id.tag_ll:
                //添加标签
                openSelectTag();
                break;
            case R.id.add_zhenduan_ll:
            case R.id.zhenduan_has_ll:
                //添加诊断类型
                openSelectZdTag();
                break;
            case R.id.connect_tv:
                //环信发送消息
                if (!TextUtils.isEmpty(mConnectId)) {
                    // The chat opens only when the helper accepts the certification status from
                    // the last load.
                    if (SystemHelper.isPatientCertificationStatus(getActivity(), mCertificationStatus)) {
                        SystemHelper.openChatActivity(getActivity(), mConnectId, mPtID, mPtName, mPtImg, "", "");
                    }
                }
                break;
            case R.id.more_tv:
                //更多
                mHisListAdapter.setNewData(mCoursesBeans);
                // The "more" button is hidden once everything is shown.
                mMoreTv.setVisibility(View.GONE);
                break;
            case R.id.name_ll:
                //增加备注
                showTipDialog();
                break;
            case R.id.paixu_img:
                //排序
                setPai();
                break;
            case R.id.phone_ll:
                //电话
                showTelDialog();
                break;
            case R.id.user_img:
                //大图头像
                if (!TextUtils.isEmpty(mPtID)) {
                    // Passes the chosen photo URL and the id; with no id loaded nothing opens.
                    Intent intent = new Intent(getActivity(), SickAvaActivity.class);
                    intent.putExtra("onePic", mPtImg);
                    intent.putExtra("data", mPtID);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 选择诊断标签
     */
    public void openSelectZdTag() {
        if (!TextUtils.isEmpty(mPtID)) {
            TagZdDialog taskDialog = new TagZdDialog(getActivity());
            // The dialog reports its own network work through these callbacks, and they drive this
            // fragment's loading indicator.
            taskDialog.setListener(new TagZdDialog.CollectListener() {
                @Override
                public void onDiaStart() {
                    onDialogStart();
                }

                @Override
                public void onCancel() {
                    onDialogEnd();
                }
            });
            // The id is set before show() so the dialog has it when it appears.
            taskDialog.setPtID(mPtID);
            taskDialog.show();
        }
    }

    public void openSelectTag() {
        if (!TextUtils.isEmpty(mPtID)) {
            TagDialog taskDialog = new TagDialog(getActivity());
            taskDialog.setPtID(mPtID);
            // Gives the dialog the tags from the last load as its current selection.
            taskDialog.setSelList(mTagBeans);
            taskDialog.show();
        }
    }

    /**
     * 备注
     */
    private void showTipDialog() {
        // No dialog is created if the host activity is already being torn down.
        if (!isDestroy(getActivity())) {
            AddRemarkDialog addRemarkDialog = new AddRemarkDialog(getActivity());
            addRemarkDialog.setOnClickListener(new AddRemarkDialog.onClickItemBtnListener() {
                @Override
                public void onClickRightBtn(String s) {
                    // Double-click guard so one confirm sends one remark request.
                    if (!SystemHelper.isDoubleClick()) {
                        if (!TextUtils.isEmpty(mPtID)) {
                            add_remarks(mPtID, s);
                        }
                    }
                }
            });
            addRemarkDialog.show();
        }
    }

    /**
     * 添加备注服务器
     *
     * @param patient_id
     * @param remarks_name
     */
    private void add_remarks(String patient_id, String remarks_name) {
        onDialogStart();
        // The reply is parsed as FriendDetailBean, but only its code is read.
        mLoginAction.add_remarks(patient_id, remarks_name).setiRequestListener(new RequestBean.IRequestListener<FriendDetailBean>() {
            @Override
            public void onSuccess(String Tag, FriendDetailBean data) {
                onDialogEnd();
                if (data != null) {
                    if (data.getCode() == 0) {
                        // A code of 0 reloads the whole page so the new remark name and photo take
                        // effect through setInfo.
                        getPerInfo(mPtID);
                    } else {
                        showToast(getActivity(), "出错了");
                    }
                } else {
                    showToast(getActivity(), "出错了");
                }
            }

            @Override
            public void onError(String message) {
                onDialogEnd();
            }

            @Override
            public void onFailure(int code, String message) {
                onDialogEnd();
            }
        });
    }

    public void setPai() {
        // Both sort directions show the full list, so the "more" button is always hidden.
        mMoreTv.setVisibility(View.GONE);
        if (mPaiType == 0) {
            mPaiType = 1;
            mPaixuImg.setImageResource(R.mipmap.shengxu);
            List<FriendDetailBean.DataBean.CoursesBean> coursesBeans = new ArrayList<>();
            // Reversing a copy keeps mCoursesBeans in server order, so switching back needs no
            // second reverse.
            coursesBeans.addAll(mCoursesBeans);
            // Example: records [A, B, C] show as [C, B, A] with mPaiType 1; the next tap returns
            // [A, B, C].
            Collections.reverse(coursesBeans);
            mHisListAdapter.setNewData(coursesBeans);
        } else {
            mPaiType = 0;
            mPaixuImg.setImageResource(R.mipmap.jiangxu);
            // Switching back gives the adapter the stored full list in server order.
            mHisListAdapter.setNewData(mCoursesBeans);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in init() so no refresh event reaches a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadData() {

    }
}
