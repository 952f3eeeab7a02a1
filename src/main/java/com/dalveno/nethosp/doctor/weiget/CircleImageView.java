/*
 * Draws the image clipped to the largest circle centred in the view. onSizeChanged rebuilds the
 * clip path whenever the size changes, and onDraw applies it around the normal image drawing.
 */
package com.dalveno.nethosp.doctor.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形图片（头像）：按视图内切圆裁剪后再绘制，图片本身照常由 Glide / setImageXxx 设置。
 */
public class CircleImageView extends AppCompatImageView {
    private final Path mClipPath = new Path();

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mClipPath.reset();
        // Example: a 100×80 view gets a circle centred at (50, 40) with radius 40, which is half
        // the shorter side.
        mClipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving and restoring around the clip keeps the circle from affecting anything drawn on
        // the canvas after the image.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
