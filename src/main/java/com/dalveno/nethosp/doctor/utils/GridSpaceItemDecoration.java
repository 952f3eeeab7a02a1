/*
 * Spaces a RecyclerView grid so each gap between neighbouring columns totals colSpace, the outer
 * edges get none, and every row after the first sits rowSpace below the row above.
 */
package com.dalveno.nethosp.doctor.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表间距：行间距 rowSpace（首行顶部无间距），列间距 colSpace 在各列间平均分摊，两侧不留白。
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpanCount;
    private final int mRowSpace;
    private final int mColSpace;

    public GridSpaceItemDecoration(int spanCount, int rowSpace, int colSpace) {
        mSpanCount = spanCount;
        mRowSpace = rowSpace;
        mColSpace = colSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, keeps zero offsets.
        if (position < 0) {
            return;
        }
        // Example with spanCount 3 and colSpace 30: the columns get left/right 0/20, 10/10 and
        // 20/0, so both inner gaps add up to 30 and each item loses 20. spanCount is used as
        // modulus and divisor, so it must be positive.
        int column = position % mSpanCount;
        outRect.left = column * mColSpace / mSpanCount;
        outRect.right = mColSpace - (column + 1) * mColSpace / mSpanCount;
        if (position >= mSpanCount) {
            outRect.top = mRowSpace;
        }
    }
}
