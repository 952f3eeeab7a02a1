// Stand-in for the Android-PickerView time picker library (com.bigkoo.pickerview): called each time
// a wheel moves, with the date now shown.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
