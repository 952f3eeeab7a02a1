/*
 * Stores the identity draft: two photo values, a head picture, the doctor's name, gender, the
 * failed-field list and a time stamp. All seven fields are written together by setTmpData and read
 * back through getters.
 */
package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * Unsent draft of the identity form, kept as JSON in ShareUtil ("idcard_info"). startTime
 * (ms) limits the draft to 24 hours.
 */
public class PicTempForAuthBean {

    private String back;
    private String front;
    private List<FailBean> failBeanList;
    private String docHeadpicUrl;
    private String doctorName;
    /**
     * Primitive int, so a draft without a gender reads as 0 rather than null.
     */
    private int gender;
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

    public String getDocHeadpicUrl() {
        return docHeadpicUrl;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public int getGender() {
        return gender;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Replaces every field at once. The failBeanList reference is kept as given, not copied.
     */
    public void setTmpData(String back, String front, List<FailBean> failBeanList, String docHeadpicUrl,
                           String doctorName, int gender, long startTime) {
        this.back = back;
        this.front = front;
        this.failBeanList = failBeanList;
        this.docHeadpicUrl = docHeadpicUrl;
        this.doctorName = doctorName;
        this.gender = gender;
        this.startTime = startTime;
    }
}
