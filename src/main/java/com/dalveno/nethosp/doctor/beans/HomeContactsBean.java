/*
 * Holds one page of patient cards for the home list: a total count plus the DataBean entries of
 * this page. There is no code or msg field, so success cannot be read from this object. Each card
 * carries the patient's chat username next to the display fields.
 */
package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * One page of the doctor's patients (sick/room/list); count is the total number of patients.
 */
public class HomeContactsBean {

    /**
     * Because count is the total, data can hold fewer entries, for example 10 cards on a page of a
     * 35-patient total.
     */
    private int count;
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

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
        /**
         * remarkName and remarkHeadpic may be null; the getters return them unchanged.
         */
        private String remarkName;
        private String remarkHeadpic;
        private String hxUsername;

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

        public String getRemarkName() {
            return remarkName;
        }

        public String getRemarkHeadpic() {
            return remarkHeadpic;
        }

        public String getHxUsername() {
            return hxUsername;
        }
    }
}
