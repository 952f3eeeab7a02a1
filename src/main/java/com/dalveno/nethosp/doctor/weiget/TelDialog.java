/*
 * Confirmation dialog with a title, a message, one confirm button and an optional close icon.
 * Confirm calls the listener's onClick and the icon calls onCancel, each only if a listener is
 * set, and both then dismiss the dialog. Touching outside dismisses it without calling either
 * method. setTitle and setMsg hide their view when given empty text.
 */
package com.dalveno.nethosp.doctor.weiget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalveno.nethosp.doctor.R;

/**
 * 拨打电话前的提示框：标题、提示内容、一个确认按钮，右上角可显示关闭图标（showCancelImg）。
 * 确认回调 onClick，关闭图标回调 onCancel，两者都会关闭弹框。
 */
public class TelDialog extends Dialog {
    private TextView tv_title, tv_message, text_confirm;
    private ImageView iv_cancel;
    private CollectListener listener;

    public TelDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        // requestWindowFeature has to come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tel, null);
        tv_title = view.findViewById(R.id.tv_title);
        tv_message = view.findViewById(R.id.tv_message);
        text_confirm = view.findViewById(R.id.text_confirm);
        iv_cancel = view.findViewById(R.id.iv_cancel);
        text_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick();
                }
                // The listener runs before dismiss, so it sees the dialog while it is still
                // showing.
                dismiss();
            }
        });
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });
        // An outside touch closes the dialog without calling either listener method.
        setCanceledOnTouchOutside(true);
        setContentView(view);
    }

    public void setListener(CollectListener listener) {
        this.listener = listener;
    }

    /**
     * This overloads Dialog.setTitle(CharSequence); a call with a String argument resolves to this
     * version and sets the layout's own title view.
     */
    public void setTitle(String title) {
        // An empty or null title removes the view entirely (GONE), so it leaves no blank gap;
        // setMsg handles the message the same way.
        if (TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }
    }

    public void setMsg(String msg) {
        if (TextUtils.isEmpty(msg)) {
            tv_message.setVisibility(View.GONE);
        } else {
            tv_message.setVisibility(View.VISIBLE);
            tv_message.setText(msg);
        }
    }

    public void setConfirmText(String text) {
        // Empty text keeps the label that comes from the layout.
        if (!TextUtils.isEmpty(text)) {
            text_confirm.setText(text);
        }
    }

    // 显示右上角关闭图标
    public void showCancelImg() {
        // No method hides the icon again once it has been shown.
        iv_cancel.setVisibility(View.VISIBLE);
    }

    public interface CollectListener {
        void onClick();

        void onCancel();
    }
}
