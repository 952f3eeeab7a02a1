/*
 * Builds a focusable popup bubble from the product_simple_tip layout, with its tip text centred.
 * The constructor does all the setup, and callers show it with the usual PopupWindow calls. Its
 * width comes from the argument passed through SystemHelper.dp2px, and 150 is used instead when
 * the argument is zero.
 */
package com.dalveno.nethosp.doctor.weiget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.utils.SystemHelper;

/**
 * 产品小气泡弹窗提示
 */
@SuppressLint("ClickableViewAccessibility,InflateParams")
public class ProductSimplePopTip extends PopupWindow {

    public View view;

    public ProductSimplePopTip(Context context, int width) {
        view = LayoutInflater.from(context).inflate(R.layout.product_simple_tip, null);
        this.setContentView(view);

        TextView tip = view.findViewById(R.id.tip);
        tip.setGravity(Gravity.CENTER);

        this.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);

        // Returning false leaves every touch unconsumed, so the content view's own handling still
        // runs.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // This replaces the WRAP_CONTENT width set above: width 0 gives dp2px(150), and width 200
        // gives dp2px(200).
        if(width == 0){
            this.setWidth(SystemHelper.dp2px(150));
        }else {
            this.setWidth(SystemHelper.dp2px(width));
        }

    }

}
