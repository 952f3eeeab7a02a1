package com.dalveno.nethosp.doctor.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Patient record (patient/detail/{patientId}, also returned by the remark-name update).
 */
public class FriendDetailBean {

    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private BaseInfoBean baseInfo;
        private String recordId;
        private String illnessDesc;
        private List<String> illnessDescPictures;
        private List<CoursesBean> courses;
        private List<DiagnosisBean> diagnosis;
        private List<LabelItemBean> tags;

        public BaseInfoBean getBaseInfo() {
            return baseInfo;
        }

        public void setBaseInfo(BaseInfoBean baseInfo) {
            this.baseInfo = baseInfo;
        }

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public String getIllnessDesc() {
            return illnessDesc;
        }

        public void setIllnessDesc(String illnessDesc) {
            this.illnessDesc = illnessDesc;
        }

        public List<String> getIllnessDescPictures() {
            return illnessDescPictures;
        }

        public void setIllnessDescPictures(List<String> illnessDescPictures) {
            this.illnessDescPictures = illnessDescPictures;
        }

        public List<CoursesBean> getCourses() {
            return courses;
        }

        public void setCourses(List<CoursesBean> courses) {
            this.courses = courses;
        }

        public List<DiagnosisBean> getDiagnosis() {
            return diagnosis;
        }

        public void setDiagnosis(List<DiagnosisBean> diagnosis) {
            this.diagnosis = diagnosis;
        }

        public List<LabelItemBean> getTags() {
            return tags;
        }

        public void setTags(List<LabelItemBean> tags) {
            this.tags = tags;
        }

        /**
         * sex is "男"/"女"; alreadyBacklist is "0" when the patient is blacklisted, "1" otherwise.
         */
        public static class BaseInfoBean {

            private String name;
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

            public void setName(String name) {
                this.name = name;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getHeadpic() {
                return headpic;
            }

            public void setHeadpic(String headpic) {
                this.headpic = headpic;
            }

            public String getPhoneNum() {
                return phoneNum;
            }

            public void setPhoneNum(String phoneNum) {
                this.phoneNum = phoneNum;
            }

            public String getHxUsername() {
                return hxUsername;
            }

            public void setHxUsername(String hxUsername) {
                this.hxUsername = hxUsername;
            }

            public String getRemarkName() {
                return remarkName;
            }

            public void setRemarkName(String remarkName) {
                this.remarkName = remarkName;
            }

            public String getRemarkHeadpic() {
                return remarkHeadpic;
            }

            public void setRemarkHeadpic(String remarkHeadpic) {
                this.remarkHeadpic = remarkHeadpic;
            }

            public String getCertificationStatus() {
                return certificationStatus;
            }

            public void setCertificationStatus(String certificationStatus) {
                this.certificationStatus = certificationStatus;
            }

            public String getAlreadyBacklist() {
                return alreadyBacklist;
            }

            public void setAlreadyBacklist(String alreadyBacklist) {
                this.alreadyBacklist = alreadyBacklist;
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
            private List<String> pictures;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIllnessRecordId() {
                return illnessRecordId;
            }

            public void setIllnessRecordId(String illnessRecordId) {
                this.illnessRecordId = illnessRecordId;
            }

            public String getCourse() {
                return course;
            }

            public void setCourse(String course) {
                this.course = course;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public List<String> getPictures() {
                return pictures;
            }

            public void setPictures(List<String> pictures) {
                this.pictures = pictures;
            }
        }
    }
}
