/*
 * Disables the given TextView and ticks once a second for 60 seconds, showing the seconds left. It
 * then re-enables the view with the end text.
 */
package com.dalveno.nethosp.doctor.utils;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * 获取验证码按钮的 60 秒倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复。
 * endText 为空时恢复为“重新获取”。
 */
public class CountdownUtils {
    private static final long TOTAL = 60 * 1000L;
    private TextView mTextView;
    private String mEndText;

    public CountdownUtils(TextView textView, String endText) {
        mTextView = textView;
        mEndText = TextUtils.isEmpty(endText) ? "重新获取" : endText;
    }

    public void startCountdown() {
        // Each call starts its own timer, and nothing here cancels it.
        mTextView.setEnabled(false);
        new CountDownTimer(TOTAL, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: 59,990 ms left shows 60s, and 1 ms shows 1s.
                mTextView.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                mTextView.setEnabled(true);
                mTextView.setText(mEndText);
            }
        }.start();
    }
}
