/*
 * Holds the practice data the doctor already filed: hospital, badge picture, doctor id and title,
 * department, specialty, introduction and signature image, plus failed checks. Hospital and
 * department each come as an id with a display name, so a screen showing the name still has the
 * matching id at hand.
 */
package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * Stored practice information (doctor/authentication/personal/information).
 */
public class InformationPerBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * hospitalId and hospitalName belong together; keep them in step when one changes.
         */
        private String hospitalId;
        private String hospitalName;
        private String badgePicUrl;
        private String docId;
        private String docTitle;
        /**
         * departmentId and departmentName form the same kind of id and name pair as the hospital
         * fields.
         */
        private String departmentId;
        private String departmentName;
        private String professional;
        private String introduction;
        private String digitalSignUrl;
        /**
         * May be null; callers check it before iterating.
         */
        private List<FailBean> failColumes;

        public String getHospitalId() {
            return hospitalId;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getBadgePicUrl() {
            return badgePicUrl;
        }

        public String getDocId() {
            return docId;
        }

        public String getDocTitle() {
            return docTitle;
        }

        public String getDepartmentId() {
            return departmentId;
        }

        public String getDepartmentName() {
            return departmentName;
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

        public List<FailBean> getFailColumes() {
            return failColumes;
        }
    }
}
