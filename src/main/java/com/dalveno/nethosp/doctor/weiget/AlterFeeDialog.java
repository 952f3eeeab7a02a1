/*
 * Shows a text-entry dialog with a title, two content lines and one input field, and hands the
 * trimmed input to a CollectListener when confirm is tapped. The constructor builds and wires
 * every view through init, so the setters work any time after construction. Confirm leaves the
 * dialog open, while the close icon, cancel and outside taps dismiss it.
 */
package com.dalveno.nethosp.doctor.weiget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.utils.SystemHelper;

public class AlterFeeDialog extends Dialog {

    private View view;
    private EditText mEditTextView;
    private ImageView mCloseImg;
    private TextView text_confirm;
    private TextView text_cancel;
    private TextView tv_title,text_content,text_content_sn;
    /**
     * Null until setListener is called; confirm taps do nothing while it is null.
     */
    private CollectListener listener;

    public interface CollectListener{
        void onClick(String msg);
        void onCancel();
    }

    public void setListener(CollectListener listener) {
        this.listener = listener;
    }

    public AlterFeeDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        init(context);
    }

    private void init(Context context) {
        // Must run before setContentView at the end of init, since Android rejects window feature
        // requests once content has been added; the visible heading is tv_title inside the layout
        // instead.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_alter_fee, null);

        //输入框
        mEditTextView = view.findViewById(R.id.etv_pass);

        SystemHelper.setPricePoint(mEditTextView);

        tv_title = view.findViewById(R.id.tv_title);
        text_content = view.findViewById(R.id.text_content);
        text_content_sn = view.findViewById(R.id.text_content_sn);
        //关闭
        mCloseImg = view.findViewById(R.id.close_img);
        mCloseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlterFeeDialog.this.dismiss();
            }
        });

        //确定
        text_confirm = view.findViewById(R.id.text_confirm);
        text_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not dismissed here, so the caller decides when to close it after
                // handling the value.
                if (listener != null) {
                    listener.onClick(getMessage());
                }
            }
        });

        //取消
        text_cancel = view.findViewById(R.id.text_cancel);
        text_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlterFeeDialog.this.dismiss();
            }
        });

        //点击外部是否可以取消
        setCanceledOnTouchOutside(true);

        setContentView(view);
    }

    public void setMsg(String msg) {
        mEditTextView.setText(msg);
    }

    public String getMessage() {
        // Returns the input with surrounding whitespace trimmed, so "  12.5 " becomes "12.5";
        // falls back to an empty string if the field was never bound.
        return mEditTextView != null ? mEditTextView.getText().toString().trim() : "";
    }

    public void setContent(String content) {
        text_content.setText(content);
    }

    public void setContentSn(String content) {
        text_content_sn.setText(content);
    }

    /**
     * Overloads Dialog.setTitle with a String parameter, so string calls write into the layout's
     * tv_title rather than the window title, which init turned off.
     */
    public void setTitle(String title) {
        tv_title.setText(title);
    }

}
