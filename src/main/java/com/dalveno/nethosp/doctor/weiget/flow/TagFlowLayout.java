/*
 * Extends FlowLayout by wrapping each adapter view in a checkable TagView container and tracking
 * the selected positions. setAdapter and every adapter change rebuild all children through
 * changeAdapter, which restores the adapter's pre-checked positions. Clicks then go through
 * doSelect, which enforces the limit and reports a copy of the selection. Child index equals
 * adapter position, and doSelect relies on this to find the previous choice.
 */
package com.dalveno.nethosp.doctor.weiget.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * 可选中的标签流式布局。每个标签包在一个可选中的容器里：点击切换选中状态
 * （setMaxSelectCount 限制最多选几个，1 时为单选、点新的替换旧的；默认不限），
 * 选中后容器及标签 View 处于 checked / selected 状态，可用选择器改变外观。
 * 每次选中变化回调 OnSelectListener.onSelected(选中位置集合)。
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter mTagAdapter;
    /**
     * -1 or 0 means unlimited, and 1 switches to replace-on-select.
     */
    private int mSelectedMax = -1;
    /**
     * Holds positions, which equal child indices because changeAdapter adds one container per item
     * in order.
     */
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;
    private OnTagLongClickListener mOnTagLongClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnTagLongClickListener {
        boolean onTagLongClick(View view, int position, FlowLayout parent);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setOnTagLongClickListener(OnTagLongClickListener onTagLongClickListener) {
        mOnTagLongClickListener = onTagLongClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // Registering here lets setSelectedList and notifyDataChanged on the adapter rebuild this
        // layout.
        mTagAdapter.setOnDataChangedListener(this);
        mSelectedView.clear();
        changeAdapter();
    }

    /**
     * 最多可选数量，-1 或 0 不限。已选数量超过新上限时清空已选。
     */
    public void setMaxSelectCount(int count) {
        // E.g. with three selected, a new limit of 2 clears all three; onSelected is not called
        // for this clearing.
        if (count > 0 && mSelectedView.size() > count) {
            mSelectedView.clear();
            for (int i = 0; i < getChildCount(); i++) {
                setChildChecked((TagView) getChildAt(i), false);
            }
        }
        mSelectedMax = count;
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // Rebuilds from scratch, dropping the old containers and their listeners.
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        Set<Integer> preChecked = adapter.getPreCheckedList();
        // 5dp rounded to pixels, e.g. density 3 gives 15 + 0.5, truncated to 15.
        int defaultMargin = (int) (getResources().getDisplayMetrics().density * 5 + 0.5f);
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            final TagView container = new TagView(getContext());
            ViewGroup.LayoutParams lp = tagView.getLayoutParams();
            // Margins move from the tag view to the container, because FlowLayout reads the
            // margins of its direct children.
            if (lp instanceof MarginLayoutParams) {
                container.setLayoutParams(new MarginLayoutParams((MarginLayoutParams) lp));
            } else {
                MarginLayoutParams mlp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                mlp.setMargins(defaultMargin, defaultMargin, defaultMargin, defaultMargin);
                container.setLayoutParams(mlp);
            }
            // The tag view fills the container and copies its drawable state, so its selectors see
            // state_checked.
            tagView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            tagView.setDuplicateParentStateEnabled(true);
            container.addView(tagView);
            addView(container);
            // Pre-checked positions are marked silently; onSelected is not called during a
            // rebuild.
            if (preChecked.contains(i)) {
                setChildChecked(container, true);
                mSelectedView.add(i);
            }
            final int position = i;
            container.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection runs before the click listener, and the listener's boolean result
                    // is ignored.
                    doSelect(container, position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(container, position, TagFlowLayout.this);
                    }
                }
            });
            container.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Without a listener the long click is not consumed.
                    return mOnTagLongClickListener != null
                            && mOnTagLongClickListener.onTagLongClick(container, position, TagFlowLayout.this);
                }
            });
        }
    }

    private void doSelect(TagView child, int position) {
        if (!child.isChecked()) {
            // Single mode: the old choice is unchecked and dropped, then the new one is checked.
            // E.g. with {2} selected, tapping 5 gives {5}.
            if (mSelectedMax == 1 && mSelectedView.size() == 1) {
                Integer preIndex = mSelectedView.iterator().next();
                setChildChecked((TagView) getChildAt(preIndex), false);
                mSelectedView.remove(preIndex);
            } else if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
                return;
            }
            setChildChecked(child, true);
            mSelectedView.add(position);
        } else {
            setChildChecked(child, false);
            mSelectedView.remove(position);
        }
        if (mOnSelectListener != null) {
            // Listeners get a copy, so they can't change the internal set.
            mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
        }
    }

    private void setChildChecked(TagView view, boolean checked) {
        if (view != null) {
            view.setChecked(checked);
        }
    }

    @Override
    public void onChanged() {
        // Selections made by clicking are dropped; only the adapter's pre-checked positions
        // survive the rebuild.
        mSelectedView.clear();
        changeAdapter();
    }

    /**
     * 标签容器：可选中，选中状态通过 duplicateParentState 传给标签 View。
     */
    static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECK_STATE = new int[]{android.R.attr.state_checked};
        private boolean isChecked;

        TagView(Context context) {
            super(context);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            // One extra state slot is reserved so state_checked can be merged in.
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (isChecked()) {
                mergeDrawableStates(states, CHECK_STATE);
            }
            return states;
        }

        @Override
        public void setChecked(boolean checked) {
            if (isChecked != checked) {
                isChecked = checked;
                // Also sets selected, so selectors on either state_checked or state_selected
                // react; the drawable state refreshes only on a real change.
                setSelected(checked);
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return isChecked;
        }

        @Override
        public void toggle() {
            setChecked(!isChecked);
        }
    }
}
