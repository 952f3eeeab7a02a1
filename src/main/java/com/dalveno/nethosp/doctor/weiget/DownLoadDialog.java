/*
 * Shows an update prompt whose title, description and left-button behaviour come from values
 * passed through the setters. onCreate reads force, v_num and explain once, so the setters must be
 * called before the dialog is first shown; later changes do not reach the views. Both buttons only
 * call into the IDownListener and never close the dialog themselves.
 */
package com.dalveno.nethosp.doctor.weiget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalveno.nethosp.doctor.IDownListener.IDownListener;
import com.dalveno.nethosp.doctor.R;

public class DownLoadDialog extends Dialog {
    private Button left;
    private Button right;
    private String v_num;
    private String size;
    private String explain;
    /**
     * 0 means the update can be skipped, and the left button calls onDismiss. Any other value
     * turns it into an exit button that calls onExit.
     */
    private int force;
    private TextView content;
    private TextView version;

    public void setListener(IDownListener listener) {
        this.listener = listener;
    }

    private IDownListener listener;


    public DownLoadDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download);
        left = (Button) findViewById(R.id.left_btn);
        right = (Button) findViewById(R.id.right_btn);
        content = findViewById(R.id.down_content);
        version = findViewById(R.id.title_text);
        if (force == 0) {
            left.setText("暂不升级");
        } else {
            left.setText("退出应用");
        }
        if (!TextUtils.isEmpty(v_num)) {
            // The version is shown with a "v" prefix; when it is empty, the layout's default title
            // text stays.
            version.setText("v" + v_num);
        }
        if (!TextUtils.isEmpty(explain)) {
            // explain is parsed as HTML, so its tags format the description.
            content.setText(Html.fromHtml(explain));
        }

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (force == 0) {
                    if (listener != null) {
                        listener.onDismiss();
                    }
                } else {
                    if (listener != null) {
                        listener.onExit();
                    }
                }
            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDownload();
                }
            }
        });
    }

    public void setForce(int force) {
        this.force = force;
    }

    public void setV_num(String v_num) {
        this.v_num = v_num;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }
}
