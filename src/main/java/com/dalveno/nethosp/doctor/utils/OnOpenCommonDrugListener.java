/*
 * Callbacks to open with a BaseBean and to signal the end.
 */
package com.dalveno.nethosp.doctor.utils;

import com.dalveno.nethosp.doctor.beans.BaseBean;

public interface OnOpenCommonDrugListener{
    void open(BaseBean mListBeans);
    void end();
}
