/*
 * Shows a single text field with confirm and cancel actions, all built once in the constructor.
 * Confirm only forwards the click to the listener set through setOnclickListener and does not
 * dismiss. That listener reads getEditText and closes the dialog itself if needed. Cancel and a
 * tap outside dismiss.
 */
package com.dalveno.nethosp.doctor.weiget;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.dalveno.nethosp.doctor.R;

public class EditShopCartDialog extends Dialog {

    private TextView text_cancel;
    private TextView text_confirm;
    private EditText edit_name;
    private View view;
    private View.OnClickListener onclickListener;

    public EditShopCartDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        init(context);
    }

    private void init(Context context) {
        // Must run before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_editname, null);
        edit_name = (EditText) view.findViewById(R.id.edit_name);
        edit_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Any text starting with "0" becomes "1": typing "05" and calling
                    // setEditText("0") both leave "1", with the cursor after it. The setText call
                    // re-enters this watcher, but "1" no longer starts with "0", so it stops after
                    // one pass; empty text is left alone.
                    if (s.toString().startsWith("0")) {
                        edit_name.setText("1");
                        edit_name.setSelection(1);
                    }
                } catch (Exception e) {
                }
            }
        });
        text_cancel = (TextView) view.findViewById(R.id.text_cancel);
        text_confirm = (TextView) view.findViewById(R.id.text_confirm);
        text_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclickListener != null) {
                    onclickListener.onClick(v);
                }
            }
        });

        text_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditShopCartDialog.this.dismiss();
            }
        });
        setCanceledOnTouchOutside(true);
        setContentView(view);
    }

    public void setEditText(String text) {
        edit_name.setText(text);
    }

    public String getEditText() {
        // Returns the text trimmed, so surrounding spaces never reach the caller.
        return edit_name.getText().toString().trim();
    }

    public View.OnClickListener getOnclickListener() {
        return onclickListener;
    }

    public void setOnclickListener(View.OnClickListener onclickListener) {
        this.onclickListener = onclickListener;
    }
}
