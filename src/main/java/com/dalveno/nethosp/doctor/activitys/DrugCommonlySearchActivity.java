/*
 * Lists the saved drugs for the stored doctor id page by page, filtered by a keyword from the
 * search box, and lets a drug be removed after a confirmation dialog. When home_in is 1, a cart
 * view for the patient is shown, and clicks on list rows or cart rows change cart quantities
 * through cartOperate and cartRequest. Each row carries an in-cart flag: setExistCard updates it
 * after each cart call, and syncCart re-marks it from the cart's contents. mPage, mKeyWord and the
 * adapter data are shared by the paging callbacks, so getList(true) resets the page before each
 * new search.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.adapter.DrugCommonSearchAdapter;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.BaseBean;
import com.dalveno.nethosp.doctor.beans.YyfCartListBean;
import com.dalveno.nethosp.doctor.beans.YyfNewCategoryListBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.YyfActionImpl;
import com.dalveno.nethosp.doctor.utils.OnCartItemClickListener;
import com.dalveno.nethosp.doctor.utils.OnClearClickListener;
import com.dalveno.nethosp.doctor.utils.OnDelItemClickListener;
import com.dalveno.nethosp.doctor.utils.ShareUtil;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.weiget.CartView;
import com.dalveno.nethosp.doctor.weiget.CollectDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用药：医生收藏的药品，可按关键字筛选、移除；从药房进入（home_in 为 1）时可直接加入医嘱。
 * extras 由 SystemHelper.openActivityBySearch 传入：data = 患者 ID，home_in。
 */
public class DrugCommonlySearchActivity extends BaseActivity {
    /**
     * These views are looked up with findViewById in init rather than bound by annotation, so they
     * stay null until init runs.
     */
    EditText mEtSearch;
    SmartRefreshLayout mSmartLayout;
    RecyclerView mRecyclerView;
    LinearLayout mNotLayout;
    CartView mCartView;

    private YyfActionImpl mYyfAction;
    private DrugCommonSearchAdapter mAdapter;
    /**
     * Patient id taken from the data extra. It stays empty when the extra is missing or empty, and
     * it is passed to every list and cart request.
     */
    private String mPatientId = "";
    /**
     * A value of 1 shows the cart view and turns on cart syncing; any other value hides the cart.
     */
    private int home_in = 0;
    /**
     * One-based list page. Load-more advances it before the request, and a failed load steps it
     * back.
     */
    private int mPage = 1;
    /**
     * Keyword sent with every list request. Only the search button or the IME search action
     * updates it, and an empty box is accepted.
     */
    private String mKeyWord = "";

