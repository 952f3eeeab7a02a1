package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * The doctor's blacklist (blacklist/list).
 */
public class HeBean {

    /**
     * code is an int here.
     */
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Patient card. gender is "1" for male and "2" for female; age is already text.
     * tmpBlack is the local state of the row; every listed patient starts blacklisted.
     */
    public static class DataBean {

        private String ptid;
        private String ptname;
        private String headpic;
        private String gender;
        private String age;
        private String diagnosis;
        private String remarkName;
        private String remarkHeadpic;
        /**
         * The default is true because this list holds only blacklisted patients. setTmpBlack
         * changes only the local state; nothing in this class sends it.
         */
        private boolean tmpBlack = true;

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

        public String getRemarkName() {
            return remarkName;
        }

        public String getRemarkHeadpic() {
            return remarkHeadpic;
        }

        public boolean isTmpBlack() {
            return tmpBlack;
        }

        public void setTmpBlack(boolean tmpBlack) {
            this.tmpBlack = tmpBlack;
        }
    }
}
