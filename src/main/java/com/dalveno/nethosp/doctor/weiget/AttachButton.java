/*
 * Image view that follows a dragging finger inside its parent and, on release, animates to the
 * nearer left or right edge. A touch that never leaves the touch-slop distance is delivered as a
 * click instead. onTouchEvent tracks the down point and the last point in raw screen coordinates.
 * Each move shifts the view by the raw delta, clamped to the parent's bounds. Up or cancel after a
 * drag calls attachToEdge, which animates only x.
 */
package com.dalveno.nethosp.doctor.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可拖动的悬浮按钮：手指拖动时跟随移动（不超出父布局），松手后贴到离得近的左边或右边；
 * 没有拖动时按普通点击处理（setOnClickListener）。
 */
public class AttachButton extends AppCompatImageView {
    private float mLastRawX;
    private float mLastRawY;
    private float mDownRawX;
    private float mDownRawY;
    private boolean mIsDrag;
    /**
     * System touch slop in pixels; finger movement within this distance of the down point still
     * counts as a tap.
     */
    private final int mTouchSlop;

    public AttachButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttachButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mIsDrag = false;
                mDownRawX = mLastRawX = rawX;
                mDownRawY = mLastRawY = rawY;
                setPressed(true);
                // Stops a snap animation that is still running, so it does not keep moving the
                // view under the new touch.
                animate().cancel();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example with a slop of 8 px: moving 5 px keeps the touch a tap, while moving 10
                // px on either axis starts the drag and clears the pressed look.
                if (!mIsDrag && (Math.abs(rawX - mDownRawX) > mTouchSlop || Math.abs(rawY - mDownRawY) > mTouchSlop)) {
                    mIsDrag = true;
                    setPressed(false);
                }
                if (mIsDrag) {
                    View parent = (View) getParent();
                    // Raw coordinates are used because the view's own coordinate space moves with
                    // the view. The delta since the previous event is added to the current
                    // position.
                    float x = getX() + rawX - mLastRawX;
                    float y = getY() + rawY - mLastRawY;
                    if (parent != null) {
                        // Keeps the whole view inside the parent: with a parent 1080 wide and a
                        // view 120 wide, x is held in 0 to 960.
                        x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
                        y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
                    }
                    setX(x);
                    setY(y);
                }
                // Updated on every move, even before a drag starts, so the first drag step moves
                // only by the delta since the previous event.
                mLastRawX = rawX;
                mLastRawY = rawY;
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (mIsDrag) {
                    attachToEdge();
                } else {
                    // A tap goes through performClick, so a listener set with setOnClickListener
                    // fires only when there was no drag.
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                if (mIsDrag) {
                    attachToEdge();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 贴边：中心点在父布局左半边时贴左边，否则贴右边。
     */
    private void attachToEdge() {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        float centerX = getX() + getWidth() / 2f;
        // Example with a parent 1080 wide and a view 120 wide: at x 400 the centre is 460, which
        // is below 540, so the view goes to 0. At x 500 the centre is 560, so it goes to 960. y is
        // left as it is.
        float targetX = centerX < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
        animate().x(targetX).setDuration(200).start();
    }
}
