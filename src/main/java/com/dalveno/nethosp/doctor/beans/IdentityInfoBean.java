package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * Stored identity check data (doctor/authentication/identity). gender is 1 male, 2 female.
 */
public class IdentityInfoBean {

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

        private String front;
        private String back;
        private String docHeadpicUrl;
        private String doctorName;
        private int gender;
        private List<FailBean> failColumes;

        public String getFront() {
            return front;
        }

        public void setFront(String front) {
            this.front = front;
        }

        public String getBack() {
            return back;
        }

        public void setBack(String back) {
            this.back = back;
        }

        public String getDocHeadpicUrl() {
            return docHeadpicUrl;
        }

        public void setDocHeadpicUrl(String docHeadpicUrl) {
            this.docHeadpicUrl = docHeadpicUrl;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public List<FailBean> getFailColumes() {
            return failColumes;
        }

        public void setFailColumes(List<FailBean> failColumes) {
            this.failColumes = failColumes;
        }
    }
}
