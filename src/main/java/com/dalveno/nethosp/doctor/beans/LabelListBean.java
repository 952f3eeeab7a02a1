package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * The doctor's tags (sick/room/tag/list).
 */
public class LabelListBean {

    private int code;
    private String msg;
    private List<LabelItemBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<LabelItemBean> getData() {
        return data;
    }

    public void setData(List<LabelItemBean> data) {
        this.data = data;
    }
}
