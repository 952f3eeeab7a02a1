/*
 * A confirmation dialog with a title, a message and confirm and cancel buttons, inflated from
 * dialog_collect in the constructor. Each button calls the optional CollectListener and then
 * dismisses the dialog. The setters change the text and colors after construction, and an empty
 * title or message hides that view.
 */
package com.dalveno.nethosp.doctor.weiget;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalveno.nethosp.doctor.R;

public class CollectDialog extends Dialog {
    private View view;
    private TextView tv_message,text_cancel,text_confirm,tv_title;
    private CollectListener listener;
    private Context context;
    public CollectDialog(Context context) {
        // The dialog uses the ActionSheetDialogStyle theme.
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        init(context);
    }
    public void setListener(CollectListener listener) {
        this.listener = listener;
    }
    private void init(Context context) {
        // The window feature is requested before setContentView, because Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_collect, null);
        tv_message = view.findViewById(R.id.tv_message);
        tv_title = view.findViewById(R.id.tv_title);
        text_cancel = view.findViewById(R.id.text_cancel);
        text_confirm = view.findViewById(R.id.text_confirm);
        text_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, and with no listener set the button only
                // closes the dialog.
                if (listener != null) {
                    listener.onClick();
                }
                dismiss();
            }
        });
        text_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });
        // Closing the dialog by tapping outside it goes through neither button, so neither onClick
        // nor onCancel is called.
        setCanceledOnTouchOutside(true);
        setContentView(view);
    }
    // 设置内容
    public void setMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            tv_message.setText(msg);
            tv_message.setVisibility(View.VISIBLE);
        } else {
            tv_message.setVisibility(View.GONE);
        }
    }
    // 设置内容
    public void setMsg(SpannableString msg) {
        if (!TextUtils.isEmpty(msg)) {
            tv_message.setText(msg);
            // LinkMovementMethod lets clickable spans in the message respond to taps.
            tv_message.setMovementMethod(LinkMovementMethod.getInstance());
            tv_message.setVisibility(View.VISIBLE);
        } else {
            tv_message.setVisibility(View.GONE);
        }
    }
    // 设置内容颜色
    public void setMsgColor(int  color) {
        // The argument is a color resource id, not an ARGB value; ContextCompat.getColor resolves
        // it.
        if(tv_message!=null&&context!=null){
            tv_message.setTextColor(ContextCompat.getColor(context,color));
        }
    }
    // 设置确认文本颜色
    public void setConfirmColor(int  color) {
        if(text_confirm!=null&&context!=null){
            text_confirm.setTextColor(ContextCompat.getColor(context,color));
        }
    }
    // 设置取消文本颜色
    public void setCancelColor(int  color) {
        if(text_cancel!=null&&context!=null){
            text_cancel.setTextColor(ContextCompat.getColor(context,color));
        }
    }
    // 设置确认按钮文本
    public void setConfirmText(String msg) {
        // Empty text is ignored, so the button keeps the label it has in the layout.
        if (!TextUtils.isEmpty(msg)&&text_confirm!=null) {
            text_confirm.setText(msg);
        }
    }
    // 设置取消按钮文本
    public void setCancelText(String msg) {
        if (!TextUtils.isEmpty(msg)&&text_cancel!=null) {
            text_cancel.setText(msg);
        }
    }
    /**
     * An empty or null title hides the title view altogether, so no blank row is left.
     */
    public void setTitle(String title){
        if(TextUtils.isEmpty(title)){
            tv_title.setVisibility(View.GONE);
        }else{
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }
    }
    public interface CollectListener {
        void onClick();
        void onCancel();
    }
}
