/*
 * Holds a draft of twelve form values that is written in one call and read back field by field.
 * setTmpData is the only method that writes the fields, so a caller saving a draft passes every
 * value, including ones it has not changed. Readers then use the getters to refill the form.
 */
package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * Unsent draft of the practice information form, kept as JSON in ShareUtil ("person_info").
 * startTime (ms) limits the draft to 24 hours.
 */
public class PersonTempBean {

    /**
     * hospitalName and hospitalId are stored side by side and set together by setTmpData, as are
     * the department pair. Nothing in this class keeps a name consistent with its id.
     */
    private String hospitalName;
    private String hospitalId;
    private String badgePicUrl;
    private String docTitle;
    private String docId;
    private String departmentName;
    private String departmentId;
    private String professional;
    private String introduction;
    private String digitalSignUrl;
    /**
     * setTmpData assigns the caller's list reference without copying it. Later changes to that
     * list show through getFailBeanList.
     */
    private List<FailBean> failBeanList;
    /**
     * Millisecond value passed to setTmpData. It stays 0 on a bean that was never filled.
     */
    private long startTime;

    public String getHospitalName() {
        return hospitalName;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public String getBadgePicUrl() {
        return badgePicUrl;
    }

    public String getDocTitle() {
        return docTitle;
    }

    public String getDocId() {
        return docId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getProfessional() {
        return professional;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getDigitalSignUrl() {
        return digitalSignUrl;
    }

    public List<FailBean> getFailBeanList() {
        return failBeanList;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Overwrites all twelve fields in one step. Passing null for a String or for the list clears
     * that field rather than keeping the old value.
     */
    public void setTmpData(String hospitalName, String hospitalId, String badgePicUrl, String docTitle,
                           String docId, String departmentName, String departmentId, String professional,
                           String introduction, String digitalSignUrl, List<FailBean> failBeanList, long startTime) {
        this.hospitalName = hospitalName;
        this.hospitalId = hospitalId;
        this.badgePicUrl = badgePicUrl;
        this.docTitle = docTitle;
        this.docId = docId;
        this.departmentName = departmentName;
        this.departmentId = departmentId;
        this.professional = professional;
        this.introduction = introduction;
        this.digitalSignUrl = digitalSignUrl;
        this.failBeanList = failBeanList;
        this.startTime = startTime;
    }
}
