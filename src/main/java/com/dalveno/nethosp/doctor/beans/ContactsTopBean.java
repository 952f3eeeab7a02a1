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
        /**
         * Unlike ContactsBean.ListBean, this card has no remark fields and no topTime. Every entry
         * here is already pinned.
         */
        private String applyTime;

        public String getPtid() {
            return ptid;
        }

        public String getPtname() {
            return ptname;
        }

        public String getHeadpic() {
            return headpic;
        }

        public String getGender() {
            return gender;
        }

        public String getAge() {
            return age;
        }

        public String getDiagnosis() {
            return diagnosis;
        }

        public String getApplyTime() {
            return applyTime;
        }
    }
}
