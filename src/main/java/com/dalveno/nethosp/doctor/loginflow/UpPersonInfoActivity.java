/*
 * Lets a doctor fill in and submit basic profile details: hospital, job title, department, badge
 * photo, specialty, introduction and electronic signature. On start it restores a draft kept in
 * ShareUtil under "person_info" when its timestamp passes SystemHelper.is24Hour; otherwise it
 * fetches the stored profile from the server. Either source goes through initData, which fills the
 * views and the rejection banners. Hospital, department and signature come back from child
 * screens, the title from a dictionary popup, and the badge photo is uploaded as soon as it is
 * picked. Back saves a draft, while a successful submit clears it and opens QualificationActivity.
 */
package com.dalveno.nethosp.doctor.loginflow;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.BaseBean;
import com.dalveno.nethosp.doctor.beans.DictionaryBean;
import com.dalveno.nethosp.doctor.beans.FailBean;
import com.dalveno.nethosp.doctor.beans.InformationPerBean;
import com.dalveno.nethosp.doctor.beans.PersonTempBean;
import com.dalveno.nethosp.doctor.beans.UploadLogoBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.httpapi.StringRequest;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.ShareUtil;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.weiget.DownWindow;
import com.dalveno.nethosp.doctor.weiget.GlideWdiget.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Views are bound by ButterKnife in onCreate. Each *Mis text view and its mis_bg_* view together
 * form one rejection banner for a reviewed field, and initMisView shows or hides the two as a
 * pair.
 */
public class UpPersonInfoActivity extends BaseActivity {

