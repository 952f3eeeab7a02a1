package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * Unsent draft of a certificate photo pair, kept as JSON in ShareUtil. startTime (ms) limits
 * the draft to 24 hours.
 */
public class PicTempBean {

    private String back;
    private String front;
    private List<FailBean> failBeanList;
    private long startTime;

    public String getBack() {
        return back;
    }

    public String getFront() {
        return front;
    }

    public List<FailBean> getFailBeanList() {
        return failBeanList;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Replaces the whole draft. startTime is the save time in ms, so the draft is valid while now
     * - startTime stays below 86,400,000.
     */
    public void setTmpData(String back, String front, List<FailBean> failBeanList, long startTime) {
        this.back = back;
        this.front = front;
        this.failBeanList = failBeanList;
        this.startTime = startTime;
    }
}
