/*
 * Asks for a free-text reason in a titleless dialog built from dialog_select_home. Confirm hands
 * the typed text to the CollectListener, while cancel and the close icon both report onCancel, and
 * each of the three controls then dismisses. The listener is read at click time, so setListener
 * may be called at any point before a tap.
 */
package com.dalveno.nethosp.doctor.weiget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalveno.nethosp.doctor.R;

public class SelectReasonDialog extends Dialog {

    private ImageView mCloseImg;
    private TextView mTextConfirm, mTextCancel;
    private View mView;
    private Context mContext;
    private CollectListener listener;
    private EditText mReasonEt;

    public void setListener(CollectListener listener) {
        this.listener = listener;
    }

    private String mSelectStr = "";

    public SelectReasonDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        // This must come before the setContentView call at the end of init, because window
        // features cannot be requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        mView = LayoutInflater.from(context).inflate(R.layout.dialog_select_home, null);

        mTextConfirm = mView.findViewById(R.id.text_confirm);
        mTextCancel = mView.findViewById(R.id.text_cancel);
        mReasonEt = mView.findViewById(R.id.reason_tv);
        mCloseImg = mView.findViewById(R.id.close_img);

        mTextConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reasonStr = mReasonEt.getText().toString();
                // The listener gets an empty string, not nothing, when no reason was typed.
                if(TextUtils.isEmpty(reasonStr))reasonStr = "";

                if(listener != null){
                    listener.onClick(reasonStr);
                }
                dismiss();
            }
        });

        mTextCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onCancel();
                }
                dismiss();
            }
        });
        mCloseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onCancel();
                }
                dismiss();
            }
        });
        // A tap outside neither closes the dialog nor fires a callback, so confirm, cancel and the
        // close icon decide the outcome.
        setCanceledOnTouchOutside(false);
        setContentView(mView);
    }

    /**
     * onClick receives the reason text on confirm, and onCancel comes from either the cancel text
     * or the close icon.
     */
    public interface CollectListener {
        void onClick(String string);

        void onCancel();
    }
}
