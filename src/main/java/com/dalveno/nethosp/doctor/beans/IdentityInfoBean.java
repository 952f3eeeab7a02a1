/*
 * Holds the identity data the doctor already submitted: front and back ID images, head picture,
 * name, gender and failed checks. code is a String, and each getter returns its field unchanged,
 * so absent items read as null.
 */
package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * Stored identity check data (doctor/authentication/identity). gender is 1 male, 2 female.
 */
public class IdentityInfoBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String front;
        private String back;
        private String docHeadpicUrl;
        private String doctorName;
        /**
         * An int, unlike the String gender of MineBean; it stays 0 when nothing sets it.
         */
        private int gender;
        /**
         * May be null or empty; check it before iterating.
         */
        private List<FailBean> failColumes;

        public String getFront() {
            return front;
        }

        public String getBack() {
            return back;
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

        public List<FailBean> getFailColumes() {
            return failColumes;
        }
    }
}
