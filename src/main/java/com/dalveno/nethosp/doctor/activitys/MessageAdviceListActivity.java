/*
 * Lists the drugs of one advice message with no network request. loadData parses the JSON extra
 * into a DrugParamBean through StringRequest.getBean with a Gson TypeToken and puts its drug list
 * into the adapter. adviceId and patientId are copied onto the adapter's fields before the list is
 * attached, for the rows to use. The total label and the empty layout both follow the adapter's
 * row count.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.adapter.MessageListAdapter;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.DrugParamBean;
import com.dalveno.nethosp.doctor.httpapi.StringRequest;

import java.util.ArrayList;

/**
 * 医嘱消息的全部药品：聊天里医嘱卡片的原始 JSON（DrugParamBean）由 extra "mStringAdviceList" 传入，
 * 另有 adviceId、patientId；点一行进入该药的医嘱详情（DrugDetailActivity）。
 */
public class MessageAdviceListActivity extends BaseActivity {
    TextView mTvTotal;
    RecyclerView mRecyclerView;
    LinearLayout mNotLayout;

    private MessageListAdapter mAdapter;

    @Override
    public void init() {
        isShowTitleDivide(true);
        mTvTotal = findViewById(R.id.total_tv);
        mRecyclerView = findViewById(R.id.recyclerView);
        mNotLayout = findViewById(R.id.not_layout);
        mAdapter = new MessageListAdapter(new ArrayList<>());
        // Only non-empty extras overwrite the adapter's own values for these fields.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("adviceId"))) {
            mAdapter.mAdviceId = getIntent().getStringExtra("adviceId");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("patientId"))) {
            mAdapter.mPatientId = getIntent().getStringExtra("patientId");
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Called here directly, because the data comes from the intent and needs no request.
        loadData();
    }

    @Override
    public void loadData() {
        String adviceContent = getIntent().getStringExtra("mStringAdviceList");
        // A missing or empty JSON extra skips parsing and leaves info null.
        DrugParamBean info = TextUtils.isEmpty(adviceContent) ? null
                : StringRequest.getBean(adviceContent, new TypeToken<DrugParamBean>() {
        });
        // A null bean or list leaves the adapter unchanged. For a fresh adapter that means 0 rows:
        // "共0种药品" and a visible empty layout.
        if (info != null && info.getDrugList() != null) {
            mAdapter.setNewData(info.getDrugList());
        }
        // Example: a list of 3 drugs gives "共3种药品" and hides the empty layout.
        mTvTotal.setText("共" + mAdapter.getData().size() + "种药品");
        mNotLayout.setVisibility(mAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @Override
    public String setTopTitle() {
        return "医嘱详情";
    }

    @Override
    public int setLayout() {
        return R.layout.activity_message_advice_list;
    }

    @Override
    public void initVars() {

    }
}
