/*
 * A confirmation dialog built entirely in its constructor from the dialog_tips_two layout; callers
 * then fill in the title and content and attach a CollectListener. Each button routes to that
 * listener when one is set and otherwise closes the dialog.
 */
package com.dalveno.nethosp.doctor.weiget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dalveno.nethosp.doctor.R;

/**
 * 标题 + 内容 + 取消/确定两个按钮的确认框。按钮只回调监听，是否关闭由调用方决定
 * （没有设置监听时直接关闭）。
 */
public class TipsTwoDialog extends Dialog {
    /**
     * Found once in the constructor; setTitle and setContent only write to these views, so they
     * can be called before or after show.
     */
    private TextView tv_title, tv_content, text_cancel, text_confirm;
    private CollectListener listener;

    public TipsTwoDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        // Must precede setContentView, since a window feature can't be requested after content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tips_two, null);
        tv_title = view.findViewById(R.id.tv_title);
        tv_content = view.findViewById(R.id.tv_content);
        text_cancel = view.findViewById(R.id.text_cancel);
        text_confirm = view.findViewById(R.id.text_confirm);
        text_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick();
                } else {
                    dismiss();
                }
            }
        });
        text_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                } else {
                    dismiss();
                }
            }
        });
        // Touching outside cancels the dialog directly and calls neither listener method.
        setCanceledOnTouchOutside(true);
        setContentView(view);
    }

    public void setListener(CollectListener listener) {
        this.listener = listener;
    }

    // 标题为空时隐藏标题行
    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }
    }

    public void setContent(String content) {
        tv_content.setText(content);
    }

    /**
     * onClick answers the confirm button and onCancel answers the cancel button.
     */
    public interface CollectListener {
        void onClick();

        void onCancel();
    }
}
