// Stand-in for the Android-PickerView time picker library (com.bigkoo.pickerview): a bottom dialog
// with one platform NumberPicker wheel per field the builder's type shows (year, month, day, hour,
// minute, second), each followed by its label. The builder's custom layout goes on top; if it holds
// a ViewGroup with the id "timepicker", the wheels go into it. Without a custom layout a "确定" button
// reports the date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * Unlike the library, which by default adds its picker to the activity's decor view and uses a
 * Dialog only when asked to, this stub always shows the picker in a platform Dialog at the bottom
 * of the screen.
 */
public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int FIRST_YEAR = 1900;
    private static final int LAST_YEAR = 2100;

    private final TimePickerBuilder mBuilder;
    private final Dialog mDialog;
    private final Calendar mCalendar = Calendar.getInstance();
    private final NumberPicker[] mWheels = new NumberPicker[FIELDS.length];

    public TimePickerView(TimePickerBuilder builder) {
        mBuilder = builder;
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.bgColor);

        ViewGroup wheelParent = null;
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(builder.context).inflate(builder.layoutRes, root, false);
            root.addView(custom);
            int id = builder.context.getResources().getIdentifier("timepicker", "id", builder.context.getPackageName());
            View holder = id == 0 ? null : custom.findViewById(id);
            if (holder instanceof ViewGroup) {
                wheelParent = (ViewGroup) holder;
            }
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
        }
        LinearLayout wheels = new LinearLayout(builder.context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (builder.type == null || i >= builder.type.length || !builder.type[i]) {
                continue;
            }
            mWheels[i] = newWheel(i);
            wheels.addView(mWheels[i]);
            String label = builder.labels != null && i < builder.labels.length ? builder.labels[i] : null;
            if (label != null && label.length() > 0) {
                TextView tv = new TextView(builder.context);
                tv.setText(label);
                wheels.addView(tv);
            }
        }
        (wheelParent != null ? wheelParent : root).addView(wheels);

        // Without a custom layout this stub adds only a confirm button, while the library's
        // default layout has a top bar with confirm and cancel buttons and a title.
        if (builder.layoutRes == 0) {
            Button submit = new Button(builder.context);
            submit.setText("确定");
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBuilder.timeSelectListener != null) {
                        mBuilder.timeSelectListener.onTimeSelect(mCalendar.getTime(), v);
                    }
                    dismiss();
                }
            });
            root.addView(submit);
        }

        mDialog = new Dialog(builder.context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private NumberPicker newWheel(final int index) {
        NumberPicker wheel = new NumberPicker(mBuilder.context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // The builder's text colour and size reach the wheels only on API 29 and up, where
        // NumberPicker has these setters; on older levels this stub ignores them, unlike the
        // library, whose own wheels apply them on every level.
        if (Build.VERSION.SDK_INT >= 29) {
            if (mBuilder.textColorCenter != 0) {
                wheel.setTextColor(mBuilder.textColorCenter);
            }
            if (mBuilder.contentTextSize > 0) {
                wheel.setTextSize(mBuilder.contentTextSize * mBuilder.context.getResources().getDisplayMetrics().scaledDensity);
            }
        }
        setRange(wheel, index);
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                int field = FIELDS[index];
                if (field == Calendar.YEAR || field == Calendar.MONTH) {
                    // Keep the day inside the new month (31 March -> 30 April).
                    Calendar probe = (Calendar) mCalendar.clone();
                    probe.set(Calendar.DAY_OF_MONTH, 1);
                    probe.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                    int maxDay = probe.getActualMaximum(Calendar.DAY_OF_MONTH);
                    probe.set(Calendar.DAY_OF_MONTH, Math.min(mCalendar.get(Calendar.DAY_OF_MONTH), maxDay));
                    mCalendar.setTimeInMillis(probe.getTimeInMillis());
                    if (mWheels[2] != null) {
                        setRange(mWheels[2], 2);
                    }
                } else {
                    mCalendar.set(field, newVal);
                }
                if (mBuilder.timeSelectChangeListener != null) {
                    mBuilder.timeSelectChangeListener.onTimeSelectChanged(mCalendar.getTime());
                }
            }
        });
        return wheel;
    }

    private void setRange(NumberPicker wheel, int index) {
        int field = FIELDS[index];
        int min;
        int max;
        int value = mCalendar.get(field);
        if (field == Calendar.YEAR) {
            min = FIRST_YEAR;
            max = LAST_YEAR;
        } else if (field == Calendar.MONTH) {
            min = 1;
            max = 12;
            value += 1;
        } else if (field == Calendar.DAY_OF_MONTH) {
            min = 1;
            max = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        } else {
            min = 0;
            max = field == Calendar.HOUR_OF_DAY ? 23 : 59;
        }
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
