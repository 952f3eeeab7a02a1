// Stand-in for the ByRecyclerView library (me.jingbin.library): a RecyclerView with item clicks,
// pull-down refresh (a pull at the top of the list past a threshold, then release), load-more when
// the user scrolls to the end, and an empty view drawn while the adapter has no rows. It draws no
// refresh header or load-more footer.
package me.jingbin.library;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ByRecyclerView extends RecyclerView {

    public interface OnItemClickListener {
        void onClick(View v, int position);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnItemClickListener mOnItemClickListener;
    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mLoadingMore;
    private boolean mLoadMoreEnd;
    private int mPreloadCount;
    private long mLoadMoreDelay;
    private float mPullStartY = -1;
    private boolean mPulledEnough;
    private View mEmptyView;

    public ByRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull final View view) {
                if (mOnItemClickListener != null) {
                    view.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int position = getChildAdapterPosition(v);
                            if (mOnItemClickListener != null && position != NO_POSITION) {
                                mOnItemClickListener.onClick(v, position);
                            }
                        }
                    });
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    checkLoadMore();
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        mRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    /** isLoadMoreWhenNotFull: not used here; load-more starts only on a scroll that reaches the end. */
    public void setOnLoadMoreListener(boolean isLoadMoreWhenNotFull, OnLoadMoreListener listener) {
        setOnLoadMoreListener(isLoadMoreWhenNotFull, 0, listener, 0);
    }

    /** preloadCount: start when this many rows are left below the last visible one; delayMillis: wait before the call. */
    public void setOnLoadMoreListener(boolean isLoadMoreWhenNotFull, int preloadCount, OnLoadMoreListener listener, long delayMillis) {
        mOnLoadMoreListener = listener;
        mPreloadCount = Math.max(0, preloadCount);
        mLoadMoreDelay = Math.max(0, delayMillis);
        mLoadMoreEnabled = true;
    }

    /** The page asked for has arrived; the next scroll to the end may load again. */
    public void loadMoreComplete() {
        mLoadingMore = false;
    }

    /** The page asked for did not arrive; the next scroll to the end may ask again. */
    public void loadMoreFail() {
        mLoadingMore = false;
    }

    /** No more pages: load-more stays off until the adapter gets new data. */
    public void loadMoreEnd() {
        mLoadingMore = false;
        mLoadMoreEnd = true;
    }

    /** Called by BaseByRecyclerViewAdapter.setNewData. */
    public void resetLoadMore() {
        mLoadingMore = false;
        mLoadMoreEnd = false;
    }

    public void setEmptyView(int layoutId) {
        mEmptyView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        requestLayout();
        invalidate();
    }

    private void checkLoadMore() {
        if (!mLoadMoreEnabled || mLoadMoreEnd || mLoadingMore || mOnLoadMoreListener == null
                || getAdapter() == null || getChildCount() == 0) {
            return;
        }
        int last = getChildAdapterPosition(getChildAt(getChildCount() - 1));
        if (last != NO_POSITION && last >= getAdapter().getItemCount() - 1 - mPreloadCount) {
            mLoadingMore = true;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener.onLoadMore();
                    }
                }
            }, mLoadMoreDelay);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (mRefreshEnabled && mOnRefreshListener != null) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mPullStartY = e.getY();
                    mPulledEnough = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mPullStartY < 0) {
                        mPullStartY = e.getY();
                    }
                    float threshold = 60 * getResources().getDisplayMetrics().density;
                    mPulledEnough = !canScrollVertically(-1) && e.getY() - mPullStartY > threshold;
                    break;
                case MotionEvent.ACTION_UP:
                    if (mPulledEnough) {
                        mPulledEnough = false;
                        // onRefresh fires on each qualifying release and nothing marks a refresh
                        // as running; the library shows its refresh header until
                        // setRefreshing(false) is called.
                        mOnRefreshListener.onRefresh();
                    }
                    mPullStartY = -1;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    mPulledEnough = false;
                    mPullStartY = -1;
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(e);
    }

    private boolean showsEmptyView() {
        return mEmptyView != null && (getAdapter() == null || getAdapter().getItemCount() == 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mEmptyView != null) {
            mEmptyView.measure(MeasureSpec.makeMeasureSpec(r - l, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(b - t, MeasureSpec.EXACTLY));
            mEmptyView.layout(0, 0, r - l, b - t);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (showsEmptyView()) {
            // The empty view is only drawn, never added as a child, so it gets no touches or
            // clicks; in the library it is a real view shown in the list.
            mEmptyView.draw(canvas);
        }
    }
}
