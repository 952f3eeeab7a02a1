/*
 * Shows a withdrawal summary built entirely from the WithdrawBean.DataBean passed as the "data"
 * intent extra; no request is sent. init sets the finish button to close the screen and then calls
 * getInfo. getInfo fills the expected-arrival tip, the amount, the bank card and the service fee,
 * and hides each row whose value is empty.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.WithdrawBean;
import com.dalveno.nethosp.doctor.utils.SystemHelper;

public class WithdrawInfoActivity extends BaseActivity {

    /**
     * Summary object read from the intent in getInfo; its getters are called without a null check,
     * so the extra has to be present.
     */
    private WithdrawBean.DataBean mItem;
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.tv_tip_bank)
    TextView mTvTipBank;
    @BindView(R.id.tv_txje)
    TextView mTvTxje;
    @BindView(R.id.rl_txje)
    RelativeLayout mRlTxje;
    @BindView(R.id.tv_yhk)
    TextView mTvYhk;
    @BindView(R.id.rl_yhk)
    RelativeLayout mRlYhk;
    @BindView(R.id.tv_fwf)
    TextView mTvFwf;
    @BindView(R.id.rl_fwf)
    RelativeLayout mRlFwf;
    @BindView(R.id.tv_finish)
    TextView mTvFinish;

    @Override
    public String setTopTitle() {
        return "提现";
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @Override
    public int setLayout() {
        return R.layout.activity_withdrawinfo;
    }

    @Override
    public void initVars() {

    }

    @Override
    public void init() {
        loadAagin();
        isShowTitleDivide(true);
        // The finish button simply closes this screen.
        mTvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getInfo();
    }

    @Override
    public void loadData() {

    }

    public void getInfo() {
        mItem = (WithdrawBean.DataBean) getIntent().getSerializableExtra("data");
        // The tip line is visible only when a withdrawal time string is present, and its date is
        // whatever SystemHelper.AddTime returns for that string.
        if (!TextUtils.isEmpty(mItem.getWithdrawalTimeStr())) {
            mTvTipBank.setVisibility(View.VISIBLE);
            mTvTipBank.setText("预计" + SystemHelper.AddTime(mItem.getWithdrawalTimeStr()) + "前到账");
        } else {
            mTvTipBank.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mItem.getWithdrawalAmount())) {
            // Amounts get a ￥ prefix, and the whole row is hidden when the value is empty.
            mTvTxje.setText("￥" + mItem.getWithdrawalAmount());
            mRlTxje.setVisibility(View.VISIBLE);
        } else {
            mRlTxje.setVisibility(View.GONE);
        }
        // Whether the bank row shows depends on the bank name alone; the card number only adds a
        // suffix.
        if (!TextUtils.isEmpty(mItem.getBankCardBankName())) {
            mRlYhk.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mItem.getBankCardNumber())) {
                try {
                    // Shows the bank name with the last four characters of the card number. For
                    // "6222001234" (length 10), substring(6) gives "1234". A number shorter than
                    // four characters makes substring throw, and the catch leaves the text as it
                    // was.
                    mTvYhk.setText(mItem.getBankCardBankName() + " 尾号" + mItem.getBankCardNumber().substring(mItem.getBankCardNumber().length() - 4));
                } catch (Exception e) {

                }
            } else {
                mTvYhk.setText(mItem.getBankCardBankName());
            }

        } else {
            mRlYhk.setVisibility(View.GONE);
        }

        // The service fee row follows the same show-or-hide rule as the amount.
        if (!TextUtils.isEmpty(mItem.getCommission())) {
            mTvFwf.setText("￥" + mItem.getCommission());
            mRlFwf.setVisibility(View.VISIBLE);
        } else {
            mRlFwf.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
