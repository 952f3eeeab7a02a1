/*
 * Reuses a list row's inflated view through its tag: getViewHolder returns the holder already
 * stored on convertView, or inflates layoutId and stores a new holder on the new view.
 */
package com.dalveno.nethosp.doctor.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * ListView 通用 ViewHolder：convertView 为空时按 layoutId 创建并挂在 tag 上，否则复用。
 */
public class ViewHolder {
    private final View mConventView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        mConventView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConventView.setTag(this);
    }

    public static ViewHolder getViewHolder(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // The instanceof check also rejects a recycled view whose tag holds something else, and a
        // fresh row is inflated instead.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        return (ViewHolder) convertView.getTag();
    }

    public View getConventView() {
        return mConventView;
    }
}
