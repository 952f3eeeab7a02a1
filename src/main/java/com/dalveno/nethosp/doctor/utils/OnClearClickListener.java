/*
 * Callbacks for a clear action and for a list being returned.
 */
package com.dalveno.nethosp.doctor.utils;

public interface OnClearClickListener {
    void onClearClick();
    void onGetListBack();
}
