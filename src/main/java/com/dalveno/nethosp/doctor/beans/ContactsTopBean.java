package com.dalveno.nethosp.doctor.beans;

/**
 * Pinned patients shown above the contact list.
 */
public class ContactsTopBean {

    /**
     * Patient card. gender is "1" for male and "2" for female; age is already text.
     */
    public static class DataBean {

        private String ptid;
        private String ptname;
        private String headpic;
        private String gender;
        private String age;
        private String diagnosis;
        private String applyTime;

        public String getPtid() {
            return ptid;
        }

        public void setPtid(String ptid) {
            this.ptid = ptid;
        }

        public String getPtname() {
            return ptname;
        }

        public void setPtname(String ptname) {
            this.ptname = ptname;
        }

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getDiagnosis() {
            return diagnosis;
        }

        public void setDiagnosis(String diagnosis) {
            this.diagnosis = diagnosis;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }
    }
}
