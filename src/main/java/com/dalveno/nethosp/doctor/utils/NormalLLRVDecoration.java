/*
 * Draws a solid divider beneath every item of a vertical list except the last. getItemOffsets
 * reserves height pixels below each such item, and onDraw paints a rectangle of the chosen colour
 * into that same gap. Both methods apply the same position test, so the painted bars match the
 * reserved space.
 */
package com.dalveno.nethosp.doctor.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖向列表分割线：每项下方留 height 像素，用 colorRes 颜色填充（最后一项除外）。
 */
public class NormalLLRVDecoration extends RecyclerView.ItemDecoration {
    private final int mHeight;
    private final Paint mPaint = new Paint();

    public NormalLLRVDecoration(Context context, int height, int colorRes) {
        mHeight = height;
        mPaint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Without an adapter, count is 0, so no position qualifies and no space is reserved.
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        if (position >= 0 && position < count - 1) {
            outRect.bottom = mHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The bar spans the list's inner width, between its left and right padding, and starts at
        // each child's bottom edge.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Skips detached views and the last item, because getItemOffsets left no gap for them.
            if (position < 0 || position >= count - 1) {
                continue;
            }
            int top = child.getBottom();
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }
}
