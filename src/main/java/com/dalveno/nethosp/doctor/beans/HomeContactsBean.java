package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * One page of the doctor's patients (sick/room/list); count is the total number of patients.
 */
public class HomeContactsBean {

    private int code;
    private String msg;
    private int count;
    private List<DataBean> data;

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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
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
        private String remarkName;
        private String remarkHeadpic;
        private String hxUsername;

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

        public String getHxUsername() {
            return hxUsername;
        }

        public void setHxUsername(String hxUsername) {
            this.hxUsername = hxUsername;
        }
    }
}
