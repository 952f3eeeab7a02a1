/*
 * A two-button confirm dialog with an optional title, title divider and message. Its views are
 * looked up in onCreate, which Dialog runs when the dialog is first created or shown. Setters that
 * use the views without a null check, such as setTipAndText and the hide methods, must be called
 * after that point; the null-checked setters silently do nothing before it. Each button calls the
 * matching listener method, if a listener is set, and then dismisses.
 */
package com.dalveno.nethosp.doctor.weiget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.utils.SystemHelper;

public class IOSDialog extends Dialog {
    private TextView tv_title;
    private View v_title;
    private TextView tv_text;
    private TextView mLeftBtn;
    private TextView mRightBtn;
    /**
     * Set by either setmListener or setOnClickListener; both write this same field.
     */
    private onClickItemBtnListener mListener;

    public void setmListener(onClickItemBtnListener mListener) {
        this.mListener = mListener;
    }

    public IOSDialog(Context context) {
        super(context, R.style.custom_dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ios);
        initView();
    }

    public void setOnClickListener(onClickItemBtnListener listener) {
        this.mListener = listener;
    }

    private void initView() {
        mLeftBtn = (TextView) findViewById(R.id.left_btn);
        mRightBtn = (TextView) findViewById(R.id.right_btn);
        tv_title = (TextView) findViewById(R.id.tv_title);
        v_title = findViewById(R.id.v_title);
        tv_text = (TextView) findViewById(R.id.tv_text);
        // The listener runs before dismiss, so the dialog is still showing when it is called.
        mLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onClickLeftBtn();
                }
                dismiss();
            }
        });
        mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onClickRightBtn();
                }
                dismiss();
            }
        });
    }

    public void setTipAndText(String title, String text) {

        // A null or empty title hides both the title text and its divider view.
        if (TextUtils.isEmpty(title)) {
            v_title.setVisibility(View.GONE);
            tv_title.setVisibility(View.GONE);
        } else {
            v_title.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }

        // Null or empty text hides the message view without clearing its old text.
        if (!TextUtils.isEmpty(text)) {
            tv_text.setVisibility(View.VISIBLE);
            tv_text.setText(text);
        } else {
            tv_text.setVisibility(View.GONE);
        }
    }

    /**
     * 设置TV高度
     *
     * @param dp 高度（dp）
     */
    public void setTextHeight(int dp) {
        // Zero or negative heights are ignored; the cast needs tv_text's parent in the layout to
        // be a LinearLayout.
        if (dp <= 0) {
            return;
        }
        if (tv_text != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_text.getLayoutParams();
            params.height = SystemHelper.dp2px(dp);
            tv_text.setLayoutParams(params);
        }

    }


    /**
     * Leaves only the right button visible and also hides the v_divide view.
     */
    public void hideCancelBtn() {
        mLeftBtn.setVisibility(View.GONE);
        mRightBtn.setVisibility(View.VISIBLE);
        findViewById(R.id.v_divide).setVisibility(View.GONE);
    }

    /**
     * Mirror of hideCancelBtn: only the left button stays visible.
     */
    public void hideConfirmBtn() {
        mLeftBtn.setVisibility(View.VISIBLE);
        mRightBtn.setVisibility(View.GONE);
        findViewById(R.id.v_divide).setVisibility(View.GONE);
    }

    public void setmCancelBtnText(String s) {
        if (mLeftBtn != null) {
            mLeftBtn.setText(s);
        }

    }

    public void setmConfirmBtnText(String s) {
        if (mRightBtn != null) {
            mRightBtn.setText(s);
        }
    }

    public void setmConfirmBtnColor(int s) {
        if (mRightBtn != null) {
            mRightBtn.setTextColor(s);
        }
    }

    public void setmCancelBtnColor(int s) {
        if (mLeftBtn != null) {
            mLeftBtn.setTextColor(s);
        }
    }

    public void hideTitleDivide() {
        if (v_title != null) {
            v_title.setVisibility(View.GONE);
        }
    }

    public void setTextColor(int s) {
        if (tv_text != null) {
            tv_text.setTextColor(s);
        }
    }

    /**
     * Unlike setTextHeight, a zero or negative height is not skipped here and is converted with
     * dp2px as given.
     */
    public void setTextColor(int color, int height) {
        if (tv_text != null) {
            tv_text.setTextColor(color);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_text.getLayoutParams();
            params.height = SystemHelper.dp2px(height);
            tv_text.setLayoutParams(params);
        }
    }

    /**
     * Left and right match the left_btn and right_btn views; the dialog dismisses itself after
     * either call.
     */
    public interface onClickItemBtnListener {
        public void onClickLeftBtn();

        public void onClickRightBtn();
    }
}
