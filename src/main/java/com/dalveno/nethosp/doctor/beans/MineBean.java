/*
 * Holds the signed-in doctor's profile: an int code, a message and a DataBean with id, phone
 * number, review state, head picture, name, gender, title, hospital, specialty and introduction.
 * Every DataBean value is a string read straight from its field, with no parsing or defaults
 * applied.
 */
package com.dalveno.nethosp.doctor.beans;

/**
 * The signed-in doctor (doctor/info). examineStatus: "0" not certified, "1" under review,
 * "2" certified, "3" rejected. gender is "1" male, "2" female.
 */
public class MineBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String doctorId;
        private String phoneNumber;
        /**
         * A string, so compare with "2" and the other codes as text; an absent value is null, not
         * "0".
         */
        private String examineStatus;
        private String docHeadpicUrl;
        private String doctorName;
        /**
         * Text "1"/"2" here, while IdentityInfoBean uses an int for the same coding.
         */
        private String gender;
        private String docTitle;
        private String hospitalName;
        private String professional;
        private String introduction;

        public String getDoctorId() {
            return doctorId;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getExamineStatus() {
            return examineStatus;
        }

        public String getDocHeadpicUrl() {
            return docHeadpicUrl;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getGender() {
            return gender;
        }

        public String getDocTitle() {
            return docTitle;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getProfessional() {
            return professional;
        }

        public String getIntroduction() {
            return introduction;
        }
    }
}