    @Override
    public void init() {
        loadAagin();
        isShowTitleDivide(true);
        mEtSearch = findViewById(R.id.et_search);
        mSmartLayout = findViewById(R.id.smart_layout);
        mRecyclerView = findViewById(R.id.recyclerView);
        mNotLayout = findViewById(R.id.not_layout);
        mCartView = findViewById(R.id.cart_view);
        mYyfAction = new YyfActionImpl(this);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("data"))) {
            mPatientId = getIntent().getStringExtra("data");
        }
        home_in = getIntent().getIntExtra("home_in", 0);
        // initView reads home_in and mPatientId, so both have to be set from the intent first.
        initView();
        getList(true);
    }

    private void initView() {
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mKeyWord = mEtSearch.getText().toString().trim();
                    closeKeyBoard();
                    getList(true);
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mKeyWord = mEtSearch.getText().toString().trim();
                closeKeyBoard();
                getList(true);
            }
        });
        mSmartLayout.setRefreshHeader(new ClassicsHeader(this));
        mSmartLayout.setRefreshFooter(new ClassicsFooter(this));
        mSmartLayout.setEnableAutoLoadMore(false);
        mSmartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The footer animation is stopped after 1500 ms on its own, whenever the request
                // actually answers.
                refreshLayout.finishLoadMore(1500);
                // The page is advanced before the request, and onError and onFailure step it back,
                // so the next pull asks for the same page again. For example, if page 3 fails,
                // mPage goes from 3 to 2 and the next pull requests page 3.
                mPage++;
                getList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1500);
                getList(true);
            }
        });

        mAdapter = new DrugCommonSearchAdapter(new ArrayList<>());
        mAdapter.setHome_in(home_in);
        mAdapter.setmPatientId(mPatientId);
        mAdapter.setOnItemClickListener(new OnCartItemClickListener() {
            @Override
            public void onItemJiaClick(int clickType, String number, Object o) {
                // Row clicks never add a drug that is already in the cart. Rows without a default
                // detail have no standard id to send, so they are skipped too.
                YyfNewCategoryListBean.DataBean.ListsBean bean = (YyfNewCategoryListBean.DataBean.ListsBean) o;
                if (bean.getExistCard()) {
                    showToast(DrugCommonlySearchActivity.this, "已加入医嘱");
                } else if (bean.defaultDetail != null) {
                    cartOperate(clickType, number, "" + bean.getId(), "" + bean.defaultDetail.getGoods_standards_id());
                }
            }
        });
        mAdapter.setmODelItemClickListener(new OnDelItemClickListener() {
            @Override
            public void onItemDelClick(String guid) {
                showTipDialog(guid);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // 只有从药房进入时才有医嘱购物车
        if (home_in == 1) {
            mCartView.setVisibility(View.VISIBLE);
            mCartView.setPaintId(mPatientId);
            mCartView.setOnClearClickListener(new OnClearClickListener() {
                @Override
                public void onClearClick() {
                    // Clearing the cart resets every row's in-cart flag locally, without reloading
                    // the list.
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        mAdapter.getData().get(i).setExistCard(false, null);
                    }
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onGetListBack() {
                    // Re-marks the rows from the cart's items whenever the cart view reports its
                    // list.
                    syncCart();
                }
            });
            // If the cart adapter is still null here, cart rows get no quantity listener at all.
            if (mCartView.getCartAdapter() != null) {
                mCartView.getCartAdapter().setOnItemClickListener(new OnCartItemClickListener() {
                    @Override
                    public void onItemJiaClick(int clickType, String number, Object o) {
                        YyfCartListBean.DataBean bean = (YyfCartListBean.DataBean) o;
                        cartOperate(clickType, number, "" + bean.getGoodsId(), "" + bean.getStandardsId());
                    }
                });
            }
        } else {
            mCartView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the cart on every resume, but only when the cart is in use.
        if (home_in == 1 && mCartView != null) {
            mCartView.getCartList();
        }
    }

    /**
     * 常用药列表（分页）
     */
    private void getList(boolean isFirst) {
        // A first-page load resets the page to 1, clears any earlier no-more-data state so
        // load-more works again, and shows the progress dialog.
        if (isFirst) {
            mPage = 1;
            mSmartLayout.setNoMoreData(false);
            onDialogStart();
        }
        // The doctor id is read through ShareUtil on every call, so a changed value is used from
        // the next page on.
        String doctorId = new ShareUtil(this).GetContent("FZSD_DoctorID");
        mYyfAction.commonly_drug_list(mKeyWord, mPatientId, "" + mPage, doctorId)
                .setiRequestListener(new RequestBean.IRequestListener<YyfNewCategoryListBean>() {
                    @Override
                    public void onSuccess(String Tag, YyfNewCategoryListBean data) {
                        onDialogEnd();
                        try {
                            if (data == null) {
                                showToast(DrugCommonlySearchActivity.this, "出错了");
                            } else if (data.getCode() != 200) {
                                if (!TextUtils.isEmpty(data.getMsg())) {
                                    showToast(DrugCommonlySearchActivity.this, data.getMsg());
                                }
                            } else {
                                // Page 1 replaces the rows, with a null list becoming an empty
                                // one. A later non-empty page is appended, and an empty later page
                                // ends paging with no-more-data; in that case mPage is not stepped
                                // back.
                                List<YyfNewCategoryListBean.DataBean.ListsBean> lists = data.getData() != null ? data.getData().getLists() : null;
                                if (mPage == 1) {
                                    mAdapter.setNewData(lists != null ? lists : new ArrayList<>());
                                } else if (lists != null && lists.size() > 0) {
                                    mAdapter.addData(lists);
                                } else {
                                    mSmartLayout.finishLoadMoreWithNoMoreData();
                                }
                                // New rows are re-marked from the cart so that drugs already in it
                                // show as added.
                                syncCart();
                            }
                        } catch (Exception e) {

                        }
                        // This runs after the try block, so the empty-state view follows the
                        // adapter even when the code is not 200 or applying the data throws.
                        mNotLayout.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onError(String message) {
                        onDialogEnd();
                        // A failed first page keeps mPage at 1; only later pages are stepped back.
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

    //加药car操作 1--加  2--减  3及其他--按传入数量
    private void cartOperate(int clickType, String number, String productId, String rul) {
        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(rul) || SystemHelper.isDoubleClick()) {
            return;
        }
        // An empty count is treated as 1, so a minus click on it deletes the item.
        if (TextUtils.isEmpty(number)) {
            number = "1";
        }
        // Quantity sent to the add call: click type 1 sends 0, type 2 on a count above 1 sends -1,
        // and other types send the parsed count. For example, "5" sends 5, while "abc" leaves 0.
        long numberNew = 0;
        if (clickType == 2) {
            // Minus on a count of 1 deletes the item instead of sending -1, and the null ruleId
            // then marks the row as not in the cart.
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
        // The standard id is passed as ruleId, so a successful add marks the row as in the cart
        // with that rule.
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
                // On success the row flag is set first and then the cart view reloads its list.
                // Any other code only shows the server message.
                if (data.getCode() == 200) {
                    setExistCard(productId, ruleId);
                    mCartView.getCartList();
                } else {
                    showToast(DrugCommonlySearchActivity.this, "" + data.getMsg());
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
     * Only the first row with a matching id is changed. An empty or null ruleId clears both the
     * flag and the rule; any other value sets both.
     */
    private void setExistCard(String productId, String ruleId) {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (productId.equals("" + mAdapter.getData().get(i).getId())) {
                mAdapter.getData().get(i).setExistCard(!TextUtils.isEmpty(ruleId), TextUtils.isEmpty(ruleId) ? null : ruleId);
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * This only marks rows that are found in the cart. A drug that has left the cart keeps its
     * flag until onClearClick or a successful delete clears it.
     */
    private void syncCart() {
        if (home_in != 1 || mCartView.getCartAdapter() == null || mCartView.getCartAdapter().getData() == null) {
            return;
        }
        for (YyfCartListBean.DataBean cart : mCartView.getCartAdapter().getData()) {
            setExistCard("" + cart.getGoodsId(), cart.getStandardsId());
        }
    }

    //移除提示
    private void showTipDialog(final String productId) {
        CollectDialog dialog = new CollectDialog(this);
        dialog.setListener(new CollectDialog.CollectListener() {
            @Override
            public void onClick() {
                if (!SystemHelper.isDoubleClick()) {
                    delDrug(productId);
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

    //从常用药移除
    private void delDrug(final String productId) {
        String doctorId = new ShareUtil(this).GetContent("FZSD_DoctorID");
        onDialogStart();
        mYyfAction.del_commonly_drug(productId, doctorId).setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String Tag, BaseBean data) {
                onDialogEnd();
                if (data == null) {
                    return;
                }
                // The server message is shown whether or not the removal succeeded.
                showToast(DrugCommonlySearchActivity.this, "" + data.getMsg());
                if (data.getCode() == 200) {
                    // On success the first row with this id is removed and the empty-state view is
                    // updated.
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        if (productId.equals("" + mAdapter.getData().get(i).getId())) {
                            mAdapter.remove(i);
                            break;
                        }
                    }
                    mNotLayout.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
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
        // Reloads from page 1 with the current keyword.
        getList(true);
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @Override
    public String setTopTitle() {
        return "常用药";
    }

    @Override
    public int setLayout() {
        return R.layout.activity_drug_commonly_search;
    }

    @Override
    public void initVars() {

    }
}
