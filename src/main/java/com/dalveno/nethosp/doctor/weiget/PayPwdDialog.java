/*
 * A dialog for entering a password that shows an amount, collects the password in a
 * SplitEditTextView2 and forwards the finished input to an OnInputListener. The cancel area
 * dismisses the dialog, while the forgotten-password button only calls the listener and leaves it
 * open. Views exist only after onCreate, so clearInput does nothing before the dialog is first
 * created.
 */
package com.dalveno.nethosp.doctor.weiget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalveno.nethosp.doctor.R;

/**
 * 输入密码对话框
 */
public class PayPwdDialog extends Dialog {
    private FrameLayout mFlCancel;
    private TextView mTvMoney;
    private SplitEditTextView2 mEtPwd;
    private OnInputListener mListener;
    /**
     * Replaced by the constructor argument; a null or empty amount leaves tv_money with whatever
     * text the layout gives it.
     */
    private String money = "0.00";
    private TextView mForgetpassBtn;


    public PayPwdDialog(Context context,String money) {
        super(context, R.style.custom_dialog_style);
        this.money=money;
    }

    public interface OnInputListener {

        void onInputFinished(String content);

        void onForgetPass();
    }

    public void setmListener(OnInputListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_pwd);
        initView();
    }


    /**
     * Writes the same field as setmListener, so whichever is called last wins.
     */
    public void setOnClickListener(OnInputListener listener) {
        this.mListener = listener;
    }

    private void initView() {
        mFlCancel = (FrameLayout) findViewById(R.id.fl_cancel);
        mTvMoney = (TextView) findViewById(R.id.tv_money);
        mEtPwd = (SplitEditTextView2) findViewById(R.id.et_pwd);
        mForgetpassBtn = (TextView) findViewById(R.id.forgetpass_btn);
        mFlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The entered string goes to the listener without dismissing or clearing, leaving the
        // caller to close the dialog or call clearInput.
        mEtPwd.setOnInputListener(new com.al.open.OnInputListener() {
            @Override
            public void onInputFinished(String s) {
                if (mListener != null) {
                    mListener.onInputFinished(s);
                }
            }
        });
        mForgetpassBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onForgetPass();
                }

            }
        });

        if(!TextUtils.isEmpty(money)){
            mTvMoney.setText(money);
        }

    }

    public void clearInput() {
        if (mEtPwd != null) {
            mEtPwd.setText("");
        }

    }
}
