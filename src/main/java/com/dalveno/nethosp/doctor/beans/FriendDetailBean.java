/*
 * Describes one patient record: an int code and a DataBean that joins the patient's base info, the
 * illness record id, the illness description with its photos, the course entries, diagnosis tags
 * and patient tags. BaseInfoBean holds identity, contact and chat fields, and CoursesBean holds
 * one dated course with pictures. CoursesBean is the only nested type in this file that is
 * Serializable, so it is the one part of the record that can go into a Bundle by itself. Getters
 * return fields unchanged, so any absent list is null.
 */
package com.dalveno.nethosp.doctor.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Patient record (patient/detail/{patientId}, also returned by the remark-name update).
 */
public class FriendDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private BaseInfoBean baseInfo;
        private String recordId;
        private String illnessDesc;
        private List<String> illnessDescPictures;
        private List<CoursesBean> courses;
        /**
         * Reuses DiagnosisBean, where the content field holds the patient's diagnosis text; its
         * select flag stays false unless something sets it.
         */
        private List<DiagnosisBean> diagnosis;
        /**
         * Reuses LabelItemBean, so each tag also carries a select flag that starts false unless
         * the response or the UI sets it.
         */
        private List<LabelItemBean> tags;

        public BaseInfoBean getBaseInfo() {
            return baseInfo;
        }

        public String getRecordId() {
            return recordId;
        }

        public String getIllnessDesc() {
            return illnessDesc;
        }

        public List<String> getIllnessDescPictures() {
            return illnessDescPictures;
        }

        public List<CoursesBean> getCourses() {
            return courses;
        }

        public List<DiagnosisBean> getDiagnosis() {
            return diagnosis;
        }

        public List<LabelItemBean> getTags() {
            return tags;
        }

        /**
         * sex is "男"/"女"; alreadyBacklist is "0" when the patient is blacklisted, "1" otherwise.
         */
        public static class BaseInfoBean {

            private String name;
            /**
             * Sex comes as Chinese text here, unlike the "1"/"2" gender codes of the list cards,
             * so the two cannot share one mapping.
             */
            private String sex;
            private String age;
            private String headpic;
            private String phoneNum;
            private String hxUsername;
            private String remarkName;
            private String remarkHeadpic;
            private String certificationStatus;
            private String alreadyBacklist;

            public String getName() {
                return name;
            }

            public String getSex() {
                return sex;
            }

            public String getAge() {
                return age;
            }

            public String getHeadpic() {
                return headpic;
            }

            public String getPhoneNum() {
                return phoneNum;
            }

            public String getHxUsername() {
                return hxUsername;
            }

            public String getRemarkName() {
                return remarkName;
            }

            public String getRemarkHeadpic() {
                return remarkHeadpic;
            }

            public String getCertificationStatus() {
                return certificationStatus;
            }

            public String getAlreadyBacklist() {
                return alreadyBacklist;
            }
        }

        /**
         * One course entry. Serializable: it is handed to AddSickHisActivity in a Bundle.
         */
        public static class CoursesBean implements Serializable {

            private String id;
            private String illnessRecordId;
            private String course;
            private String date;
            /**
             * May be null; code that iterates the pictures should check it first.
             */
            private List<String> pictures;

            public String getId() {
                return id;
            }

            public String getIllnessRecordId() {
                return illnessRecordId;
            }

            public String getCourse() {
                return course;
            }

            public String getDate() {
                return date;
            }

            public List<String> getPictures() {
                return pictures;
            }
        }
    }
}
