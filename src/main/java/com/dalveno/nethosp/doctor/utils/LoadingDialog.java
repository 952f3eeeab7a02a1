/*
 * Dialog using the loading style and layout, holding a message view and an animated indicator.
 * setText fills in the message and makes it visible.
 */
package com.dalveno.nethosp.doctor.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dalveno.nethosp.doctor.R;
import com.wang.avi.AVLoadingIndicatorView;

public class LoadingDialog extends Dialog {

    TextView mTextView;
    AVLoadingIndicatorView progressView;
    public LoadingDialog(Context context) {
        super(context, R.style.dialog_loading);

        setContentView(R.layout.ui_dialog_loading);
        mTextView = (TextView) findViewById(R.id.loading_message);
        progressView = (AVLoadingIndicatorView) findViewById(R.id.load_view);
    }

    @Override
    public void cancel() {
        super.cancel();
    }
    public  void show(){
        super.show();
    }
    public void dismiss(){
        super.dismiss();
    }

    /**
     * Does nothing if the layout has no message view.
     */
    public void setText(String message){
        if(mTextView!= null){
            mTextView.setText(message);
            mTextView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Down presses return false without reaching Dialog's own touch handling; every other action
     * goes to super.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event){
        if(event.getAction() == MotionEvent.ACTION_DOWN)//按下
        {
            return false;
        }
        return super.onTouchEvent(event);
    }

}
