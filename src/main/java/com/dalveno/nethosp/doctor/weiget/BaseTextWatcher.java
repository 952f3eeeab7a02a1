package com.dalveno.nethosp.doctor.weiget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher with empty callbacks, so callers override only the one they need
 * (usually afterTextChanged).
 */
public abstract class BaseTextWatcher implements TextWatcher {

    /**
     * These are no-ops, so a subclass reacts only to the callbacks it overrides.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