    @BindView(R.id.tv_hospital)
    TextView mTvHospital;
    @BindView(R.id.iv_workcard_z)
    ImageView mIvWorkcardZ;
    @BindView(R.id.tv_job)
    TextView mTvJob;
    @BindView(R.id.tv_administrative)
    TextView mTvAdministrative;
    @BindView(R.id.et_territory)
    EditText mEtTerritory;
    @BindView(R.id.et_person_info)
    EditText mEtPersonInfo;
    @BindView(R.id.iv_elesign)
    ImageView mIvElesign;
    @BindView(R.id.tv_elesign)
    TextView mTvElesign;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.tv_hospital_mis)
    TextView mTvHospitalMis;
    @BindView(R.id.tv_job_mis)
    TextView mTvJobMis;
    @BindView(R.id.tv_administrative_mis)
    TextView mTvAdministrativeMis;
    @BindView(R.id.tv_territory_mis)
    TextView mTvTerritoryMis;
    @BindView(R.id.tv_person_info_mis)
    TextView mTvPersonInfoMis;
    @BindView(R.id.tv_elesign_mis)
    TextView mTvElesignMis;
    @BindView(R.id.tv_workcard_mis)
    TextView mTvWorkcardMis;

    @BindView(R.id.mis_bg_hospital)
    View mMisBgHospital;
    @BindView(R.id.mis_bg_job)
    View mMisBgJob;
    @BindView(R.id.mis_bg_administrative)
    View mMisBgAdministrative;
    @BindView(R.id.mis_bg_territory)
    View mMisBgTerritory;
    @BindView(R.id.mis_bg_person_info)
    View mMisBgPersonInfo;
    @BindView(R.id.mis_bg_elesign)
    View mMisBgElesign;
    @BindView(R.id.mis_bg_workcard_z)
    View mMisBgWorkcardZ;

    /**
     * Draft snapshot of the form. information_per loads it from ShareUtil, and the back listener
     * rebuilds it and writes it back.
     */
    private PersonTempBean mTmpBean;
    private LoginActionImpl mLoginAction;
    /**
     * Ids picked for hospital, title and department are kept apart from the displayed names;
     * commitInfo reads the names from the views.
     */
    private String mHosptialId;
    private String mJobId;
    private DictionaryBean mJobBean;
    private String mAdministrativeId;
    private ShareUtil mShareUtil;
    /**
     * Set only after the back listener stores a draft, so onDestroy keeps "person_info" in that
     * case and clears it otherwise.
     */
    private boolean mDraftSaved;

    /**
     * Request codes that onActivityResult uses to tell which child screen returned.
     */
    public final static int HOSTIPCAL_CODE = 1111;
    public final static int MATHSIGN_CODE = 1112;
    public final static int ADMINISTRATIVE_CODE = 1113;
    /**
     * Remote URLs of the signature and badge pictures. They are set from server or draft data, a
     * child result or a finished upload, and commitInfo requires the signature one.
     */
    private String mSignPicUrl;
    private String mImgWordCardUrl;

    /**
     * Rejection reasons per reviewed column. removeMis blanks a reason in place, so the same
     * objects also go into a saved draft.
     */
    private List<FailBean> mFailBeanList= new ArrayList<>();
    /**
     * Upload type sent with each picture; the upload callback stores the returned URL as the badge
     * only while this equals "badge".
     */
    private String mUpImgType = "badge";

    @Override
    public void initVars() {

    }

    @Override
    public void init() {
        loadAagin();
        isShowTitleDivide(true);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // mLoginAction and mShareUtil must exist before information_per and get_dictionary below,
        // because both of those use them.
        mLoginAction = new LoginActionImpl(this);
        mShareUtil = new ShareUtil(this);
        // The three picker text views re-run setBtnStatus on every change. The two free-text
        // fields (types 1 and 2) only clear their own rejection banner.
        setListenerForView(null, mTvHospital, -1);
        setListenerForView(null, mTvJob, -1);
        setListenerForView(null, mTvAdministrative, -1);
        setListenerForView(mEtTerritory, null, 1);
        setListenerForView(mEtPersonInfo, null, 2);

        // Fills the form from a fresh draft or from the server, then loads the job-title
        // dictionary ("1") that the title popup needs; until it arrives, tapping the title does
        // nothing.
        information_per();
        get_dictionary("1");
        setBackLinstener(new BackLinstener() {
            @Override
            public void back() {
                // Captures everything currently on screen, including ids, URLs and the rejection
                // list, and stamps it with the current time. information_per later compares that
                // time with now to decide whether to restore the draft.
                if (mTmpBean == null){
                    mTmpBean = new PersonTempBean();
                }
                mTmpBean.setTmpData(mTvHospital.getText().toString().trim(),mHosptialId,
                        mImgWordCardUrl,mTvJob.getText().toString().trim(),mJobId,mTvAdministrative.getText().toString().trim(),
                        mAdministrativeId,mEtTerritory.getText().toString().trim(),mEtPersonInfo.getText().toString().trim(),
                        mSignPicUrl,mFailBeanList, new Date().getTime());

                ShareUtil msUtil = new ShareUtil(UpPersonInfoActivity.this);
                msUtil.SetContent("person_info", new Gson().toJson(mTmpBean));
                // Tells onDestroy not to erase the draft just written.
                mDraftSaved = true;
                finish();
            }
        });

        /*
         * 点击输入框，拒绝sc向上移动
         * */
        initMotionEvent(mEtTerritory);
        initMotionEvent(mEtPersonInfo);


    }

    private void information_per() {//信息完善页面信息显示

        String info = new ShareUtil(this).GetContent("person_info");//基本信息
        // If the stored JSON cannot be parsed, mTmpBean is nulled so the server path runs instead.
        try {
            mTmpBean = StringRequest.getBean(info, new TypeToken<PersonTempBean>() {
            });
        } catch (Exception e) {
            e.printStackTrace();
            mTmpBean = null;
        }
        if (mTmpBean != null) {
            try{
                // A draft is restored only when its start time is positive and
                // SystemHelper.is24Hour(start, now) returns true. Otherwise the server copy is
                // loaded and the stored draft removed, so a draft with start time 0 always falls
                // through to the server.
                if (mTmpBean.getStartTime() > 0 && SystemHelper.is24Hour(mTmpBean.getStartTime(), new Date().getTime())) {
                    initData(mTmpBean.getHospitalName(), mTmpBean.getHospitalId(), mTmpBean.getBadgePicUrl(), mTmpBean.getDocTitle(), mTmpBean.getDocId(),
                            mTmpBean.getDepartmentName(), mTmpBean.getDepartmentId(), mTmpBean.getProfessional(), mTmpBean.getIntroduction(),
                            mTmpBean.getDigitalSignUrl(), mTmpBean.getFailBeanList());
                } else {
                    getInitData();
                    mShareUtil.SetContent("person_info", null);
                }
            }catch (Exception e){

            }
        } else {
            getInitData();
        }
    }

    /**
     * Fetches the stored profile. Only a response with non-null data and code "0" fills the form;
     * any other outcome just closes the progress dialog and leaves the fields as they are.
     */
    private void getInitData() {
        onDialogStart();
        mLoginAction.information_per().setiRequestListener(new RequestBean.IRequestListener<InformationPerBean>() {

            @Override
            public void onSuccess(String Tag, InformationPerBean data) {
                onDialogEnd();
                if (data != null && data.getData() != null && !TextUtils.isEmpty(data.getCode()) && data.getCode().equals("0")) {
                    InformationPerBean.DataBean bean = data.getData();
                    initData(bean.getHospitalName(), bean.getHospitalId(), bean.getBadgePicUrl(), bean.getDocTitle(),
                            bean.getDocId(), bean.getDepartmentName(), bean.getDepartmentId(), bean.getProfessional(), bean.getIntroduction(),bean.getDigitalSignUrl(),bean.getFailColumes());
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
     * Text fields get "" in place of null, while the ids are copied as given, even when null. A
     * picture is loaded and its URL kept only when the URL is non-empty and the activity is still
     * alive, so an empty URL leaves any earlier picture in place.
     */
    private void initData(String HospitalName, String hospitalId, String badgePicUrl, String docTitle, String docId,
                          String departmentName, String departmentId, String professional, String introduction,String signPicUrl,
                          List<FailBean> failBeanList) {
        mTvHospital.setText(getValueForEmpty(HospitalName));
        mHosptialId = hospitalId;
        if (!isDestroy(this) && !TextUtils.isEmpty(badgePicUrl)) {
            Glide.with(this).load(badgePicUrl).into(mIvWorkcardZ);
            mImgWordCardUrl = badgePicUrl;
            mIvWorkcardZ.setVisibility(View.VISIBLE);
        }

        mTvJob.setText(getValueForEmpty(docTitle));
        mJobId = docId;
        mTvAdministrative.setText(getValueForEmpty(departmentName));
        mAdministrativeId = departmentId;
        mEtTerritory.setText(getValueForEmpty(professional));
        mEtPersonInfo.setText(getValueForEmpty(introduction));
        if (!isDestroy(this)&& !TextUtils.isEmpty(signPicUrl)){
            Glide.with(this).load(signPicUrl).into(mIvElesign);
            mSignPicUrl= signPicUrl;
            mIvElesign.setVisibility(View.VISIBLE);
        }
        // mFailBeanList is replaced only by a non-empty list, yet initMisView still receives the
        // raw argument. The button state is recomputed last, once the picker texts and the
        // signature URL are set.
        if (failBeanList!=null && failBeanList.size()>0){
            mFailBeanList = failBeanList;
        }
        initMisView(failBeanList);
        setBtnStatus();

    }

    /**
     * Stores the response as mJobBean only for action "1" with code "0" and non-null data. A
     * failed load leaves mJobBean null, so the title picker stays inert.
     */
    private void get_dictionary(String action) {

        onDialogStart();
        mLoginAction.get_dictionary(action).setiRequestListener(new RequestBean.IRequestListener<DictionaryBean>() {
            @Override
            public void onSuccess(String Tag, DictionaryBean data) {
                onDialogEnd();
                if (null != data && !TextUtils.isEmpty(data.getCode()) && data.getCode().equals("0") && null != data.getData() && action.equals("1")) {
                    mJobBean = data;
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
    public void loadData() {

    }

    @Override
    public String setTopTitle() {
        return " ";
    }

    @Override
    public int setLayout() {
        return R.layout.activity_up_person;
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @OnClick({R.id.tv_hospital, R.id.tv_next, R.id.tv_job, R.id.iv_elesign, R.id.tv_elesign, R.id.iv_workcard_z, R.id.tv_administrative})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_hospital:
                openActivityForResult(HospitalListActivity.class, HOSTIPCAL_CODE);
                break;
            case R.id.tv_next:
                commitInfo();
                break;
            case R.id.tv_job:
                // Without a loaded dictionary the tap is ignored.
                if (mJobBean != null) {
                    // The popup is shown at the bottom of the window, using the submit button's
                    // window as the anchor.
                    showDownPopWindow(mTvNext);
                }
                break;
            case R.id.iv_elesign:
            case R.id.tv_elesign:
                openActivityForResult(MathSignActivity.class, MATHSIGN_CODE);
                break;
            case R.id.iv_workcard_z:
                new ImageLoaderUtils(this).openImageChooserActivity();
                break;
            case R.id.tv_administrative:
                openActivityForResult(ClassActivity.class, ADMINISTRATIVE_CODE);
                break;
        }
    }

    /**
     * Dims the window to 50% alpha and shows a DownWindow listing the dictionary entries. Nothing
     * happens when the dictionary is null or empty.
     */
    public void showDownPopWindow(View v) {
        List<String> keys = new ArrayList<>();
        if (mJobBean != null && mJobBean.getData()!= null && mJobBean.getData().size() > 0) {
            List<DictionaryBean.DataBean> data = mJobBean.getData();
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.5f;
            getWindow().setAttributes(lp);
            final DownWindow window = new DownWindow(this, data,"选择职称");
            window.setListener(new DownWindow.CouponClickListener() {

                @Override
                public void click(String id, String name) {
                    // Setting the text fires the title TextWatcher, which re-runs setBtnStatus.
                    mJobId = id;
                    mTvJob.setText(name);
                }
            });
            // Preselects the first entry whose name equals the current title. For example, with
            // entries [A, B, C] and title "B", position 1 is selected; with an empty title nothing
            // is preselected.
            for (int i=0;i<data.size();i++){
                if (!TextUtils.isEmpty(mTvJob.getText().toString().trim())){
                    if (data.get(i).getName().equals(mTvJob.getText().toString().trim())){
                        window.setmSelectPos(i);
                        break;
                    }
                }
            }
            window.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each child screen returns its choice in the intent extras. A null intent or null extras,
        // such as when the user backs out, changes nothing.
        if (requestCode == HOSTIPCAL_CODE) {//医院名称

            if (data != null && data.getExtras() != null) {
                mHosptialId = data.getExtras().getString("id");
                mTvHospital.setText(data.getExtras().getString("name"));
                setBtnStatus();
                // The field has just changed, so its stored rejection reason is blanked and the
                // banner hidden.
                removeMis("baseinfo_hospital");
            }
        }else if (requestCode == MATHSIGN_CODE) {//数字签名

            if (data != null && data.getExtras() != null) {
                mSignPicUrl = data.getExtras().getString("signPicUrl");
                Glide.with(this).load(mSignPicUrl).into(mIvElesign);
                mIvElesign.setVisibility(View.VISIBLE);
                setBtnStatus();
                removeMis("baseinfo_signature");
            }
        }else if (requestCode == ADMINISTRATIVE_CODE) {//科室
            if (data != null && data.getExtras() != null) {
                mAdministrativeId = data.getExtras().getString("id");
                mTvAdministrative.setText(data.getExtras().getString("name"));
                setBtnStatus();
                removeMis("baseinfo_department");
            }
        }else if (requestCode == 188 || requestCode == 909) {// 图片选择（相册/拍照）

            // Results under these two codes are read through PictureSelector. Only a single-item
            // selection is uploaded, taking the compressed path first and the sandbox path second;
            // an empty list, several items, or neither path means no upload.
            if (data != null){
                ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                if (selectList!= null && selectList.size() == 1){
                    if (selectList.get(0).getCompressPath() != null){
                        commitWordCardPic(selectList.get(0).getCompressPath());
                    }else if (selectList.get(0).getSandboxPath() != null){
                        commitWordCardPic(selectList.get(0).getSandboxPath());
                    }
                }
            }

        }
    }




    /**
     * Returns true only when the request was sent. A rapid repeat tap, as judged by
     * SystemHelper.isDoubleClick, returns false without validating.
     */
    private boolean commitInfo() {//提交基本信息
        if (!SystemHelper.isDoubleClick()) {
            String hospitalId = mHosptialId;
            String hospitalName = mTvHospital.getText().toString().trim();
            String badgePicUrl = mImgWordCardUrl;
            String docTitle = mTvJob.getText().toString().trim();
            String departmentId = mAdministrativeId;
            String departmentName = mTvAdministrative.getText().toString().trim();
            String professional = mEtTerritory.getText().toString().trim();
            String introduction = mEtPersonInfo.getText().toString().trim();
            String signPicUrl = mSignPicUrl;
            String docId = mJobId;
            // Required fields are checked in this order, and only the first missing one is
            // toasted; specialty, introduction and badge photo may be empty. Hospital, title and
            // department are checked by their displayed names, not by their ids.
            if (TextUtils.isEmpty(hospitalName)) {
                showToast(this, "请先选择所属医院");
                return false;
            }
            if (TextUtils.isEmpty(docTitle)) {
                showToast(this, "请先选择职称");
                return false;
            }
            if (TextUtils.isEmpty(departmentName)) {
                showToast(this, "请先选择所属科室");
                return false;
            }
            if (TextUtils.isEmpty(signPicUrl)) {
                showToast(this, "请先输入您的电子签名");
                return false;
            }
            information_submit(departmentId, badgePicUrl, departmentName, signPicUrl, docTitle, hospitalId, hospitalName, introduction, professional, docId);
            return true;
        }
        return false;
    }

    /**
     * Unlike the other responses here, BaseBean's code is compared as the number 0. Any non-empty
     * server message is toasted whether or not the submit succeeded.
     */
    private void information_submit(String departmentId, String badgePicUrl, String departmentName, String digitalSignUrl, String docTitle, String hospitalId, String hospitalName, String introduction, String professional, String docId) {
        onDialogStart();
        mLoginAction.information_submit(departmentId, badgePicUrl, departmentName, digitalSignUrl, docTitle, hospitalId, hospitalName, introduction, professional,"")
                .setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
                    @Override
                    public void onSuccess(String Tag, BaseBean data) {
                        onDialogEnd();
                        if (data != null){
                            if (!TextUtils.isEmpty(data.getMsg())){
                                showToast(UpPersonInfoActivity.this,data.getMsg());
                            }
                            if (data.getCode() == 0){
                                // On success the draft is cleared, and after 1200 ms the next step
                                // opens and this screen finishes. The server message stays visible
                                // during that delay.
                                mShareUtil.SetContent("person_info", null);
                                mTvNext.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        openActivity(QualificationActivity.class);
                                        finish();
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
     * Enables submit only when the hospital, title and department texts and the signature URL are
     * all non-empty, matching commitInfo's required fields. The background is tinted with SRC_IN:
     * the main colour when enabled, a pale colour otherwise.
     */
    private void setBtnStatus() {
        String hospital = mTvHospital.getText().toString().trim();
        String job = mTvJob.getText().toString().trim();
        String administrativeName = mTvAdministrative.getText().toString().trim();
        String territory = mEtTerritory.getText().toString().trim();
        String etPersonInfo = mEtPersonInfo.getText().toString().trim();
        String signPicUrl = mSignPicUrl;
        if (TextUtils.isEmpty(hospital) || TextUtils.isEmpty(job) || TextUtils.isEmpty(administrativeName) || TextUtils.isEmpty(signPicUrl)){
            mTvNext.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.color_c9d9ff), PorterDuff.Mode.SRC_IN);
            mTvNext.setClickable(false);
            mTvNext.setEnabled(false);
        } else {
            mTvNext.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.color_main), PorterDuff.Mode.SRC_IN);
            mTvNext.setClickable(true);
            mTvNext.setEnabled(true);
        }
    }

    /**
     * Pass an EditText with a type, a TextView, or both. For an EditText, type 1 clears the
     * specialty banner and type 2 the introduction banner; any other type does nothing on change.
     */
    private void setListenerForView(EditText et, TextView tv, final int type) {//监听输入框文本改变
        if (et != null) {
            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (type == 1){
                        removeMis("baseinfo_professional");
                    }else if (type == 2){
                        removeMis("baseinfo_introduction");
                    }
                }
            });
        }
        if (tv != null) {
            tv.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    setBtnStatus();
                }
            });
        }


    }

    /**
     * 输入框为空时显示字符串
     *
     * @param text
     * @return
     */
    private String getValueForEmpty(String text) {
        // Null and empty both become "", so setText never receives null here.
        if (TextUtils.isEmpty(text)) {
            return "";
        } else {
            return text;
        }
    }

    /**
     * For each entry whose column matches one of the six known keys, a non-empty reason shows that
     * banner with its text and an empty reason hides it. Unknown columns are skipped, and banners
     * whose column is absent keep their current visibility; a null or empty list changes nothing.
     */
    private void initMisView(List<FailBean> list){//初始化错误信息显示
        if (list != null && list.size() > 0){
            for (FailBean item: list) {
                if (item.getExamineColumn().equals("baseinfo_hospital")){//所属医院
                    if(!TextUtils.isEmpty(item.getReason())){
                        mMisBgHospital.setVisibility(View.VISIBLE);
                        mTvHospitalMis.setVisibility(View.VISIBLE);
                        mTvHospitalMis.setText(item.getReason());
                    }else {
                        mMisBgHospital.setVisibility(View.GONE);
                        mTvHospitalMis.setVisibility(View.GONE);
                    }
                }else if (item.getExamineColumn().equals("baseinfo_department")){//所属科室
                    if(!TextUtils.isEmpty(item.getReason())){
                        mMisBgAdministrative.setVisibility(View.VISIBLE);
                        mTvAdministrativeMis.setVisibility(View.VISIBLE);
                        mTvAdministrativeMis.setText(item.getReason());
                    }else {
                        mMisBgAdministrative.setVisibility(View.GONE);
                        mTvAdministrativeMis.setVisibility(View.GONE);
                    }
                }else if (item.getExamineColumn().equals("baseinfo_professional")){//专业擅长
                    if(!TextUtils.isEmpty(item.getReason())){
                        mMisBgTerritory.setVisibility(View.VISIBLE);
                        mTvTerritoryMis.setVisibility(View.VISIBLE);
                        mTvTerritoryMis.setText(item.getReason());
                    }else {
                        mMisBgTerritory.setVisibility(View.GONE);
                        mTvTerritoryMis.setVisibility(View.GONE);
                    }
                }else if (item.getExamineColumn().equals("baseinfo_introduction")){//个人简介
                    if(!TextUtils.isEmpty(item.getReason())){
                        mMisBgPersonInfo.setVisibility(View.VISIBLE);
                        mTvPersonInfoMis.setVisibility(View.VISIBLE);
                        mTvPersonInfoMis.setText(item.getReason());
                    }else {
                        mMisBgPersonInfo.setVisibility(View.GONE);
                        mTvPersonInfoMis.setVisibility(View.GONE);
                    }
                }else if (item.getExamineColumn().equals("baseinfo_signature")){//电子签名
                    if(!TextUtils.isEmpty(item.getReason())){
                        mMisBgElesign.setVisibility(View.VISIBLE);
                        mTvElesignMis.setVisibility(View.VISIBLE);
                        mTvElesignMis.setText(item.getReason());
                    }else {
                        mMisBgElesign.setVisibility(View.GONE);
                        mTvElesignMis.setVisibility(View.GONE);
                    }
                }else if (item.getExamineColumn().equals("baseinfo_badge")){//工牌
                    if(!TextUtils.isEmpty(item.getReason())){
                        mMisBgWorkcardZ.setVisibility(View.VISIBLE);
                        mTvWorkcardMis.setVisibility(View.VISIBLE);
                        mTvWorkcardMis.setText(item.getReason());
                    }else {
                        mMisBgWorkcardZ.setVisibility(View.GONE);
                        // The badge message is made INVISIBLE rather than GONE, so it keeps its
                        // space in the layout.
                        mTvWorkcardMis.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Blanks the reason of every entry for the column, then redraws all banners. For example,
     * removeMis("baseinfo_department") on a list holding a department reason hides that banner.
     * The redraw runs for any non-empty list, even when nothing matched.
     */
    private void removeMis(String examineColumn) {//清除该项的错误信息并刷新显示
        if (mFailBeanList != null && mFailBeanList.size() > 0) {
            for (FailBean bean : mFailBeanList) {
                if (bean.getExamineColumn().equals(examineColumn)) {
                    bean.setReason("");
                }
                }
                initMisView(mFailBeanList);
            }

    }

    /*
     * 解决软键盘拦截滑动事件，导致scroollview不能滑动的问题
     * */
    @SuppressLint("ClickableViewAccessibility")
    private void initMotionEvent(final EditText et) {
        et.setOnTouchListener(new View.OnTouchListener() {//按下时禁止外层scrollview拦截触摸事件
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // On touch-down the EditText's third ancestor is asked not to intercept touches,
                // and on touch-up interception is allowed again. The three-level parent walk
                // depends on the layout's nesting depth. Returning false lets the EditText still
                // handle the touch normally.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    et.getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    et.getParent().getParent().getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
    }
    /**
     * Uploads the local file at src. On code "0" with a non-empty URL, that URL becomes the badge
     * picture and the badge banner is cleared. Any other code toasts an upload failure, a null
     * response or empty code toasts a network error, and onError and onFailure only close the
     * dialog.
     */
    private void commitWordCardPic(String src) {//提交工牌照片

        onDialogStart();
        mLoginAction.perfecrt_avatar_upload(mUpImgType,src).setiRequestListener(new RequestBean.IRequestListener<UploadLogoBean>(){

            @Override
            public void onSuccess(String Tag, UploadLogoBean data) {
                onDialogEnd();
                if (data != null && !TextUtils.isEmpty(data.getCode())){
                    if (data.getCode().equals("0")){
                        if (data.getData() != null && !TextUtils.isEmpty(data.getData().getUrl())){
                            if (mUpImgType.equals("badge")){
                                mImgWordCardUrl = data.getData().getUrl();
                                // The URL is kept even if the activity is already destroyed; only
                                // the Glide load is skipped then.
                                if (!isDestroy(UpPersonInfoActivity.this)){
                                    Glide.with(UpPersonInfoActivity.this).load(mImgWordCardUrl).into(mIvWorkcardZ);
                                }
                                removeMis("baseinfo_badge");
                            }

                        }
                    }else {
                        showToast(UpPersonInfoActivity.this,"图片上传失败");
                    }
                }else {
                    showToast(UpPersonInfoActivity.this,"网络错误");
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
    protected void onDestroy() {
        // Every profile step's temporary key is cleared whenever this screen is destroyed,
        // except the draft just saved by the back handler.
        ShareUtil shareUtil = new ShareUtil(this);
        if (!mDraftSaved) {
            shareUtil.SetContent("person_info",null);
        }
        shareUtil.SetContent("idcard_info",null);
        shareUtil.SetContent("physicianPualification_info",null);
        shareUtil.SetContent("physicianPractice_info",null);
        shareUtil.SetContent("physicianProfess_info",null);
        super.onDestroy();
    }
}
