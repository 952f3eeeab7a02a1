/*
 * Builds a bottom sheet dialog with two independent sets of date wheels, one for the start date
 * and one for the end date, both configured from one TimePickerBuilder2. Each set is a DateWheels
 * that adds its NumberPickers to a LinearLayout from the inflated layout and reads its settings,
 * range and labels from the shared builder. On confirm, each set is read through getDate, which
 * clamps the date into the builder's range, and both Dates go to the listener. The other button
 * reports the unrestricted choice.
 */
package com.dalveno.nethosp.doctor.weiget;

import android.app.Dialog;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalveno.nethosp.doctor.R;

import java.util.Calendar;

/**
 * 开始/结束双日期选择框（底部弹出），由 TimePickerBuilder2.build() 创建。
 * 左右两组滚轮分别选开始和结束日期；确定回调 doubleScrollTimePicker.onTimeSelectfinished(开始, 结束)，
 * 左侧按钮回调 onTimeAllFinished()，两者都会关闭弹框。日期限制在 setRangDate 的范围内。
 */
public class TimePickerView2 {
    /**
     * Public and null until a caller assigns it; both button handlers check for null, so with no
     * listener a press only closes the dialog.
     */
    public TimpickerFinshedImpListener doubleScrollTimePicker;

    private final TimePickerBuilder2 mBuilder;
    private final Dialog mDialog;
    private final DateWheels mStart;
    private final DateWheels mEnd;

    TimePickerView2(TimePickerBuilder2 builder) {
        mBuilder = builder;
        mDialog = new Dialog(builder.context, R.style.ActionSheetDialogStyle);
        // Must run before setContentView, because a window feature can't be requested once content
        // has been added.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(builder.context, R.layout.pickerview_double_time, null);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        // Bottom gravity plus MATCH_PARENT width, applied after the content is set, make the
        // dialog span the screen width at the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        mDialog.setCanceledOnTouchOutside(builder.outSideCancelable);

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSubmit = view.findViewById(R.id.tv_submit);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvCancel.setText(builder.cancelText);
        tvCancel.setTextColor(builder.cancelColor);
        tvSubmit.setText(builder.submitText);
        tvSubmit.setTextColor(ContextCompat.getColor(builder.context, R.color.color_main));
        tvTitle.setText(builder.titleText);
        tvTitle.setTextColor(builder.titleColor);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleSize);
        view.findViewById(R.id.v_divider).setBackgroundColor(builder.dividerColor);

