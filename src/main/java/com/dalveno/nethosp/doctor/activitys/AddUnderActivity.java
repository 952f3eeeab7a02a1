/*
 * Shows the drug rows of one doctor's advice for a patient, lets the user change or delete rows
 * and pick diagnoses, then submits a new advice or updates an existing one. Mode comes from the
 * intent. Without "dataJson" the rows are the patient's server cart, reloaded in onResume. With
 * it, the rows are parsed from that JSON into mFixEvendata and edited only locally, apart from a
 * quantity-limit check. On a successful submit with a chat id, the advice is sent as a chat
 * message through SendMessageUtils and the screen closes. EventBus registration in init is paired
 * with unregistration in onDestroy, and refreshView handles the events.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.adapter.AddUderAdapter;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.BaseBean;
import com.dalveno.nethosp.doctor.beans.DiagnosisBean;
import com.dalveno.nethosp.doctor.beans.DictionaryBean;
import com.dalveno.nethosp.doctor.beans.DrugDetailBean;
import com.dalveno.nethosp.doctor.beans.DrugDetailUpdateBean;
import com.dalveno.nethosp.doctor.beans.DrugParamBean;
import com.dalveno.nethosp.doctor.beans.DrugPatchParamBean;
import com.dalveno.nethosp.doctor.beans.DrugTmpBean;
import com.dalveno.nethosp.doctor.beans.FriendDetailBean;
import com.dalveno.nethosp.doctor.beans.ThreeEvent;
import com.dalveno.nethosp.doctor.beans.YyfCartListBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.hx.SendMessageUtils;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.netmvp.action.YyfActionImpl;
import com.dalveno.nethosp.doctor.utils.LoginUtil;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.utils.ToastUtil;
import com.dalveno.nethosp.doctor.weiget.EditShopCartDialog;
import com.dalveno.nethosp.doctor.weiget.TagZdDialog;
import com.dalveno.nethosp.doctor.weiget.flow.FlowLayout;
import com.dalveno.nethosp.doctor.weiget.flow.TagAdapter;
import com.dalveno.nethosp.doctor.weiget.flow.TagFlowLayout;
import com.dalveno.nethosp.doctor.yyf.YYFHomeActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity whose behaviour forks on isAddDrug: cart server calls in add mode, local list edits in
 * edit mode. The submit button's enabled state is written both by loadListInfo (rows present) and
 * by initDiagnosis (diagnoses present), so whichever response arrives last decides it.
 */
public class AddUnderActivity extends BaseActivity implements OnRefreshListener {

    /**
     * Views are injected by ButterKnife.bind in onCreate and stay null until that call.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_add_durg)
    TextView mTvAddDurg;
    @BindView(R.id.not_layout)
    LinearLayout mNotLayout;
    @BindView(R.id.tv_send_advice)
    TextView mTvSendAdvice;
    @BindView(R.id.show_tag_ll)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout mSmartLayout;
    /**
     * Adapter rows are the single source for validation, submission (getCommitData) and saving
     * (getSaveData).
     */
    private AddUderAdapter mAdapter;
    private YyfActionImpl mYyfAction;
    private LoginActionImpl mLoginAction;
    /**
     * Only the first getList shows the loading dialog; later reloads from onResume or
     * pull-to-refresh run without it.
     */
    private boolean mIsFirst = true;
    private String mPatientId = "";
    private String mHxId = "";
    private String mAdviceId = "";
    /**
     * Diagnosis tags exactly as shown in the flow layout, with sentinel entries "-00" at the head
     * and "-99" at the tail; the selected ids for submission are read from here.
     */
    private List<DiagnosisBean> mTmpFlowList;
    /**
     * Starts empty so initConent and setTagFlowLayoutDatas have a list to work on before the
     * patient detail arrives.
     */
    private List<DiagnosisBean> mDiagnosisBeans = new ArrayList<>();
    /**
     * Comma-separated diagnosis contents from the intent; in edit mode each matching diagnosis is
     * preselected. May be null.
     */
    private String diagnosisListContents;
    /**
     * Filled from dictionary action "3" and handed to the adapter; mUserMehtodList below comes the
     * same way from action "4".
     */
    private List<DictionaryBean.DataBean> mUnitList;
    private List<DictionaryBean.DataBean> mUserMehtodList;
    /**
     * Local rows in edit mode, built by determineFixData and replaced wholesale by a "fix_drug"
     * event.
     */
    private YyfCartListBean mFixEvendata;
    /**
     * Id of the first drug in the intent JSON, used by getCommitData for rows that carry no
     * adviceDrugId of their own.
     */
    private String adviceDrugId;
    /**
     * Stays true unless the intent carries "dataJson"; determineFixData is the only place that
     * clears it.
     */
    private boolean isAddDrug = true;

