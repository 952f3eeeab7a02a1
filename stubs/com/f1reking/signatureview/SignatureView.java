// Stand-in for the SignatureView library (com.f1reking.signatureview): a view the user signs on with
// a finger. It keeps the strokes, draws them, clears them, and saves them as a PNG file.
package com.f1reking.signatureview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SignatureView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private boolean mTouched;

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPath.moveTo(event.getX(), event.getY());
                // A tap alone leaves a dot.
                mPath.lineTo(event.getX() + 0.1f, event.getY());
                mTouched = true;
                break;
            case MotionEvent.ACTION_MOVE:
                mPath.lineTo(event.getX(), event.getY());
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(mPath, mPaint);
    }

    public void clear() {
        mPath.reset();
        mTouched = false;
        invalidate();
    }

    /**
     * Writes the signature as PNG to path. With clearBlank the image is cut to the strokes plus a
     * margin of blank pixels on each side; otherwise (or with no strokes) it is the whole view.
     */
    public void save(String path, boolean clearBlank, int blank) throws IOException {
        int width = Math.max(1, getWidth());
        int height = Math.max(1, getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
        canvas.drawPath(mPath, mPaint);
        if (clearBlank && mTouched) {
            RectF bounds = new RectF();
            mPath.computeBounds(bounds, true);
            float half = mPaint.getStrokeWidth() / 2f;
            int left = Math.max(0, (int) (bounds.left - half) - blank);
            int top = Math.max(0, (int) (bounds.top - half) - blank);
            int right = Math.min(width, (int) Math.ceil(bounds.right + half) + blank);
            int bottom = Math.min(height, (int) Math.ceil(bounds.bottom + half) + blank);
            if (right > left && bottom > top) {
                bitmap = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
            }
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("PNG encoding failed");
            }
        } finally {
            out.close();
        }
    }
}