        // Each wheel set falls back to builder.date, then to the current time, when its own
        // calendar is not given.
        Calendar defaultDate = builder.date != null ? builder.date : Calendar.getInstance();
        mStart = new DateWheels((LinearLayout) view.findViewById(R.id.ll_start),
                builder.startCalendar != null ? builder.startCalendar : defaultDate);
        mEnd = new DateWheels((LinearLayout) view.findViewById(R.id.ll_end),
                builder.endCalendar != null ? builder.endCalendar : defaultDate);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (doubleScrollTimePicker != null) {
                    doubleScrollTimePicker.onTimeAllFinished();
                }
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (doubleScrollTimePicker != null) {
                    // getDate builds a new Calendar on every call, so the Dates handed on are not
                    // tied to the builder's calendars.
                    doubleScrollTimePicker.onTimeSelectfinished(mStart.getDate().getTime(), mEnd.getDate().getTime());
                }
            }
        });
    }

    public void show() {
        mDialog.show();
    }

    /**
     * 一组年、月、日滚轮（按 setType 显示其中几列）。
     */
    private class DateWheels {
        private final NumberPicker mYear;
        private final NumberPicker mMonth;
        private final NumberPicker mDay;

        /**
         * Years run between the range ends when those are set, otherwise from 1900 to 2100;
         * type[0..2] show year, month and day, and a shorter array hides the missing columns.
         */
        DateWheels(LinearLayout parent, Calendar init) {
            int minYear = mBuilder.rangeStart != null ? mBuilder.rangeStart.get(Calendar.YEAR) : 1900;
            int maxYear = mBuilder.rangeEnd != null ? mBuilder.rangeEnd.get(Calendar.YEAR) : 2100;
            boolean[] type = mBuilder.type;
            mYear = addWheel(parent, minYear, maxYear, init.get(Calendar.YEAR), mBuilder.labelYear, type.length > 0 && type[0]);
            mMonth = addWheel(parent, 1, 12, init.get(Calendar.MONTH) + 1, mBuilder.labelMonth, type.length > 1 && type[1]);
            // The day wheel's first maximum comes from the initial month, e.g. 30 for a 30-day
            // month; later month changes are handled by fixDays.
            mDay = addWheel(parent, 1, init.getActualMaximum(Calendar.DAY_OF_MONTH), init.get(Calendar.DAY_OF_MONTH),
                    mBuilder.labelDay, type.length > 2 && type[2]);
            // Runs only on year or month changes and rebuilds that month's length from day 1, so a
            // 28- to 31-day month gets the right day maximum; NumberPicker pulls a selected day
            // above the new maximum down to it.
            NumberPicker.OnValueChangeListener fixDays = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    Calendar c = Calendar.getInstance();
                    c.clear();
                    c.set(mYear.getValue(), mMonth.getValue() - 1, 1);
                    mDay.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
                }
            };
            mYear.setOnValueChangedListener(fixDays);
            mMonth.setOnValueChangedListener(fixDays);
        }

        /**
         * Adds one wheel followed by its unit label to parent in call order, so year, month and
         * day appear left to right; hidden wheels are still created and only set to GONE.
         */
        private NumberPicker addWheel(LinearLayout parent, int min, int max, int value, String label, boolean visible) {
            NumberPicker picker = new NumberPicker(parent.getContext());
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            picker.setMinValue(min);
            picker.setMaxValue(max);
            // Clamps the initial value into range, e.g. an initial year of 2150 with the default
            // bounds shows 2100.
            picker.setValue(Math.max(min, Math.min(max, value)));
            picker.setWrapSelectorWheel(mBuilder.cyclic);
            // NumberPicker's text color and size setters exist only from API 29, so older devices
            // keep the default look; setTextSize takes pixels here, hence the sp conversion.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                picker.setTextColor(mBuilder.textColorCenter);
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mBuilder.contentTextSize,
                        parent.getResources().getDisplayMetrics()));
            }
            TextView tvLabel = new TextView(parent.getContext());
            tvLabel.setText(label);
            tvLabel.setTextColor(mBuilder.textColorCenter);
            tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBuilder.contentTextSize);
            // Zero width with weight 1 splits the row's spare width evenly among the visible
            // wheels, while the labels take only their own width.
            parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            parent.addView(tvLabel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            if (!visible) {
                picker.setVisibility(View.GONE);
                tvLabel.setVisibility(View.GONE);
            }
            return picker;
        }

        /**
         * 选中的日期（隐藏的列取 1 月 / 1 日），限制在可选范围内。
         */
        Calendar getDate() {
            Calendar c = Calendar.getInstance();
            c.clear();
            // Hidden columns fall back to January and day 1; the month wheel holds 1 to 12, while
            // Calendar months start at 0.
            int month = mMonth.getVisibility() == View.VISIBLE ? mMonth.getValue() - 1 : 0;
            int day = mDay.getVisibility() == View.VISIBLE ? mDay.getValue() : 1;
            // Day 1 is set first so getActualMaximum reflects the chosen month; setting day 31
            // directly on a 30-day month would roll into the next month under a lenient Calendar.
            c.set(mYear.getValue(), month, 1);
            c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
            // A date outside the range is replaced by a clone of the nearest bound, so the
            // builder's own Calendar is never handed out.
            if (mBuilder.rangeStart != null && c.before(mBuilder.rangeStart)) {
                c = (Calendar) mBuilder.rangeStart.clone();
            } else if (mBuilder.rangeEnd != null && c.after(mBuilder.rangeEnd)) {
                c = (Calendar) mBuilder.rangeEnd.clone();
            }
            return c;
        }
    }
}