    @Override
    public void initVars() {

    }

    @Override
    public void init() {
        loadAagin();
        // Must be undone in onDestroy; while registered, refreshView receives ThreeEvent posts on
        // the main thread.
        EventBus.getDefault().register(this);
        // Runs before everything that reads isAddDrug, including the edit-mode load at the end of
        // init and the onResume check.
        determineFixData();
        // The submit button starts disabled and pale; loadListInfo or initDiagnosis enables it and
        // switches it to the main color.
        mTvSendAdvice.setClickable(false);
        mTvSendAdvice.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.color_9bbffb), PorterDuff.Mode.SRC_IN);
        mYyfAction = new YyfActionImpl(this);
        mLoginAction = new LoginActionImpl(this);
        mSmartLayout.setRefreshHeader(new ClassicsHeader(this));
        mSmartLayout.setRefreshFooter(new ClassicsFooter(this));
        mSmartLayout.setOnRefreshListener(this);
        // Pull-to-refresh only; load-more is switched off in both forms.
        mSmartLayout.setEnableAutoLoadMore(false);
        mSmartLayout.setEnableLoadMore(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new AddUderAdapter(this, new AddUderAdapter.AddUderListener() {
            @Override
            public void onItemJiaClick(int type, String number, String id, String standardsId, int cupPos) {
                // The adapter's type argument is not passed on: type 3 is always used, so every
                // tap opens the quantity dialog through cartOperate.
                cartOperate(3,number,id,standardsId,cupPos);
            }

            @Override
            public void delCommonDrug(String product_id, String standardsId) {
                // In add mode, deleting removes the row from the server cart. In edit mode there
                // is no cart, so only the tapped row is removed from the local rows.
                if(isAddDrug){
                    delCommdrug(product_id, standardsId);
                }else {
                    if(mFixEvendata!=null&&mFixEvendata.getData()!=null){
                        // Rows match on standardsId compared as text ("" + id turns a number or
                        // null into a string); break removes only the first match.
                        Iterator<YyfCartListBean.DataBean> iterator = mFixEvendata.getData().iterator();
                        while (iterator.hasNext()) {
                            if (("" + iterator.next().getStandardsId()).equals(standardsId)) {
                                iterator.remove();
                                break;
                            }
                        }
                        // The adapter is cleared before the rebuild; if the last row was removed,
                        // loadListInfo shows the empty layout and disables submit.
                        mAdapter.setNewData(new ArrayList<>());
                        loadListInfo(mFixEvendata);
                    }
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Each extra replaces the empty default only when it is non-empty, so these three ids are
        // never null.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("patientId"))) {
            mPatientId = getIntent().getStringExtra("patientId");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("hxId"))) {
            mHxId = getIntent().getStringExtra("hxId");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("adviceId"))) {
            mAdviceId = getIntent().getStringExtra("adviceId");
        }
        // Read without a default and may be null; initConent checks it with TextUtils.isEmpty.
        diagnosisListContents = getIntent().getStringExtra("diagnosisListContents");
        initList();
        // Diagnoses load in both modes, even with an empty patient id.
        getPerInfo(mPatientId);
        if(!isAddDrug){
            // The edit-mode list comes from the intent JSON; onResume never calls getList in this
            // mode, so this is the only initial load.
            loadListInfo(mFixEvendata);
        }
    }

    /**
     * Switches to edit mode when the intent has "dataJson": hides the add-drug button, relabels
     * submit, and turns the parsed adviceDrugList into cart-shaped rows via applyData. Exceptions
     * are swallowed. A parse failure leaves mFixEvendata null, so init's loadListInfo shows the
     * generic error toast. An empty drug list throws at get(0) after mFixEvendata is set, leaving
     * adviceDrugId unset.
     */
    private void determineFixData() {
        String dataJson = getIntent().getStringExtra("dataJson");
        if(!TextUtils.isEmpty(dataJson)){
            isAddDrug = false;
            mTvAddDurg.setVisibility(View.GONE);
            mTvSendAdvice.setText("修改医嘱");
            try {
                DrugDetailBean.DataBean source = new Gson().fromJson(dataJson, DrugDetailBean.DataBean.class);
                mFixEvendata = new YyfCartListBean();
                mFixEvendata.applyData(source.getAdviceDrugList());
                if(source.getAdviceDrugList().get(0)!=null&&!TextUtils.isEmpty(source.getAdviceDrugList().get(0).getAdviceDrugId())){
                    adviceDrugId = source.getAdviceDrugList().get(0).getAdviceDrugId();
                }
            }catch (Exception e){

            }
        }
    }

    /**
     * Each dictionary request opens its own loading dialog and closes it on success, error or
     * failure.
     */
    private void initList() {
        get_dictionary("3");
        get_dictionary("4");
    }

    @Override
    public void loadData() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_add_under;
    }

    @Override
    public String setTopTitle() {
        return "医嘱";
    }

    /**
     * Reloads the cart every time the screen returns, e.g. after drugs are added in
     * YYFHomeActivity; edit mode keeps its local rows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isAddDrug) {
            getList();
        }
    }

    /**
     * 获取数据
     */
    private void getList() {
        // With no patient id there is no cart to load and the loading dialog is never opened.
        if (TextUtils.isEmpty(mPatientId)) {
            return;
        }
        if (mIsFirst) {
            onDialogStart();
            mIsFirst = false;
        }
        // The cart response is rendered through loadListInfo; any exception while rendering is
        // swallowed, leaving the previous rows on screen.
        mYyfAction.yyfCartList(mPatientId, "1").setiRequestListener(new RequestBean.IRequestListener<YyfCartListBean>() {
            @Override
            public void onSuccess(String Tag, YyfCartListBean data) {
                onDialogEnd();
                try {
                    loadListInfo(data);
                } catch (Exception e) {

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
     * Renders a cart result. Non-empty rows enable submit, show the list and hide the empty
     * layout. An empty or null row list disables submit and shows the empty layout. A null result
     * only shows the generic error toast and leaves the adapter unchanged.
     */
    private void loadListInfo(YyfCartListBean data) {
        if (data != null) {
            // The clear matters for empty results: setNewData is not called in that branch, so
            // without it stale rows would remain in the adapter and later be validated, submitted
            // and saved.
            mAdapter.getData().clear();
            if (data.getData() != null && data.getData().size() > 0) {
                mTvSendAdvice.setClickable(true);
                mTvSendAdvice.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.color_main), PorterDuff.Mode.SRC_IN);
                mAdapter.setNewData(data.getData());
                mNotLayout.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                mTvSendAdvice.setClickable(false);
                mTvSendAdvice.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.color_9bbffb), PorterDuff.Mode.SRC_IN);
                mNotLayout.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        } else {
            if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                showToast(this, data.getMsg());
            } else {
                showToast(this, "出错了");
            }
        }
    }

    /**
     * A dictionary result counts only with code "0" as a string and non-null data; action "3"
     * feeds the unit list and "4" the usage-method list, and other actions are ignored.
     */
    private void get_dictionary(String action) {
        onDialogStart();
        mLoginAction.get_dictionary(action).setiRequestListener(new RequestBean.IRequestListener<DictionaryBean>() {
            @Override
            public void onSuccess(String Tag, DictionaryBean data) {
                onDialogEnd();
                if (data != null && !TextUtils.isEmpty(data.getCode()) && data.getCode().equals("0") && data.getData() != null) {
                    if (action.equals("3")) {
                        mUnitList = data.getData();
                        mAdapter.setmUnitList(mUnitList);
                    } else if (action.equals("4")) {
                        mUserMehtodList = data.getData();
                        mAdapter.setmUserMehtodList(mUserMehtodList);
                    }
                    // The adapter already exists here, because init creates it before initList
                    // starts these requests.
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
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
    public BaseActivity.OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    /**
     * Every tap first checks login; without it the tap opens LoginActivity and does nothing else.
     */
    @OnClick({R.id.tv_add_durg, R.id.tv_send_advice})
    @Override
    public void onClick(View view) {
        if (!LoginUtil.isLogin(this)) {
            openActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_add_durg:
                // Drugs can be added only in add mode with a known patient; the cart shown on
                // return is refreshed by onResume.
                if (!TextUtils.isEmpty(mPatientId)&&isAddDrug) {
                    SystemHelper.openActivity(this, YYFHomeActivity.class, mPatientId);
                }
                break;
            case R.id.tv_send_advice:
                // Diagnoses are checked before rows, so with none selected the row checks never
                // run.
                String commitDiagnosisIds = getCommitDiagnosisIds();
                if (TextUtils.isEmpty(commitDiagnosisIds)) {
                    showToast(this, "请选择诊断结果");
                } else {
                    // Rows are checked in order and the first gap stops submission, with its own
                    // error index for refreshErrorTip: dosage 0, unit 1, method 2, frequency 3.
                    // For example, if row 2 has a dosage but no unit, refreshErrorTip(2, 1) runs,
                    // the unit toast shows and nothing is sent.
                    if(mAdapter!=null&&mAdapter.getData()!=null&&mAdapter.getData().size()>0){
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            YyfCartListBean.DataBean mData = mAdapter.getData().get(i);
                            if(TextUtils.isEmpty(mData.getDosage())){
                                ToastUtil.showToast(AddUnderActivity.this,"请先输入剂量");
                                mAdapter.refreshErrorTip(i,0);
                                return;
                            }
                            if(TextUtils.isEmpty(mData.getFormatWarpUnit())){
                                mAdapter.refreshErrorTip(i,1);
                                ToastUtil.showToast(AddUnderActivity.this,"请先选择单位");
                                return;
                            }
                            if(TextUtils.isEmpty(mData.getMethod())){
                                mAdapter.refreshErrorTip(i,2);
                                ToastUtil.showToast(AddUnderActivity.this,"请先选择用法");
                                return;
                            }
                            if(TextUtils.isEmpty(mData.getFrequency())){
                                mAdapter.refreshErrorTip(i,3);
                                ToastUtil.showToast(AddUnderActivity.this,"请先选择频次");
                                return;
                            }
                        }
                        // Add mode posts a new advice for the patient; edit mode updates the
                        // advice named by mAdviceId with the same rows.
                        List<DrugParamBean.DrugListBean> drugLists = getCommitData();
                        if (drugLists != null && drugLists.size() > 0) {
                            if(isAddDrug){
                                advice_push(drugLists, mPatientId, commitDiagnosisIds);
                            }else {
                                advice_update(drugLists, mPatientId, mAdviceId, commitDiagnosisIds);
                            }
                        }
                    }else {
                        // An empty row list shows the same toast as missing diagnoses.
                        showToast(this, "请选择诊断结果");
                    }

                }
                break;
        }
    }

    @Override
    protected void onStop() {
        // saveList runs before super.onStop, so the current rows are sent each time the screen is
        // left, in either mode.
        saveList();
        super.onStop();
    }

    /**
     * Sends the rows as JSON via patch_fix_drug; every callback is empty, so failures go unnoticed
     * and the screen is not updated.
     */
    private void saveList() {
        if (TextUtils.isEmpty(mPatientId)) {
            return;
        }
        if (mAdapter.getData() != null) {
            mYyfAction.patch_fix_drug(getSaveData(), mPatientId).setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
                @Override
                public void onSuccess(String Tag, BaseBean data) {
                }

                @Override
                public void onError(String message) {
                }

                @Override
                public void onFailure(int code, String message) {

                }
            });
        }
    }

    /**
     * Each adapter row becomes one DrugPatchParamBean through setParms, in row order; an empty
     * adapter yields "[]".
     */
    private String getSaveData() {
        List<DrugPatchParamBean> list = new ArrayList<>();
        List<YyfCartListBean.DataBean> data = mAdapter.getData();
        for (YyfCartListBean.DataBean datum : data) {
            DrugPatchParamBean bean = new DrugPatchParamBean();
            bean.setParms(datum);
            list.add(bean);
        }
        return new Gson().toJson(list);
    }

    /**
     * Opens the diagnosis picker for the patient, with the dialog's callbacks driving the loading
     * indicator; a "zhen_duan" event, handled in refreshView, reloads the diagnoses.
     */
    public void openSelectZdTag() {
        if (TextUtils.isEmpty(mPatientId)) {
            return;
        }
        TagZdDialog tagZdDialog = new TagZdDialog(AddUnderActivity.this);
        tagZdDialog.setListener(new TagZdDialog.CollectListener() {
            @Override
            public void onDiaStart() {
                onDialogStart();
            }

            @Override
            public void onCancel() {
                onDialogEnd();
            }
        });
        tagZdDialog.setPtID(mPatientId);
        tagZdDialog.show();
    }

    /**
     * Maps each adapter row, in order, to a submission bean: unit from getFormatWarpUnit, drug id
     * from getStandardsId, specification from getFormat. An empty or null adapter yields an empty
     * list, which onClick treats as nothing to send.
     */
    public List<DrugParamBean.DrugListBean> getCommitData() {
        List<DrugParamBean.DrugListBean> list = new ArrayList<>();
        if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > 0) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                YyfCartListBean.DataBean dataBean = mAdapter.getData().get(i);
                DrugParamBean.DrugListBean bean = new DrugParamBean.DrugListBean();
                // A row's own adviceDrugId wins; otherwise the id taken from the intent JSON is
                // used. In add mode that field is null, so such rows carry no id.
                if(!TextUtils.isEmpty(dataBean.getAdviceDrugId())){
                    bean.setAdviceDrugId(dataBean.getAdviceDrugId());
                }else {
                    if(!TextUtils.isEmpty(adviceDrugId)){
                        bean.setAdviceDrugId(adviceDrugId);
                    }
                }
                bean.setDosage(dataBean.getDosage());
                bean.setDosageUnit(dataBean.getFormatWarpUnit());
                bean.setDrugId(dataBean.getStandardsId());
                bean.setDrugName(dataBean.getTitle());
                bean.setFrequency(dataBean.getFrequency());
                bean.setMethod(dataBean.getMethod());
                bean.setSpecification(dataBean.getFormat());
                bean.setApprovalNumber(dataBean.getApprovalNumber());
                bean.setProduceBusiness(dataBean.getProduceBusiness());
                if (!TextUtils.isEmpty(dataBean.getAdviceDrugId())) {
                    bean.setAdviceDrugId(dataBean.getAdviceDrugId());
                }
                if (!TextUtils.isEmpty(dataBean.getFormatDosageUnit())) {
                    bean.setDanwei(dataBean.getFormatDosageUnit());
                }
                // A missing remind is sent as "" rather than left null.
                if (!TextUtils.isEmpty(dataBean.getRemind())) {
                    bean.setRemind(dataBean.getRemind());
                } else {
                    bean.setRemind("");
                }
                bean.setImage(dataBean.getImage());
                // Only the exact value "处方" maps to "处方药"; any other value maps to "非处方药". typeStr
                // is therefore never empty and the check below always passes.
                String typeStr = "";
                if (dataBean.getPrescriptionType().equals("处方")) {
                    typeStr = "处方药";
                } else {
                    typeStr = "非处方药";
                }
                if (!TextUtils.isEmpty(typeStr)) {
                    bean.setYongyaofenlei(typeStr);
                }
                // Count and price are copied as the row holds them, without conversion.
                bean.setAdvice_num(dataBean.getCount());
                bean.setDrug_price(dataBean.getPrice());
                list.add(bean);
            }
        }
        return list;
    }
    /**
     * 诊断id组合
     *
     * @return 选中诊断的id，以逗号分隔
     */
    private String getCommitDiagnosisIds() {
        // Sentinel tags are skipped because their ids contain "-". With selected ids 12 and 30,
        // the loop builds "12,30," and the trailing comma is cut, giving "12,30". No selection
        // gives "".
        String s = "";
        if (mTmpFlowList != null && mTmpFlowList.size() > 0) {
            for (DiagnosisBean diagnosisBean : mTmpFlowList) {
                if (diagnosisBean.isSelect() && !TextUtils.isEmpty(diagnosisBean.getId()) && !diagnosisBean.getId().contains("-")) {
                    s += (diagnosisBean.getId() + ",");
                }
            }
            if (!TextUtils.isEmpty(s) && s.length() > 0) {
                s = s.substring(0, s.length() - 1);
            }
        }
        return s;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate makes the @BindView fields usable from here on.
        ButterKnife.bind(this);
    }

    /**
     * 数量操作
     *
     * @param type 1、2 数量置为0 3 弹窗修改数量
     */
    public void cartOperate(int type, String number, String id, String standardsId, int cupPos) {
        // Rapid repeat taps are dropped before any parsing.
        if (SystemHelper.isDoubleClick()) {
            return;
        }
        if (TextUtils.isEmpty(id)) {
            return;
        }
        if (TextUtils.isEmpty(number)) {
            number = "0";
        }
        // Non-numeric text leaves num at 0. Types 1 and 2 both end at 0, because type 2's -1 is
        // clamped by the next check. For example, "5" with type 2 becomes -1, then 0, and
        // yyfAddCart gets "0". "abc" with type 3 opens the dialog prefilled with "0".
        long num = 0;
        try {
            num = Long.valueOf(number);
        } catch (Exception e) {

        }
        if (type == 1) {
            num = 0;
        } else if (type == 2) {
            num = -1;
        }
        if (num < 0) {
            num = 0;
        }
        if (type == 3) {
            showEditDialog(id,standardsId,num + "", cupPos);
        } else {
            yyfAddCart(id, standardsId,num + "");
        }
    }

    /**
     * 添加购物车
     *
     * @param goodId          商品ID
     * @param standardsId
     * @param num             商品数量
     */
    private void yyfAddCart(String goodId, String standardsId, String num) {
        if (TextUtils.isEmpty(goodId)) {
            return;
        }
        onDialogStart();
        mYyfAction.yyfAddCart(mPatientId, goodId,standardsId, "0", num).setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String Tag, BaseBean data) {
                onDialogEnd();
                try {
                    if (data.getCode() != 200) {
                        showToast(AddUnderActivity.this, "" + data.getMsg());
                    }
                    if (data.getCode() == 200) {
                        if (mAdapter.getData() != null) {
                            for (YyfCartListBean.DataBean datum : mAdapter.getData()) {
                                if (("" + datum.getGoodsId()).equals(goodId)) {
                                    datum.setCount(num);
                                    break;
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {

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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshView(ThreeEvent event) {
        // Runs on the main thread. "zhen_duan" reloads the diagnoses. "fix_drug" with a payload
        // replaces the whole local list with the single drug parsed from the event string,
        // dropping earlier rows, and a parse error is swallowed.
        if (event != null && !TextUtils.isEmpty(event.getMessgae())) {
            if (event.getMessgae().equals("zhen_duan")) {
                getPerInfo(mPatientId);
            }
            if(event.getMessgae().equals("fix_drug") && !TextUtils.isEmpty(event.getStr())){
                try {
                    mFixEvendata = new YyfCartListBean();
                    List<DrugTmpBean> list = new ArrayList<>();
                    list.add(new Gson().fromJson(event.getStr(),DrugTmpBean.class));
                    mFixEvendata.applyData(list);
                    loadListInfo(mFixEvendata);
                }catch (Exception e){

                }
            }
        }
    }

    /**
     * 清空购物车
     */
    public void clearCartList() {
        if (TextUtils.isEmpty(mPatientId)) {
            return;
        }
        mYyfAction.yyfClearCartList(mPatientId, "").setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String Tag, BaseBean data) {
                try {
                    if (data.getCode() == 200 || data.getCode() == 0) {
                        EventBus.getDefault().post(new ThreeEvent("refresh_drug"));
                    }
                } catch (Exception e) {

                }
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
     * 加号点击事件
     *
     * @param id
     * @param number
     */
    public void showEditDialog(String id, String standardsid,String number,int cupPos) {
        // The dialog opens prefilled with the parsed count. Confirming with text writes the
        // quantity to the cart in add mode, or asks the server to check it and then updates row
        // cupPos in edit mode. Empty text shows a toast and leaves the dialog open.
        EditShopCartDialog editShopCartDialog = new EditShopCartDialog(this);
        editShopCartDialog.show();
        editShopCartDialog.setEditText(number);
        editShopCartDialog.setOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(editShopCartDialog.getEditText())){
                    if(isAddDrug){
                        yyfAddCart(id,standardsid, "" + editShopCartDialog.getEditText());
                    }else {
                        calculate_product_limit(standardsid, "" + editShopCartDialog.getEditText(), cupPos);
                    }
                    editShopCartDialog.dismiss();
                }else {
                    ToastUtil.showToast(AddUnderActivity.this,"请输入数量！");
                }
            }
        });
    }

    /**
     * Codes 200 or 0 accept the quantity and set it on row curPos of mFixEvendata; other codes
     * show the server message if there is one. The size check keeps an out-of-range position from
     * touching any row.
     */
    private void calculate_product_limit(String product_id, String num,int curPos) {
        onDialogStart();
        mYyfAction.calculate_product_limit(product_id, num).setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String Tag, BaseBean data) {
                onDialogEnd();
                try {
                    if (data.getCode() == 200 || data.getCode()==0) {

                    }else {
                        if(!TextUtils.isEmpty(data.getMsg())){
                            ToastUtil.showToast(AddUnderActivity.this,""+data.getMsg());
                        }
                    }
                    if(data.getCode() == 200 || data.getCode()==0){
                        if(mFixEvendata!=null&&mFixEvendata.getData()!=null&&mFixEvendata.getData().size()>curPos){
                            mFixEvendata.getData().get(curPos).setCount(num);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {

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
     * Removes the row from the server cart. On code 200 it shows the server message and reloads
     * the cart through getList; other codes show the message only.
     */
    private void delCommdrug(String product_id, String standardsId) {
        onDialogStart();
        mYyfAction.yyfDelCart(mPatientId, product_id,standardsId).setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String Tag, BaseBean data) {
                onDialogEnd();
                try {
                    if(data.getCode() == 200){

                    }else{
                        showToast(AddUnderActivity.this,""+data.getMsg());
                    }
                    if(data.getCode()==200){
                        ToastUtil.showToast(AddUnderActivity.this,""+data.getMsg());
                        getList();
                    }
                } catch (Exception e) {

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
    public void onRefresh(RefreshLayout refreshLayout) {
        // The spinner closes after 1500 ms whatever the requests do; in edit mode a pull reloads
        // nothing.
        refreshLayout.finishRefresh(1500);
        if (isAddDrug) {
            getList();
            getPerInfo(mPatientId);
        }
    }

    /**
     * Used after a successful push: wraps the drugs the server returned, with the new advice id,
     * for the chat message.
     */
    private DrugParamBean getParamBeanForPush(List<DrugTmpBean> adviceDrugList, String adviceId, String patientId) {

        DrugParamBean drugParamBean = new DrugParamBean();
        drugParamBean.setValueForPush(adviceDrugList, adviceId, patientId);
        return drugParamBean;
    }

    /**
     * Used after a successful update: wraps the rows that were submitted, not the server's reply.
     */
    private DrugParamBean getParamBeanForUpdate(List<DrugParamBean.DrugListBean> mAdviceDrugList, String adviceId, String patientId) {
        DrugParamBean drugParamBean = new DrugParamBean();
        drugParamBean.setValueForUpdate(mAdviceDrugList, adviceId, patientId);
        return drugParamBean;
    }


    private void setTagFlowLayoutDatas(List<DiagnosisBean> mTagList) {

        if (mTagList == null) {
            mTagList = new ArrayList<>();
        }
        // The copy shares its DiagnosisBean objects with mDiagnosisBeans, so flags set by
        // initConent show in the tags. Sentinels shift positions: diagnosis i sits at tag position
        // i + 1, with "-00" at 0 and "-99" last.
        mTmpFlowList = new ArrayList<>(mTagList);
        DiagnosisBean tip = new DiagnosisBean();
        tip.setId("-00");
        mTmpFlowList.add(0, tip);
        tip = new DiagnosisBean();
        tip.setId("-99");
        mTmpFlowList.add(tip);
        final TagAdapter tagAdapter = new TagAdapter<DiagnosisBean>(mTmpFlowList) {


            @Override
            public View getView(FlowLayout parent, int position, DiagnosisBean itemBean) {
                View view = getLayoutInflater().inflate(R.layout.select_flow_textview_show,
                        mFlowLayout, false);
                LinearLayout mTip = view.findViewById(R.id.ll_tip_text);
                TextView mTextView = view.findViewById(R.id.tag_tv);
                TextView mEditText = view.findViewById(R.id.tag_et);
                mTip.setVisibility(View.GONE);
                if (itemBean != null && !TextUtils.isEmpty(itemBean.getId())) {
                    // "-00" shows only the tip layout; "-99" shows only the edit field that opens
                    // the diagnosis picker; real diagnoses show their content, colored by
                    // isSelect.
                    if (itemBean.getId().equals("-00")) {
                        mTextView.setVisibility(View.GONE);
                        mEditText.setVisibility(View.GONE);
                        mTip.setVisibility(View.VISIBLE);
                    } else if (itemBean.getId().equals("-99")) {
                        mTextView.setVisibility(View.GONE);
                        mEditText.setVisibility(View.VISIBLE);
                    } else {
                        mTextView.setBackgroundResource(itemBean.isSelect() ? R.drawable.gray_radius_shape_oval : R.drawable.blue_shape);
                        mTextView.setTextColor(ContextCompat.getColor(AddUnderActivity.this, itemBean.isSelect() ? R.color.color_5D8FEC : R.color.color_333333));
                        mEditText.setVisibility(View.GONE);
                        mTextView.setVisibility(View.VISIBLE);
                        mTextView.setText(itemBean.getContent());
                    }
                }
                mEditText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openSelectZdTag();
                    }
                });
                return view;
            }
        };
        // The selection cap of 4 is enforced by TagFlowLayout, not by this code.
        mFlowLayout.setMaxSelectCount(4);
        mFlowLayout.setAdapter(tagAdapter);
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return false;
            }
        });
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Each reported position flips its item's isSelect, so the flag toggles rather
                // than copies the set; the redraw then recolors the tags. Sentinel flags may flip
                // too, but getCommitDiagnosisIds ignores them.
                if (selectPosSet.size() > 0) {
                    Iterator<Integer> iterator = selectPosSet.iterator();
                    while (iterator.hasNext()) {
                        Integer next = iterator.next();
                        mTmpFlowList.get(next).setSelect(!mTmpFlowList.get(next).isSelect());
                    }
                    tagAdapter.notifyDataChanged();
                }
            }
        });
    }

    private void getPerInfo(String id) {
        // Loads the patient detail; diagnoses in the reply go to initDiagnosis, exceptions are
        // swallowed, and a null reply shows the generic error toast.
        mLoginAction.get_user_detail(id).setiRequestListener(new RequestBean.IRequestListener<FriendDetailBean>() {
            @Override
            public void onSuccess(String Tag, FriendDetailBean data) {
                onDialogEnd();
                if (data != null) {
                    try {
                        if (data.getData() != null) {
                            initDiagnosis(data);
                        }
                    } catch (Exception e) {

                    }
                } else {
                    showToast(AddUnderActivity.this, "出错了");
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
     * With diagnoses present, it preselects them and enables submit only when there is at least
     * one. The tags are rebuilt either way, so a null diagnosis list redraws the previous
     * mDiagnosisBeans.
     */
    private void initDiagnosis(FriendDetailBean data) {
        if (data.getData().getDiagnosis() != null) {
            mDiagnosisBeans = data.getData().getDiagnosis();
            initConent();
            mTvSendAdvice.setClickable(mDiagnosisBeans.size() >= 1);
            mTvSendAdvice.getBackground().setColorFilter(ContextCompat.getColor(this, mDiagnosisBeans.size() >= 1 ? R.color.color_main : R.color.color_9bbffb), PorterDuff.Mode.SRC_IN);
        }
        setTagFlowLayoutDatas(mDiagnosisBeans);
    }

    /**
     * In edit mode, a diagnosis is selected when its content exactly equals one comma-separated
     * part of diagnosisListContents; for example, "A,B" selects A and B. In both modes the first
     * diagnosis is then always selected.
     */
    public void initConent() {
        if (!isAddDrug&&!TextUtils.isEmpty(diagnosisListContents)) {
            String[] arr = diagnosisListContents.split(",");
            if (!TextUtils.isEmpty(diagnosisListContents) && arr.length > 0) {
                for (int i = 0; i < arr.length; i++) {
                    for (DiagnosisBean bean : mDiagnosisBeans) {
                        if (bean.getContent().equals(arr[i])) {
                            bean.setSelect(true);
                        }
                    }
                }
            }
        }
        if (mDiagnosisBeans.size() > 0) {
            mDiagnosisBeans.get(0).setSelect(true);
        }
    }

    /**
     * On code 0 it posts "refresh_drug", posts "refresh_drug_detail" with the first returned drug
     * id when present, and keeps any new advice id. With a chat id it sends the updated advice
     * message and closes. The server message is toasted for every non-null reply, success
     * included.
     */
    private void advice_update(final List<DrugParamBean.DrugListBean> drugList, final String patientId, final String adviceId, String diagnosis) {
        onDialogStart();
        mLoginAction.advice_update(drugList, patientId, adviceId, diagnosis).setiRequestListener(new RequestBean.IRequestListener<DrugDetailUpdateBean>() {
            @Override
            public void onSuccess(String Tag, DrugDetailUpdateBean data) {
                onDialogEnd();
                if (data != null) {
                    try {
                        if (data.getCode() == 0) {
                            EventBus.getDefault().post(new ThreeEvent("refresh_drug"));
                            List<DrugDetailUpdateBean.DataBean.AdviceDrugListBean> adviceDrugList = data.getData().getAdviceDrugList();
                            if(adviceDrugList!=null&&adviceDrugList.size()>0&&adviceDrugList.get(0)!=null&&!TextUtils.isEmpty(adviceDrugList.get(0).getAdviceDrugId())){
                                String adviceDrugId = adviceDrugList.get(0).getAdviceDrugId();
                                EventBus.getDefault().post(new ThreeEvent("refresh_drug_detail",adviceDrugId));
                            }
                            if (!TextUtils.isEmpty(data.getData().getAdviceId())) {
                                mAdviceId = data.getData().getAdviceId();
                            }
                            // Without a chat id the update still succeeds, but the screen stays
                            // open and no message is sent.
                            if (!TextUtils.isEmpty(mHxId) && drugList != null) {
                                final DrugParamBean drugParamBean = getParamBeanForUpdate(drugList, mAdviceId, mPatientId);
                                SendMessageUtils.sendDoctorsAdviceMessage(AddUnderActivity.this, mHxId, mPatientId, new Gson().toJson(drugParamBean));
                                finish();
                            }
                        }
                        showToast(AddUnderActivity.this, "" + data.getMsg());
                    } catch (Exception e) {
                    }
                } else {
                    showToast(AddUnderActivity.this, "出错了");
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
     * Success needs code "0" as a string. The chat message is built from the server's returned
     * drugs and advice id, not the submitted rows. The message, the cart clearing and finish all
     * happen only when mHxId and the reply data are present.
     */
    private void advice_push(final List<DrugParamBean.DrugListBean> drugList, final String patientId, String diagnosisIds) {
        onDialogStart();
        Log.d("TAG2222", "\n ==========================================\n diagnosisIds        =  : " + diagnosisIds + "\n patientId           =  : " + patientId + "\n params    =  : " + new Gson().toJson(drugList));
        mLoginAction.advice_push(drugList, patientId, diagnosisIds).setiRequestListener(new RequestBean.IRequestListener<DrugDetailBean>() {
            @Override
            public void onSuccess(String Tag, DrugDetailBean data) {
                onDialogEnd();
                if (data != null) {
                    try {
                        if (data.getCode() != null && data.getCode().equals("0")) {
                            if (!TextUtils.isEmpty(mHxId) && drugList != null && data.getData() != null) {
                                DrugDetailBean.DataBean dataBean = data.getData();
                                DrugParamBean drugParamBean = getParamBeanForPush(dataBean.getAdviceDrugList(), dataBean.getAdviceId(), mPatientId);
                                SendMessageUtils.sendDoctorsAdviceMessage(AddUnderActivity.this, mHxId, mPatientId, new Gson().toJson(drugParamBean));
                                // The cart is cleared only on this path; a successful push without
                                // a chat id leaves the cart as it was.
                                clearCartList();
                                finish();
                            }
                        }
                        showToast(AddUnderActivity.this, "" + data.getMsg());
                    } catch (Exception e) {
                    }
                } else {
                    showToast(AddUnderActivity.this, "出错了");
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
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init, so no events reach this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
