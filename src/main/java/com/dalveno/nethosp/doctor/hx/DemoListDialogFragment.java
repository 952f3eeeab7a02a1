/*
 * Bottom option list built in code: Builder collects the items, cancel text colour, window
 * animation style and click listener, copies them into a new fragment and shows it on the
 * activity's support fragment manager. onCreateView lays out one 50dp row per item, each followed
 * by a 1px divider, and then a cancel row. onStart makes the dialog window full width,
 * wrap-height, bottom-aligned and transparent behind the rows.
 */
package com.dalveno.nethosp.doctor.hx;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

/**
 * 底部弹出的选项列表（每项一行，最下方"取消"）；点击某项回调 OnItemClick(view, position) 并关闭。
 */
public class DemoListDialogFragment extends DialogFragment {

    /**
     * Defaults to an empty array, so a fragment with no data still shows just the cancel row.
     */
    private String[] mData = new String[0];
    /**
     * 0 means unset, and the cancel row keeps the default text colour.
     */
    private int mCancelColorRes;
    private int mWindowAnimations;
    private OnDialogItemClickListener mListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < mData.length; i++) {
            final int position = i;
            TextView item = createItem(mData[i]);
            // Dismisses before calling back; the listener gets the clicked row's view and its
            // index in the data array, e.g. 1 for the second item, and with no listener the tap
            // only closes.
            item.setOnClickListener(v -> {
                dismiss();
                if (mListener != null) {
                    mListener.OnItemClick(v, position);
                }
            });
            root.addView(item);
            // A divider follows every item, including the last, so it also separates the last item
            // from the cancel row.
            root.addView(createLine());
        }
        TextView cancel = createItem("取消");
        if (mCancelColorRes != 0) {
            cancel.setTextColor(ContextCompat.getColor(inflater.getContext(), mCancelColorRes));
        }
        // Cancel only dismisses and never reaches the listener.
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel);
        return root;
    }

    private TextView createItem(String text) {
        TextView textView = new TextView(requireContext());
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
        return textView;
    }

    private View createLine() {
        View line = new View(requireContext());
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // Height is 1 raw pixel, not 1dp.
        line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return line;
    }

    private int dp(int dp) {
        // Scales by screen density and rounds; e.g. 50dp at density 2.75 is 137.5, rounded to 138
        // px.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The dialog window exists by onStart; the null checks skip styling when it does not.
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            // A transparent window background removes the default dialog frame, so only the white
            // root layout shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            if (mWindowAnimations != 0) {
                window.setWindowAnimations(mWindowAnimations);
            }
        }
    }

    public interface OnDialogItemClickListener {
        void OnItemClick(View view, int position);
    }

    public static class Builder {
        private final AppCompatActivity mActivity;
        private String[] mData;
        private int mCancelColorRes;
        private int mWindowAnimations;
        private OnDialogItemClickListener mListener;

        public Builder(AppCompatActivity activity) {
            mActivity = activity;
        }

        public Builder setData(String[] data) {
            mData = data;
            return this;
        }

        public Builder setCancelColorRes(int colorRes) {
            mCancelColorRes = colorRes;
            return this;
        }

        public Builder setWindowAnimations(int styleRes) {
            mWindowAnimations = styleRes;
            return this;
        }

        public Builder setOnItemClickListener(OnDialogItemClickListener listener) {
            mListener = listener;
            return this;
        }

        public DemoListDialogFragment show() {
            DemoListDialogFragment fragment = new DemoListDialogFragment();
            // A null data array becomes an empty one, so onCreateView can loop without a null
            // check.
            fragment.mData = mData == null ? new String[0] : mData;
            fragment.mCancelColorRes = mCancelColorRes;
            fragment.mWindowAnimations = mWindowAnimations;
            fragment.mListener = mListener;
            // Shows right away under the tag "DemoListDialogFragment" and returns the fragment so
            // the caller can keep a handle to it.
            fragment.show(mActivity.getSupportFragmentManager(), "DemoListDialogFragment");
            return fragment;
        }
    }
}
