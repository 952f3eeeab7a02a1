package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * Stored practice information (doctor/authentication/personal/information).
 */
public class InformationPerBean {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String hospitalId;
        private String hospitalName;
        private String badgePicUrl;
        private String docId;
        private String docTitle;
        private String departmentId;
        private String departmentName;
        private String professional;
        private String introduction;
        private String digitalSignUrl;
        private List<FailBean> failColumes;

        public String getHospitalId() {
            return hospitalId;
        }

        public void setHospitalId(String hospitalId) {
            this.hospitalId = hospitalId;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public String getBadgePicUrl() {
            return badgePicUrl;
        }

        public void setBadgePicUrl(String badgePicUrl) {
            this.badgePicUrl = badgePicUrl;
        }

        public String getDocId() {
            return docId;
        }

        public void setDocId(String docId) {
            this.docId = docId;
        }

        public String getDocTitle() {
            return docTitle;
        }

        public void setDocTitle(String docTitle) {
            this.docTitle = docTitle;
        }

        public String getDepartmentId() {
            return departmentId;
        }

        public void setDepartmentId(String departmentId) {
            this.departmentId = departmentId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public String getProfessional() {
            return professional;
        }

        public void setProfessional(String professional) {
            this.professional = professional;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getDigitalSignUrl() {
            return digitalSignUrl;
        }

        public void setDigitalSignUrl(String digitalSignUrl) {
            this.digitalSignUrl = digitalSignUrl;
        }

        public List<FailBean> getFailColumes() {
            return failColumes;
        }

        public void setFailColumes(List<FailBean> failColumes) {
            this.failColumes = failColumes;
        }
    }
}
