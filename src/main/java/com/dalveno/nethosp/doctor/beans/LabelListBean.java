/*
 * Wraps only the list of LabelItemBean tags; no code or message is read.
 */
package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * The doctor's tags (sick/room/tag/list).
 */
public class LabelListBean {

    private List<LabelItemBean> data;

    public List<LabelItemBean> getData() {
        return data;
    }
}
