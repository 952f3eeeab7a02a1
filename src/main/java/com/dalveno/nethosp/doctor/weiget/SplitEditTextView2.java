/*
 * EditText whose own text and cursor are hidden and replaced in onDraw by a six-cell rounded frame
 * with one dot per entered digit. A length filter limits input to six digits, and
 * onSelectionChanged keeps the selection at the end. onTextChanged redraws the view and, when an
 * insertion brings the text to six characters, passes it to the listener.
 */
package com.dalveno.nethosp.doctor.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.al.open.OnInputListener;

/**
 * 6 位数字密码输入框：画成连在一起的 6 个格子，每输入一位在格子里画一个圆点（不显示明文）。
 * 输满 6 位时回调 OnInputListener.onInputFinished(密码)；getText()/setText() 照常使用。
 */
public class SplitEditTextView2 extends AppCompatEditText {
    /**
     * One constant drives the length filter, the number of drawn cells and the completion check.
     */
    private static final int BOX_COUNT = 6;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private OnInputListener mOnInputListener;

    public SplitEditTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // The border stroke is 1 dp wide.
        mBorderPaint.setStrokeWidth(density);
        mBorderPaint.setColor(Color.parseColor("#DDDDDD"));
        mDotPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setColor(Color.parseColor("#333333"));
        // A transparent background and text, a hidden cursor and no long-click leave only the
        // drawn cells visible and prevent the selection menu.
        setBackgroundColor(Color.TRANSPARENT);
        setCursorVisible(false);
        setLongClickable(false);
        setTextColor(Color.TRANSPARENT);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(BOX_COUNT)});
    }

    public void setOnInputListener(OnInputListener listener) {
        this.mOnInputListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The frame is inset by half the stroke so the outer border is not cut off at the view
        // edges. Example at density 2: the stroke is 2 px, so a 600 px wide view gets a 598 px
        // frame and cells about 99.7 px wide.
        float half = mBorderPaint.getStrokeWidth() / 2;
        float width = getWidth() - mBorderPaint.getStrokeWidth();
        float height = getHeight() - mBorderPaint.getStrokeWidth();
        float boxWidth = width / BOX_COUNT;
        float radius = getResources().getDisplayMetrics().density * 4;
        mRect.set(half, half, half + width, half + height);
        canvas.drawRoundRect(mRect, radius, radius, mBorderPaint);
        // Five divider lines, at i = 1 to 5, split the frame into six cells.
        for (int i = 1; i < BOX_COUNT; i++) {
            float x = half + boxWidth * i;
            canvas.drawLine(x, half, x, half + height, mBorderPaint);
        }
        int length = getText() == null ? 0 : getText().length();
        // The dot radius is one eighth of the smaller of cell width and height; a 100 px cell with
        // a 98 px height gets a radius of 12.25.
        float dotRadius = Math.min(boxWidth, height) / 8;
        // Drawing stops at six dots, matching the cell count.
        for (int i = 0; i < length && i < BOX_COUNT; i++) {
            canvas.drawCircle(half + boxWidth * i + boxWidth / 2, half + height / 2, dotRadius, mDotPaint);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
        // lengthAfter > 0 limits the callback to changes that insert text, so deleting a digit
        // never fires it. Both typing the sixth digit and setText("123456") fire it.
        if (mOnInputListener != null && text != null && text.length() == BOX_COUNT && lengthAfter > 0) {
            mOnInputListener.onInputFinished(text.toString());
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // 光标始终在末尾，只能从后往前删
        if (getText() != null && (selStart != getText().length() || selEnd != getText().length())) {
            // The second call to onSelectionChanged triggered by setSelection already has the
            // selection at the end, so it does not loop.
            setSelection(getText().length());
        }
    }
}
