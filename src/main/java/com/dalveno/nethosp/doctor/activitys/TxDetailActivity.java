/*
 * Shows the details of one withdrawal record, passed in as a serialized TxNoteBean.DataBean under
 * the Intent extra "data". onCreate binds the views after super.onCreate. init then calls
 * loadAagin and getInfo, which reads the extra once and fills the status icon, status colour and
 * each detail row. getInfo writes to the bound views, so it must run after ButterKnife.bind. Each
 * optional row follows one rule: a non-empty value is shown in its row, and an empty or null value
 * hides the whole row with GONE.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.TxNoteBean;

public class TxDetailActivity extends BaseActivity {

    @BindView(R.id.iv_status)
    ImageView mIvStatus;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_grund)
    TextView mTvGrund;
    @BindView(R.id.tv_txje)
    TextView mTvTxje;
    @BindView(R.id.rl_txje)
    RelativeLayout mRlTxje;
    @BindView(R.id.tv_sxf)
    TextView mTvSxf;
    @BindView(R.id.rl_sxf)
    RelativeLayout mRlSxf;
    @BindView(R.id.tv_dzje)
    TextView mTvDzje;
    @BindView(R.id.rl_dzje)
    RelativeLayout mRlDzje;
    @BindView(R.id.tv_sqsj)
    TextView mTvSqsj;
    @BindView(R.id.rl_sqsj)
    RelativeLayout mRlSqsj;
    @BindView(R.id.tv_txfs)
    TextView mTvTxfs;
    @BindView(R.id.rl_txfs)
    RelativeLayout mRlTxfs;
    @BindView(R.id.tv_yhk)
    TextView mTvYhk;
    @BindView(R.id.rl_yhk)
    RelativeLayout mRlYhk;

    @Override
    public String setTopTitle() {
        return "提现详情";
    }

    /**
     * Set only in getInfo. TxNoteActivity supplies it as the clicked list item.
     */
    private TxNoteBean.DataBean mItem;

    @Override
    public int setLayout() {
        return R.layout.activity_tx_detail;
    }

    @Override
    public void initVars() {

    }

    @Override
    public void init() {
        loadAagin();
        getInfo();
    }

    public void getInfo() {

        // The caller must put a record under "data". Every later line reads mItem without a null
        // check.
        mItem = (TxNoteBean.DataBean) getIntent().getSerializableExtra("data");
        if (!TextUtils.isEmpty(mItem.getStatusText())) {
            mTvStatus.setText(mItem.getStatusText());
        }
        // The status codes "0", "2" and "4" each pick an icon and a text colour. For example, "2"
        // shows the yijinzhang image in color_05C054. Any other value keeps the layout's default
        // icon and colour.
        if (!TextUtils.isEmpty(mItem.getTxStatus())) {
            if (mItem.getTxStatus().equals("0")) {
                mIvStatus.setImageResource(R.mipmap.shenhe);
                mTvStatus.setTextColor(ContextCompat.getColor(this, R.color.color_main));
            } else if (mItem.getTxStatus().equals("2")) {
                mIvStatus.setImageResource(R.mipmap.yijinzhang);
                mTvStatus.setTextColor(ContextCompat.getColor(this, R.color.color_05C054));
            } else if (mItem.getTxStatus().equals("4")) {
                mIvStatus.setImageResource(R.mipmap.weitongguo);
                mTvStatus.setTextColor(ContextCompat.getColor(this, R.color.color_f13939));
            }
        }
        // The reason line appears only when the record carries one. GONE removes it from the
        // layout so it takes no space.
        if (!TextUtils.isEmpty(mItem.getDisagreeReason())) {
            mTvGrund.setText(mItem.getDisagreeReason());
            mTvGrund.setVisibility(View.VISIBLE);
        } else {
            mTvGrund.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mItem.getWithdrawalAmount())) {
            // Amounts are shown with a ￥ prefix. For example, "100" is displayed as "￥100".
            mTvTxje.setText("￥" + mItem.getWithdrawalAmount());
            mRlTxje.setVisibility(View.VISIBLE);
        } else {
            mRlTxje.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mItem.getCommission())) {
            mTvSxf.setText("￥" + mItem.getCommission());
            mRlSxf.setVisibility(View.VISIBLE);
        } else {
            mRlSxf.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mItem.getRealAmount())) {
            mTvDzje.setText("￥" + mItem.getRealAmount());
            mRlDzje.setVisibility(View.VISIBLE);
        } else {
            mRlDzje.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mItem.getWithdrawalTimeStr())) {
            mTvSqsj.setText(mItem.getWithdrawalTimeStr());
            mRlSqsj.setVisibility(View.VISIBLE);
        } else {
            mRlSqsj.setVisibility(View.GONE);
        }
        // The method row always shows the same fixed text and is always visible, whatever the
        // record holds.
        mTvTxfs.setText("银行卡");
        mRlTxfs.setVisibility(View.VISIBLE);
        // The row needs both the bank name and the card number.
        if (!TextUtils.isEmpty(mItem.getBankCardBankName()) && !TextUtils.isEmpty(mItem.getBankCardNumber())) {
            try {
                // Only the last four characters of the number are shown. For example,
                // "6222000012345678" gives "Name(5678)". A number shorter than four characters
                // makes substring throw; the catch then leaves the layout's text in place, but the
                // row is still made visible.
                mTvYhk.setText(mItem.getBankCardBankName() + "(" + mItem.getBankCardNumber().substring(mItem.getBankCardNumber().length() - 4) + ")");
            } catch (Exception e) {
            }

            mRlYhk.setVisibility(View.VISIBLE);
        } else {
            mRlYhk.setVisibility(View.GONE);
        }

    }

    @Override
    public void loadData() {

    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind runs after super.onCreate.
        ButterKnife.bind(this);
    }

}
