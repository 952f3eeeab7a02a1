// Stand-in for the AVLoadingIndicatorView library (com.wang.avi): a small busy indicator, three dots
// that grow and shrink in turn while the view is shown.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    private static final long PERIOD_MS = 900;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attrs is only passed on: indicatorName and indicatorColor are ignored and the colour is
        // fixed here, while the library reads both attributes.
        mPaint.setColor(0xFF497EFE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float gap = w / 4f;
        float maxRadius = Math.min(gap / 2f, h / 2f);
        float phase = (SystemClock.uptimeMillis() % PERIOD_MS) / (float) PERIOD_MS;
        for (int i = 0; i < 3; i++) {
            float t = (phase + i / 3f) % 1f;
            float scale = 0.4f + 0.6f * (t < 0.5f ? t * 2f : (1f - t) * 2f);
            canvas.drawCircle(gap * (i + 1), h / 2f, maxRadius * scale, mPaint);
        }
        if (getVisibility() == VISIBLE) {
            postInvalidateDelayed(60);
        }
    }
}
