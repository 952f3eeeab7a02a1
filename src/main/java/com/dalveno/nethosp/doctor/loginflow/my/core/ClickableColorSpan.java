/*
 * Abstract clickable span whose text styling depends on the type passed at construction, while
 * each subclass supplies onClick. updateDrawState replaces the base ClickableSpan styling without
 * calling super, so only the branches below change the paint.
 */
package com.dalveno.nethosp.doctor.loginflow.my.core;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.core.content.ContextCompat;

import com.dalveno.nethosp.doctor.R;

public abstract class ClickableColorSpan extends ClickableSpan {
    private Context context;
    private int type;//0是主色调,1不带下划线,2、3带下划线
    public ClickableColorSpan(int type,Context context){
        this.context = context;
        this.type = type;
    }
    @Override
    public void updateDrawState(TextPaint ds) {
        // Type 0 sets a white background, the main color and no underline. Type 1 only removes the
        // underline. Types 2 and 3 only add it. Any other type leaves the paint as the TextView
        // gave it.
        if (type==0){
            ds.bgColor = ContextCompat.getColor(context, R.color.white);
            ds.setColor(context.getResources().getColor(R.color.color_main));
            ds.setUnderlineText(false);
        }
        if (type==1){
            ds.setUnderlineText(false);
        }
        if (type==2){
            ds.setUnderlineText(true);
        }
        if (type==3){
            ds.setUnderlineText(true);
        }

    }
}
