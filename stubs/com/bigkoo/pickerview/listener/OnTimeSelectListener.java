// Stand-in for the Android-PickerView time picker library (com.bigkoo.pickerview): the date the
// user confirmed with the picker's own confirm button.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
