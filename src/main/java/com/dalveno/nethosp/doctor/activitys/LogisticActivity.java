/*
 * Shows the tracking history of one shipment. init copies the express number, company code and
 * mobile from intent extras, sets up an empty list and calls getLogistic. getLogistic sends the
 * query through LoginActionImpl and fills the adapter from the nested response data. The empty
 * layout is shown when the list ends up empty, when there is no express number, or when the
 * request errors or fails. loadData repeats the same query when a reload is asked for.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.adapter.LogisticAdapter;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.DeliverBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;

import java.util.ArrayList;

/**
 * 物流信息：快递单号、快递公司编码、收件人手机号由 SystemHelper.openActivity 传入
 * （express_no、express_company_code、mobile），查询快递轨迹，最新一条在最上。
 */
public class LogisticActivity extends BaseActivity {
    TextView mTvExpressNo;
    RecyclerView mRecyclerView;
    LinearLayout mNotLayout;

    private LoginActionImpl mLoginAction;
    private LogisticAdapter mAdapter;
    /**
     * These default to empty strings rather than null, so the label text and the request get ""
     * when an extra is missing.
     */
    private String mExpressNo = "";
    private String mCompanyCode = "";
    private String mMobile = "";

    @Override
    public void init() {
        loadAagin();
        isShowTitleDivide(true);
        mTvExpressNo = findViewById(R.id.tv_express_no);
        mRecyclerView = findViewById(R.id.recyclerView);
        mNotLayout = findViewById(R.id.not_layout);
        mLoginAction = new LoginActionImpl(this);
        // A missing or empty extra leaves the "" default in place.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("express_no"))) {
            mExpressNo = getIntent().getStringExtra("express_no");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("express_company_code"))) {
            mCompanyCode = getIntent().getStringExtra("express_company_code");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("mobile"))) {
            mMobile = getIntent().getStringExtra("mobile");
        }
        // With no express number, the label reads just "快递单号：".
        mTvExpressNo.setText("快递单号：" + mExpressNo);
        mAdapter = new LogisticAdapter(new ArrayList<>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        getLogistic();
    }

    private void getLogistic() {
        // Without an express number no request is sent; only the empty layout is shown.
        if (TextUtils.isEmpty(mExpressNo)) {
            mNotLayout.setVisibility(View.VISIBLE);
            return;
        }
        // The loading dialog opened here is closed first thing in each of the three callbacks
        // below.
        onDialogStart();
        mLoginAction.order_logistic(mExpressNo, mCompanyCode, mMobile).setiRequestListener(new RequestBean.IRequestListener<DeliverBean>() {
            @Override
            public void onSuccess(String Tag, DeliverBean data) {
                onDialogEnd();
                // Each of the three levels can be null, so all are checked before the adapter's
                // rows are replaced.
                if (data != null && data.getData() != null && data.getData().getData() != null) {
                    mAdapter.setNewData(data.getData().getData());
                } else if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                    showToast(LogisticActivity.this, data.getMsg());
                }
                // Visibility follows the adapter's contents, not this response. Example: an
                // earlier success with 5 rows followed by a reply with no data keeps the 5 rows
                // and hides the empty layout.
                mNotLayout.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(String message) {
                onDialogEnd();
                // Errors and failures show the empty layout but do not clear any rows already in
                // the adapter.
                mNotLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int code, String message) {
                onDialogEnd();
                mNotLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void loadData() {
        getLogistic();
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @Override
    public String setTopTitle() {
        return "物流信息";
    }

    @Override
    public int setLayout() {
        return R.layout.activity_logistic;
    }

    @Override
    public void initVars() {

    }
}
