/*
 * Shows paged drug search results for a keyword and suggests matches while the user types. Each
 * row can be added to the patient's cart, or saved to or removed from the doctor's common drugs.
 * init reads the extras and builds the views, then writes the starting keyword into the box while
 * mIsHideTips is still true, so that write requests no suggestions. Cart calls go through
 * cartOperate and cartRequest, which update row flags with setExistCard; syncCart re-marks rows
 * from the cart, and EventBus events update the same flags. confirm closes the search and returns
 * to AddUnderActivity for the patient.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.adapter.DrugSearchAdapter;
import com.dalveno.nethosp.doctor.adapter.TipAdapter;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.BaseBean;
import com.dalveno.nethosp.doctor.beans.ThreeEvent;
import com.dalveno.nethosp.doctor.beans.YyfCartListBean;
import com.dalveno.nethosp.doctor.beans.YyfNewCategoryListBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.YyfActionImpl;
import com.dalveno.nethosp.doctor.utils.OnCartItemClickListener;
import com.dalveno.nethosp.doctor.utils.OnClearClickListener;
import com.dalveno.nethosp.doctor.utils.ShareUtil;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.utils.ToastUtil;
import com.dalveno.nethosp.doctor.weiget.BaseTextWatcher;
import com.dalveno.nethosp.doctor.weiget.CartView;
import com.dalveno.nethosp.doctor.weiget.CollectDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 药品搜索结果：按关键字分页列出药品，可加入医嘱（购物车）、加入/移除常用药；
 * 输入时给出联想提示，确定后回到医嘱界面。
 * 由 SearchActivity 打开，extras：keyword、patientId、home_in。
 */
public class DrugSearchListActivity extends BaseActivity {
    /**
     * Butter Knife fills these fields from the ids in the annotations; they are null until binding
     * has run.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.not_layout)
    LinearLayout mNotLayout;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout mSmartLayout;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.ll_clear)
    LinearLayout mLlClear;
    @BindView(R.id.tip_recycle)
    RecyclerView mTipRecycle;
    @BindView(R.id.cart_view)
    CartView mCartView;
    @BindView(R.id.ll_confirm)
    LinearLayout mLlConfirm;

    private YyfActionImpl mYyfAction;
    private DrugSearchAdapter mAdapter;
    private TipAdapter mTipAdapter;
    /**
     * Last committed keyword. It drives getList, and it also stops suggestions when the box text
     * equals it.
     */
    private String mKeyWord = "";
    private String mPatientId = "";
    /**
     * Only the adapter reads this; the cart view here is shown and loaded whatever the value is.
     */
    private int home_in = 0;
    private int mPage = 1;
    /**
     * 搜索框内容由程序写入时（初始关键字、点选提示）不弹出提示
     */
    private boolean mIsHideTips = true;

