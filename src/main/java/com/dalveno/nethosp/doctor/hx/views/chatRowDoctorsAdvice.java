/*
 * A chat row that shows a doctor's advice message. onSetUpView reads JSON from the custom body's
 * "doctors_key" param, parses it into a DrugParamBean, and fills a horizontal drug list plus a
 * count. Tapping a drug opens DrugDetailActivity, and tapping the title or the total opens
 * MessageAdviceListActivity with the raw JSON. The click listeners, set up once in onFindViewById,
 * read the ids and JSON that onSetUpView stores in fields, so they act on the most recently bound
 * message.
 */
package com.dalveno.nethosp.doctor.hx.views;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.activitys.DrugDetailActivity;
import com.dalveno.nethosp.doctor.activitys.MessageAdviceListActivity;
import com.dalveno.nethosp.doctor.adapter.MessageSubAdapter;
import com.dalveno.nethosp.doctor.beans.DrugParamBean;
import com.dalveno.nethosp.doctor.httpapi.StringRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class chatRowDoctorsAdvice extends EaseChatRow {

    private RecyclerView mRecyclerView;
    private MessageSubAdapter mSubAdapter;
    /**
     * Backing list for mSubAdapter; onSetUpView replaces it with a new list for each bound
     * message.
     */
    private List<DrugParamBean.DrugListBean> mStrings = new ArrayList<>();
    private TextView mTitleTv, mTotalTv;
    private String mAdviceId = "", mAdviceDrugId = "", mPatientId = "", adviceContent = "";

    public chatRowDoctorsAdvice(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    protected void onInflateView() {
        // showSenderType selects the sent or received card layout.
        inflater.inflate(showSenderType ? R.layout.ease_row_sent_user_card : R.layout.ease_row_received_user_card, this);
    }

    @Override
    protected void onFindViewById() {
        mTitleTv = findViewById(R.id.title_tv);
        mTotalTv = findViewById(R.id.total_tv);

        mRecyclerView = findViewById(R.id.message_recycle);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);

        mRecyclerView.setLayoutManager(manager);
        // Nested scrolling is off, so this inner list does not take part in nested scrolling with
        // the enclosing chat list.
        mRecyclerView.setNestedScrollingEnabled(false);
        mSubAdapter = new MessageSubAdapter(mStrings);
        mSubAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is bounds-checked, and a drug with an empty id leaves mAdviceDrugId
                // unchanged. For example, after tapping drug 0 with id X and then drug 1 with no
                // id, the detail screen still receives X.
                if (mStrings != null && mStrings.size() > position) {
                    if (!TextUtils.isEmpty(mStrings.get(position).getAdviceDrugId())) {
                        mAdviceDrugId = mStrings.get(position).getAdviceDrugId();
                    }
                }
                // 从消息列表点击进入详情
                if (!TextUtils.isEmpty(mAdviceId)) {
                    // The detail screen opens only when the message carried an advice id.
                    Intent intent = new Intent(context, DrugDetailActivity.class);
                    intent.putExtra("id", mAdviceDrugId);
                    intent.putExtra("adviceId", mAdviceId);
                    intent.putExtra("patientId", mPatientId);
                    context.startActivity(intent);
                }
            }
        });
        mRecyclerView.setAdapter(mSubAdapter);

        mTotalTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This opens only when drugs exist and the raw JSON is present; "id" is the last
                // tapped drug id, or "" if no drug was tapped since setup.
                if (mStrings.size() > 0 && !TextUtils.isEmpty(adviceContent)) {
                    // 从消息列表聊天点击进入医嘱总列表
                    Intent intent = new Intent(context, MessageAdviceListActivity.class);
                    intent.putExtra("mStringAdviceList", adviceContent);
                    intent.putExtra("id", mAdviceDrugId);
                    intent.putExtra("adviceId", mAdviceId);
                    intent.putExtra("patientId", mPatientId);
                    context.startActivity(intent);
                }
            }
        });
        mTitleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same action as tapping the total.
                if (mStrings.size() > 0 && !TextUtils.isEmpty(adviceContent)) {
                    // 从消息列表聊天点击进入医嘱总列表
                    Intent intent = new Intent(context, MessageAdviceListActivity.class);
                    intent.putExtra("mStringAdviceList", adviceContent);
                    intent.putExtra("id", mAdviceDrugId);
                    intent.putExtra("adviceId", mAdviceId);
                    intent.putExtra("patientId", mPatientId);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onSetUpView() {
        // The cast holds because the delegate only claims custom messages.
        EMCustomMessageBody customBody = (EMCustomMessageBody) message.getBody();
        Map<String, String> params = customBody.getParams();

        adviceContent = params.get("doctors_key");
        DrugParamBean info = StringRequest.getBean(adviceContent, new TypeToken<DrugParamBean>() {
        });
        // The fields are reset on each bind, so a reused row does not carry over the previous
        // message's ids.
        mStrings = new ArrayList<>();
        mAdviceId = "";
        mPatientId = "";
        mAdviceDrugId = "";
        if (info != null) {
            // With no drug list, an empty list and total are shown, but the ids are still
            // replaced.
            if (info.getDrugList() != null) {
                // mStrings becomes the bean's own list, which setNewData then hands to the
                // adapter.
                mStrings = info.getDrugList();
            }
            mAdviceId = info.getId();
            mPatientId = info.getPtId();
        }
        if (mSubAdapter != null)
            mSubAdapter.setNewData(mStrings);
        // For three drugs the text reads "共3件".
        if (mTotalTv != null)
            mTotalTv.setText("共" + mStrings.size() + "件");
    }
}
