/*
 * Callback carrying the guid of the item whose delete was clicked.
 */
package com.dalveno.nethosp.doctor.utils;

public interface OnDelItemClickListener {
    void onItemDelClick(String guid);
}
