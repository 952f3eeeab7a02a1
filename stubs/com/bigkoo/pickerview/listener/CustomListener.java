// Stand-in for the Android-PickerView time picker library (com.bigkoo.pickerview): called with the
// custom layout the picker inflated, so the caller can wire its own buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