    @Override
    public void init() {
        setNoTitleBar();
        loadAagin();
        // Registration is paired with unregister in onDestroy; from here on, refreshView receives
        // ThreeEvent posts.
        EventBus.getDefault().register(this);
        mYyfAction = new YyfActionImpl(this);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("keyword"))) {
            mKeyWord = getIntent().getStringExtra("keyword");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("patientId"))) {
            mPatientId = getIntent().getStringExtra("patientId");
        }
        home_in = getIntent().getIntExtra("home_in", 0);
        // initView has to run before setText, because the text watcher it adds is what reacts to
        // the starting keyword.
        initView();
        // While mIsHideTips is true, the watcher's reaction to this change only clears tips. It is
        // set to false afterwards so that typed text brings suggestions.
        mEtSearch.setText(mKeyWord);
        mEtSearch.setSelection(mKeyWord.length());
        mIsHideTips = false;
        getList(true);
    }

    private void initView() {
        mSmartLayout.setRefreshHeader(new ClassicsHeader(this));
        mSmartLayout.setRefreshFooter(new ClassicsFooter(this));
        mSmartLayout.setEnableAutoLoadMore(false);
        mSmartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1500);
                // Advancing before the request lets onError and onFailure step the page back, so
                // the next pull retries the same page.
                mPage++;
                getList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1500);
                getList(true);
            }
        });

        mAdapter = new DrugSearchAdapter(new ArrayList<>());
        mAdapter.setHome_in(home_in);
        mAdapter.setmPatientId(mPatientId);
        mAdapter.setOnItemClickListener(new OnCartItemClickListener() {
            @Override
            public void onItemJiaClick(int clickType, String number, Object o) {
                YyfNewCategoryListBean.DataBean.ListsBean bean = (YyfNewCategoryListBean.DataBean.ListsBean) o;
                // 4 加入常用药，5 移除常用药，其他为加入医嘱
                if (clickType == 4) {
                    // Adding to common drugs is sent at once, while type 5 removal asks for
                    // confirmation first. Both are handled before the in-cart check, so they also
                    // work on rows already in the cart.
                    if (!SystemHelper.isDoubleClick()) {
                        addOrMoveDrug(0, "" + bean.getId());
                    }
                } else if (clickType == 5) {
                    showTipDialog("" + bean.getId());
                } else if (bean.getExistCard()) {
                    showToast(DrugSearchListActivity.this, "已加入医嘱");
                } else {
                    // Only rows that are not yet in the cart reach the cart call.
                    cartOperate(clickType, number, bean);
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        mTipAdapter = new TipAdapter(new ArrayList<>());
        mTipRecycle.setLayoutManager(new LinearLayoutManager(this));
        mTipRecycle.setAdapter(mTipAdapter);
        mTipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The size check skips a click on a row that clearTip has already emptied.
                if (mTipAdapter.getData().size() > position) {
                    // mIsHideTips is raised around setText so the chosen tip starts no new
                    // suggestion request, and the search then commits with that text.
                    mIsHideTips = true;
                    mEtSearch.setText(mTipAdapter.getData().get(position).getCommon_name());
                    mEtSearch.setSelection(mEtSearch.getText().length());
                    mIsHideTips = false;
                    searchCommit();
                }
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchCommit();
                    return true;
                }
                return false;
            }
        });
        mEtSearch.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String key = editable.toString().trim();
                mLlClear.setVisibility(key.length() > 0 ? View.VISIBLE : View.GONE);
                // Suggestions are fetched only for non-empty text that differs from the committed
                // keyword. For example, a box reading "amox" right after searching "amox" clears
                // the tips instead of fetching.
                if (key.length() > 0 && !mIsHideTips && !key.equals(mKeyWord)) {
                    getTipList(key);
                } else {
                    clearTip();
                }
            }
        });

        // The cart is always shown here, so its list is loaded during setup and rows are re-synced
        // when it reports back.
        mCartView.setPaintId(mPatientId);
        mCartView.getCartList();
        mCartView.setOnClearClickListener(new OnClearClickListener() {
            @Override
            public void onClearClick() {
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    mAdapter.getData().get(i).setExistCard(false, null);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onGetListBack() {
                syncCart();
            }
        });
        // If the cart adapter is still null, cart rows get no click listener.
        if (mCartView.getCartAdapter() != null) {
            mCartView.getCartAdapter().setOnItemClickListener(new OnCartItemClickListener() {
                @Override
                public void onItemJiaClick(int clickType, String number, Object o) {
                    cartOperate(clickType, number, o);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the cart on every resume.
        if (mCartView != null) {
            mCartView.getCartList();
        }
    }

    /**
     * 搜索提交
     */
    private void searchCommit() {
        String key = mEtSearch.getText().toString().trim();
        // Empty text is rejected with a toast, so searchCommit never sets mKeyWord to an empty
        // string.
        if (TextUtils.isEmpty(key)) {
            ToastUtil.showToast(this, "请先输入内容");
            return;
        }
        mKeyWord = key;
        // Tips are hidden and the keyboard closed before the first page for the new keyword loads.
        clearTip();
        closeKeyBoard();
        getList(true);
    }

    /**
     * 搜索结果（分页，每页 10 条）
     */
    private void getList(boolean isFirst) {
        if (isFirst) {
            mPage = 1;
            mSmartLayout.setNoMoreData(false);
            onDialogStart();
        }
        String doctorId = new ShareUtil(this).GetContent("FZSD_DoctorID");
        // Page size is fixed at "10", the first argument is sent empty and the keyword goes last.
        mYyfAction.yyfCategoryList("", "" + mPage, "10", mPatientId, doctorId, mKeyWord)
                .setiRequestListener(new RequestBean.IRequestListener<YyfNewCategoryListBean>() {
                    @Override
                    public void onSuccess(String Tag, YyfNewCategoryListBean data) {
                        onDialogEnd();
                        try {
                            if (data == null) {
                                showToast(DrugSearchListActivity.this, "出错了");
                            } else if (data.getCode() != 200) {
                                if (!TextUtils.isEmpty(data.getMsg())) {
                                    showToast(DrugSearchListActivity.this, data.getMsg());
                                }
                            } else {
                                // Page 1 replaces the rows, with null becoming empty, and scrolls
                                // to the top so a new search starts at its first row. Later
                                // non-empty pages are appended, and an empty later page ends
                                // paging.
                                List<YyfNewCategoryListBean.DataBean.ListsBean> lists = data.getData() != null ? data.getData().getLists() : null;
                                if (mPage == 1) {
                                    mAdapter.setNewData(lists != null ? lists : new ArrayList<>());
                                    mRecyclerView.scrollToPosition(0);
                                } else if (lists != null && lists.size() > 0) {
                                    mAdapter.addData(lists);
                                } else {
                                    mSmartLayout.finishLoadMoreWithNoMoreData();
                                }
                                // Every successful page is re-marked from the cart so drugs
                                // already in it show as added.
                                syncCart();
                            }
                        } catch (Exception e) {

                        }
                        // This sits outside the try, so the empty-state view tracks the adapter
                        // even after a non-200 code or a thrown exception.
                        mNotLayout.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onError(String message) {
                        onDialogEnd();
                        // A failed first page keeps mPage at 1.
                        if (mPage > 1) {
                            mPage--;
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        onDialogEnd();
                        if (mPage > 1) {
                            mPage--;
                        }
                    }
                });
    }

    /**
     * 输入联想：第一页 10 条
     */
    private void getTipList(final String key) {
        String doctorId = new ShareUtil(this).GetContent("FZSD_DoctorID");
        // Suggestions reuse the search request with page "1", size "10" and the typed key in place
        // of mKeyWord.
        mYyfAction.yyfCategoryList("", "1", "10", mPatientId, doctorId, key)
                .setiRequestListener(new RequestBean.IRequestListener<YyfNewCategoryListBean>() {
                    @Override
                    public void onSuccess(String Tag, YyfNewCategoryListBean data) {
                        // For example, a reply for "am" that arrives after the box reads "amox" is
                        // discarded by the check below.
                        try {
                            // 请求期间输入已改变或清空的，丢弃这次结果
                            if (mIsHideTips || !key.equals(mEtSearch.getText().toString().trim())) {
                                return;
                            }
                            // Empty or missing results hide the tip list rather than leaving older
                            // suggestions visible.
                            if (data != null && data.getData() != null && data.getData().getLists() != null
                                    && data.getData().getLists().size() > 0) {
                                mTipAdapter.setHighKeyWord(key);
                                // The key is handed to the tip adapter before the rows are set,
                                // for its setHighKeyWord.
                                mTipAdapter.setNewData(data.getData().getLists());
                                mTipRecycle.setVisibility(View.VISIBLE);
                            } else {
                                clearTip();
                            }
                        } catch (Exception e) {

                        }
                    }

                    // Errors leave the current tips as they are.
                    @Override
                    public void onError(String message) {

                    }

                    @Override
                    public void onFailure(int code, String message) {

                    }
                });
    }

    private void clearTip() {
        // Clears the adapter's list in place and hides it. This runs when the box is empty, when a
        // search commits, and when a suggestion reply is empty.
        mTipAdapter.getData().clear();
        mTipAdapter.notifyDataSetChanged();
        mTipRecycle.setVisibility(View.GONE);
    }

    //加药car操作 1--加  2--减  3--输入  其他--按传入数量
    private void cartOperate(int clickType, String number, Object o) {
        // Both row types are reduced to a product id and a standard id. Any other object leaves
        // them empty, so the method returns below.
        String productId = "";
        String rul = "";
        if (o instanceof YyfNewCategoryListBean.DataBean.ListsBean) {
            YyfNewCategoryListBean.DataBean.ListsBean bean = (YyfNewCategoryListBean.DataBean.ListsBean) o;
            // Search rows without a default detail have no standard to add, so nothing is sent.
            if (bean.defaultDetail == null) {
                return;
            }
            productId = "" + bean.getId();
            rul = "" + bean.defaultDetail.getGoods_standards_id();
        } else if (o instanceof YyfCartListBean.DataBean) {
            YyfCartListBean.DataBean bean = (YyfCartListBean.DataBean) o;
            productId = "" + bean.getGoodsId();
            rul = "" + bean.getStandardsId();
        }
        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(rul) || SystemHelper.isDoubleClick()) {
            return;
        }
        // An empty count counts as 1, so a minus click on it deletes the item.
        if (TextUtils.isEmpty(number)) {
            number = "1";
        }
        // Quantity sent to the add call: type 1 sends 0, type 2 on a count above 1 sends -1, and
        // any other type sends the parsed count. For example, type 3 with "4" sends 4, while a
        // non-number leaves 0.
        long numberNew = 0;
        if (clickType == 2) {
            // Minus on a count of 1 deletes the item instead, and the null ruleId then clears the
            // row's in-cart flag.
            if (number.equals("1")) {
                cartRequest(mYyfAction.yyfDelCart(mPatientId, productId, rul), productId, null);
                return;
            }
            numberNew = -1;
        } else if (clickType != 1) {
            try {
                numberNew = Long.valueOf(number);
            } catch (Exception e) {
            }
        }
        cartRequest(mYyfAction.yyfAddCart(mPatientId, productId, rul, "1", "" + numberNew), productId, rul);
    }

    /**
     * 加入或删除医嘱；成功后 ruleId 为空表示已移出
     */
    private void cartRequest(RequestBean request, final String productId, final String ruleId) {
        onDialogStart();
        request.setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String Tag, BaseBean data) {
                onDialogEnd();
                if (data == null) {
                    return;
                }
                // A non-200 code only shows the server message, and the row keeps its flag.
                if (data.getCode() == 200) {
                    setExistCard(productId, ruleId);
                    mCartView.getCartList();
                } else {
                    showToast(DrugSearchListActivity.this, "" + data.getMsg());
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
     * 标记列表中某药品是否已在医嘱中（ruleId 为空表示不在）
     */
    private void setExistCard(String productId, String ruleId) {
        // Guards against empty product ids coming from EventBus events; only the first matching
        // row is changed.
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (productId.equals("" + mAdapter.getData().get(i).getId())) {
                mAdapter.getData().get(i).setExistCard(!TextUtils.isEmpty(ruleId), TextUtils.isEmpty(ruleId) ? null : ruleId);
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 按购物车内容标记搜索结果
     */
    private void syncCart() {
        // Here rows are only ever marked from the cart's contents. A drug that is no longer in the
        // cart keeps its flag until a delete, a clear or an event resets it.
        if (mCartView.getCartAdapter() == null || mCartView.getCartAdapter().getData() == null) {
            return;
        }
        for (YyfCartListBean.DataBean cart : mCartView.getCartAdapter().getData()) {
            setExistCard("" + cart.getGoodsId(), cart.getStandardsId());
        }
    }

    //添加常用药 0 或者 移除常用药 1
    private void addOrMoveDrug(final int type, final String productId) {
        String doctorId = new ShareUtil(this).GetContent("FZSD_DoctorID");
        // type 0 adds the drug to the common list; any other value removes it.
        RequestBean request = type == 0 ? mYyfAction.add_commonly_drug(productId, doctorId)
                : mYyfAction.del_commonly_drug(productId, doctorId);
        onDialogStart();
        request.setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String Tag, BaseBean data) {
                onDialogEnd();
                if (data == null) {
                    return;
                }
                // The server message is shown whatever the code. On 200, the row's saved flag
                // becomes true for an add and false for a removal.
                showToast(DrugSearchListActivity.this, "" + data.getMsg());
                if (data.getCode() == 200) {
                    setDrug(productId, type == 0);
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

    private void setDrug(String productId, boolean isDrug) {
        // Only the first row with this id is updated.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (productId.equals("" + mAdapter.getData().get(i).getId())) {
                mAdapter.getData().get(i).setExist(isDrug);
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    //删除提示
    private void showTipDialog(final String productId) {
        CollectDialog dialog = new CollectDialog(this);
        dialog.setListener(new CollectDialog.CollectListener() {
            @Override
            public void onClick() {
                if (!SystemHelper.isDoubleClick()) {
                    addOrMoveDrug(1, productId);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
        dialog.setConfirmColor(R.color.color_main);
        dialog.setMsg("");
        dialog.setTitle("是否移除常用药！");
    }

    /**
     * 药品详情页里的收藏、加入医嘱变化同步到列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshView(ThreeEvent event) {
        // Events without a message are ignored; the message string decides which row flag changes.
        if (event == null || TextUtils.isEmpty(event.getMessgae())) {
            return;
        }
        if (event.getMessgae().equals("refresh_drug")) {
            if (!TextUtils.isEmpty(event.getProductId()) && !TextUtils.isEmpty(event.getIsDrug())) {
                // An isDrug of "1" marks the row saved, and any other non-empty value marks it not
                // saved.
                setDrug(event.getProductId(), event.getIsDrug().equals("1"));
            }
        } else if (event.getMessgae().equals("refresh_DoctorState")) {
            // An empty rule id clears the row's in-cart flag, and setExistCard ignores an empty
            // product id.
            setExistCard(event.getProductId(), event.getRuleId());
        }
    }

    @OnClick({R.id.ll_clear, R.id.ll_confirm, R.id.back_layout, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.tv_search:
                searchCommit();
                break;
            case R.id.ll_clear:
                // Clearing the box fires the watcher, which hides the clear button and the tips;
                // the result list and mKeyWord stay unchanged.
                mEtSearch.setText("");
                break;
            case R.id.ll_confirm:
                confirm();
                break;
        }
    }

    /**
     * 确定：关闭搜索页，回到该患者的医嘱界面（已在栈中则回到原界面，其上的药房页一并关闭）
     */
    private void confirm() {
        // The close event is posted to any subscriber before the next screen is started.
        EventBus.getDefault().post(new ThreeEvent("close_search_act"));
        Intent intent = new Intent(this, AddUnderActivity.class);
        intent.putExtra("patientId", mPatientId);
        // With CLEAR_TOP and SINGLE_TOP together, an AddUnderActivity already in the task is
        // reused: the activities above it are finished and this intent is delivered to its
        // onNewIntent instead of recreating it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void loadData() {
        // Reloads page 1 with the committed keyword.
        getList(true);
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @Override
    public String setTopTitle() {
        // The title is empty because init hides the title bar.
        return "";
    }

    @Override
    public int setLayout() {
        return R.layout.activity_drug_search_list;
    }

    @Override
    public void initVars() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding and calling this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
