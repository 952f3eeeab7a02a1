/*
 * Callback reporting a cart item's click with its position, type and data.
 */
package com.dalveno.nethosp.doctor.utils;

public interface OnCartItemClickListener {
    void onItemJiaClick(int position, String type, Object data);//加一减一
}
