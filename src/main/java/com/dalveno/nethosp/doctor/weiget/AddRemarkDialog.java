/*
 * Shows an input box with cancel and confirm buttons for entering a remark. Cancel only closes the
 * dialog. Confirm trims the text, and if nothing is left it shows a toast and keeps the dialog
 * open. Otherwise it hands the trimmed text to the listener registered through setOnClickListener
 * and then closes. The listener is read at click time, so it may be set before or after show().
 */
package com.dalveno.nethosp.doctor.weiget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.utils.ToastUtil;

/**
 * 修改患者备注名：输入框 + 取消/确定。确定时备注不能为空，回调 onClickRightBtn(备注) 后关闭。
 */
public class AddRemarkDialog extends Dialog {
    private EditText et_remark;
    private onClickItemBtnListener mListener;
    /**
     * Kept only so the confirm handler can show the empty-input toast.
     */
    private Context context;

    public AddRemarkDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        // requestWindowFeature must run before setContentView at the end of the constructor,
        // because Android rejects window features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_remark, null);
        et_remark = view.findViewById(R.id.et_remark);
        TextView left_btn = view.findViewById(R.id.left_btn);
        TextView right_btn = view.findViewById(R.id.right_btn);
        left_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of the trim, input of only spaces, such as "   ", counts as empty and
                // triggers the toast.
                String remark = et_remark.getText().toString().trim();
                if (remark.isEmpty()) {
                    ToastUtil.showToast(AddRemarkDialog.this.context, "请输入备注");
                    return;
                }
                // With no listener set, a non-empty remark still closes the dialog, but the text
                // is discarded.
                if (mListener != null) {
                    mListener.onClickRightBtn(remark);
                }
                dismiss();
            }
        });
        setCanceledOnTouchOutside(true);
        setContentView(view);
    }

    public void setOnClickListener(onClickItemBtnListener listener) {
        this.mListener = listener;
    }

    public interface onClickItemBtnListener {
        void onClickRightBtn(String s);
    }
}
