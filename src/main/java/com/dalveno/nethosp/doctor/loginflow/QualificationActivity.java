/*
 * Shows a doctor's credential-review screen with five sections: personal info, ID, qualification,
 * practice licence and professional title. Each section shows a status read from the server, and
 * the screen gates both editing of each section and the final submission on those statuses. Each
 * onResume calls result_check, which stores one int code per section plus an overall review code,
 * paints each section through setStatus and updates the submit button through setBtnStatus. Clicks
 * read the stored codes, so they act on whatever the last successful refresh left, or on -1 if
 * none has arrived yet.
 */
package com.dalveno.nethosp.doctor.loginflow;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.BaseBean;
import com.dalveno.nethosp.doctor.beans.InfoResultBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.utils.ToastUtil;
import com.dalveno.nethosp.doctor.weiget.IOSDialog;

public class QualificationActivity extends BaseActivity {
    @BindView(R.id.tv_person)
    TextView mTvPerson;
    @BindView(R.id.iv_person)
    ImageView mIvPerson;
    @BindView(R.id.tv_idcard)
    TextView mTvIdcard;
    @BindView(R.id.iv_idcard)
    ImageView mIvIdcard;
    @BindView(R.id.tv_qualifi)
    TextView mTvQualifi;
    @BindView(R.id.iv_qualifi)
    ImageView mIvQualifi;
    @BindView(R.id.tv_practice)
    TextView mTvPractice;
    @BindView(R.id.iv_practice)
    ImageView mIvPractice;
    @BindView(R.id.tv_profess)
    TextView mTvProfess;
    @BindView(R.id.iv_profess)
    ImageView mIvProfess;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_pass)
    TextView mTvPass;
    /**
     * Per-section status codes copied from the last successful result_check; -1 means no valid
     * response yet. setStatus shows the meaning of each code: 0 certified, 1 being certified, 2
     * failed, 3 not filled in, 4 filled in, 5 modified.
     */
    private int baseinfo = -1;
    private int cardlist = -1;
    private int certlist = -1;
    private int certpraclist = -1;
    /**
     * Overall review code parsed from a string field; it stays -1 when the server sends an empty
     * value.
     */
    private int examine = -1;
    private int titlecertlist = -1;
    private LoginActionImpl mLoginAction;
    /**
     * Set from the launching intent's extra. When true, the back area is hidden and the pass text
     * is shown instead; both close the screen.
     */
    private boolean isShowTopRightBtn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_qualification_certification;
    }

    @Override
    public String setTopTitle() {
        return " ";
    }

    @Override
    public void init() {
        setNoTitleBar();
        loadAagin();
        mLoginAction=new LoginActionImpl(this);
        isShowTopRightBtn = getIntent().getBooleanExtra("isShowTopRightBtn", false);
        if (isShowTopRightBtn){
            mRlBack.setVisibility(View.GONE);
            mTvPass.setVisibility(View.VISIBLE);
        }else {
            mRlBack.setVisibility(View.VISIBLE);
            mTvPass.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the current statuses and refreshes all five sections and the submit button. Only a
     * response whose code is the string "0" and whose data is non-null changes any state. On
     * errors the loading dialog is dismissed and the previous values are kept.
     */
    private void result_check() {
        onDialogStart();
        mLoginAction.result_check().setiRequestListener(new RequestBean.IRequestListener<InfoResultBean>() {
            @Override
            public void onSuccess(String Tag, InfoResultBean data) {
                onDialogEnd();
                if (null!=data&&!TextUtils.isEmpty(data.getCode())&&data.getCode().equals("0")){
                    if (null!=data.getData()){
                        setStatus(data.getData().getBaseinfo(),mTvPerson,mIvPerson);
                        setStatus(data.getData().getCardlist(),mTvIdcard,mIvIdcard);
                        setStatus(data.getData().getCertlist(),mTvQualifi,mIvQualifi);
                        setStatus(data.getData().getCertpraclist(),mTvPractice,mIvPractice);
                        setStatus(data.getData().getTitlecertlist(),mTvProfess,mIvProfess);
                        // The fields are stored after painting, and setBtnStatus runs last because
                        // it reads these fields rather than the response.
                        baseinfo=data.getData().getBaseinfo();
                        cardlist=data.getData().getCardlist();
                        certlist=data.getData().getCertlist();
                        certpraclist=data.getData().getCertpraclist();
                        titlecertlist=data.getData().getTitlecertlist();
                        if (!TextUtils.isEmpty(data.getData().getExamine())){
                            examine =Integer.parseInt(data.getData().getExamine());
                        }else {
                            examine=-1;
                        }
                        setBtnStatus();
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

    @Override
    public void initVars() {

    }

    @Override
    public void loadData() {

    }

    /**
     * Re-queries on every resume, so edits made on the section screens opened by onViewClicked
     * show up when the user returns here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        result_check();
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    /**
     * A section whose code is 1 (being certified) cannot be reopened and only shows a toast. Any
     * other code, including -1 before the first refresh, opens that section's edit screen.
     */
    @OnClick({R.id.ll_person, R.id.ll_qualifi, R.id.ll_idcard, R.id.ll_practice, R.id.tv_next, R.id.ll_profess, R.id.rl_back,R.id.tv_pass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_person:
                if (baseinfo==1){
                    showToastByStatus("个人信息",baseinfo);
                    return;
                }
                openActivity(UpPersonInfoActivity.class);
                break;
            case R.id.ll_idcard:
                if (cardlist==1){
                    showToastByStatus("身份认证",cardlist);
                    return;
                }
                openActivity(AuthenticationActivity.class);
                break;
            case R.id.ll_qualifi:
                if (certlist==1){
                    showToastByStatus("医师资格",certlist);
                    return;
                }
                openActivity(PhysicianQualificationActivity.class);
                break;
            case R.id.ll_practice:
                if (certpraclist==1){
                    showToastByStatus("医师执业",certpraclist);
                    return;
                }
                openActivity(PhysicianPracticeActivity.class);
                break;
            case R.id.ll_profess:
                if (titlecertlist==1){
                    showToastByStatus("医师职称",titlecertlist);
                    return;
                }
                openActivity(PhysicianProfessionalActivity.class);
                break;
            case R.id.tv_next:
                commitInfo();
                break;
            case R.id.tv_pass:
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Decides whether to send the submission or to explain why not. Example: examine=0,
     * baseinfo=4, cardlist=0, certlist=5, certpraclist=0, so nothing is 2 or 3, examine is not 1
     * or 2, and all four are in {0,4,5}, which means submit_verify runs. The title section is
     * checked only in the examine==2 branch.
     */
    private void commitInfo() {
        // When no review has passed yet, the first of the four sections that failed (2) or is
        // still empty (3) is reported, in the fixed order personal, ID, qualification, practice,
        // and nothing is submitted.
        if (examine==-1||examine==0||examine==3){
            if (baseinfo==2||baseinfo==3||cardlist==2||cardlist==3||certlist==2||certlist==3||certpraclist==2||certpraclist==3){
                if (baseinfo==2||baseinfo==3){
                    showToastByStatus("个人信息",baseinfo);
                }else if (cardlist==2||cardlist==3){
                    showToastByStatus("身份认证",cardlist);
                }else if (certlist==2||certlist==3){
                    showToastByStatus("医师资格",certlist);
                }else if (certpraclist==2||certpraclist==3){
                    showToastByStatus("医师执业",certpraclist);
                }
                return;
            }
        }
        // examine 1 blocks the submission with an in-review toast. For examine 2, any section in
        // state 4 shows a resubmission notice and returns without submitting.
        if (examine==1){
            showToast(this,"资质认证中");
            return;
        }else if (examine==2){
            if (baseinfo==4||cardlist==4||certlist==4||certpraclist==4||titlecertlist==4){
                showToast(this,"重新提交认证会关闭添加好友功能，我们将在1-3工作日为您重新审核");
                return;
            }
        }
        // All four required sections must be 0, 4 or 5 to reach the submit call, and a
        // double-click guard drops rapid repeat taps.
        if (baseinfo==0||baseinfo==4||baseinfo==5){
            if (cardlist==0||cardlist==4||cardlist==5){
                if (certlist==0||certlist==4||certlist==5){
                    if (certpraclist==0||certpraclist==4||certpraclist==5){
                        if (examine!=1||examine==-1){
                            if (SystemHelper.isDoubleClick()){
                                return;
                            }
                            submit_verify();
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the review request. The server's message, if any, is toasted, and only an int code of
     * 0 leads to the confirmation dialog, shown 1200 ms later through a post on the submit button.
     */
    private void submit_verify() {
        onDialogStart();
        mLoginAction.submit_verify().setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String Tag, BaseBean data) {
                onDialogEnd();
                if (null!=data){
                   if (!TextUtils.isEmpty(data.getMsg())){
                       showToast(QualificationActivity.this,data.getMsg());
                   }
                   if (data.getCode()==0){
                       mTvNext.postDelayed(new Runnable() {
                           @Override
                           public void run() {
                               showTipDialog();
                           }
                       },1200);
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

    /**
     * Shows a non-cancelable confirmation with only the confirm button visible; confirming closes
     * this screen. The left-button callback does nothing.
     */
    private void showTipDialog(){
        IOSDialog dialog=new IOSDialog(this);
        dialog.setOnClickListener(new IOSDialog.onClickItemBtnListener() {
            @Override
            public void onClickRightBtn() {
               finish();
            }

            @Override
            public void onClickLeftBtn() {

            }
        });
        dialog.show();
        dialog.setCancelable(false);
        dialog.setTipAndText("资料提交成功","我们将在3个工作日进行审核，请耐心等待");
        dialog.setTextColor(ContextCompat.getColor(this,R.color.color_999999));
        dialog.hideCancelBtn();
        dialog.setmConfirmBtnColor(ContextCompat.getColor(this,R.color.color_main));
        dialog.setmConfirmBtnText("我知道了");
        dialog.hideTitleDivide();
    }



    /**
     * Starts from a disabled, light-tinted button, then enables it with the main colour and
     * "submit for review" text for examine 0 or 3. For examine 2 it shows "review passed" and
     * enables submission only if some section is 5 (modified). Example: examine=2, certlist=5
     * gives an enabled button. Example: examine=2 with all sections 0 gives a disabled button. For
     * -1 or 1 the button stays disabled and its text is not changed.
     */
    private void setBtnStatus(){
        mTvNext.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.color_c9d9ff), PorterDuff.Mode.SRC_IN);
        mTvNext.setClickable(false);
        boolean isClicked = false;
        if (examine==3){
            isClicked=true;
            mTvNext.setText("提交审核");
        }
        if (examine==0){
            isClicked=true;
            mTvNext.setText("提交审核");
        }
        if (examine==2){
            mTvNext.setText("审核成功");
            if (baseinfo==5||cardlist==5||certlist==5||certpraclist==5||titlecertlist==5){
                isClicked=true;
                mTvNext.setText("提交审核");
            }
            if (examine==1){
                mTvNext.setText("审核中");
                isClicked=false;
            }
        }
        // The colour filter tints the button's shared background drawable in place using SRC_IN,
        // so the last call decides its colour.
        if (isClicked){
            mTvNext.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.color_main), PorterDuff.Mode.SRC_IN);
            mTvNext.setClickable(true);
        }else {
            mTvNext.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.color_c9d9ff), PorterDuff.Mode.SRC_IN);
            mTvNext.setClickable(false);
        }
    }

    /**
     * Paints one section's label and icon from its code. The icon and grey text colour are reset
     * first, so codes 3 and 5 keep that default look. Any code outside 0..5, such as -1, leaves
     * the previous label text unchanged.
     */
    private void setStatus(int params, TextView tv_status, ImageView iv_status) {
         iv_status.setImageResource(R.mipmap.icon_person_certifieds);
         tv_status.setTextColor(ContextCompat.getColor(this, R.color.color_bbbbbb));
        if (params == 0) {
            tv_status.setText("认证成功");
            iv_status.setImageResource(R.mipmap.icon_person_certifieds_succ);
            tv_status.setTextColor(ContextCompat.getColor(this,R.color.color_main));
        } else if (params == 1) {
            tv_status.setText("认证中");
            iv_status.setImageResource(R.mipmap.icon_person_certifieds_succ);
            tv_status.setTextColor(ContextCompat.getColor(this,R.color.color_main));
        } else if (params == 2) {
            tv_status.setText("认证失败");
            iv_status.setImageResource(R.mipmap.icon_person_shibei);
            tv_status.setTextColor(ContextCompat.getColor(this,R.color.red));
        } else if (params == 3) {
            tv_status.setText("未填写");
        } else if (params == 4) {
            tv_status.setText("已填写");
            iv_status.setImageResource(R.mipmap.icon_person_certifieds_succ);
            tv_status.setTextColor(ContextCompat.getColor(this,R.color.color_main));
        }else if (params == 5) {
            tv_status.setText("已修改");
        }
    }

    /**
     * Only codes 1, 2 and 3 produce a message; for any other code the call does nothing.
     */
    private void showToastByStatus(String head,int params){
        if (params == 1) {
            ToastUtil.showToast(QualificationActivity.this,head+"认证中");
        } else if (params == 2) {
            ToastUtil.showToast(QualificationActivity.this,head+"认证失败，请重新填写");
        } else if (params == 3) {
            ToastUtil.showToast(QualificationActivity.this,"请先填写"+head);
        }
    }
}
