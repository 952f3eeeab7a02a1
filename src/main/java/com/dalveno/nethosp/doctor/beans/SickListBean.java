package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * Friend requests grouped by day (friend/friendship/list). status 1 pending, 2 accepted.
 */
public class SickListBean {

    private int code;
    private String msg;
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String time;
        private List<ListBean> list;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * applyId is the friend request id answered through send_agree.
         */
        public static class ListBean {

            private String applyId;
            private String patientId;
            private String patientName;
            private String headpic;
            private String hxUsername;
            private String remarkName;
            private String remarkHeadpic;
            private int status;

            public String getApplyId() {
                return applyId;
            }

            public void setApplyId(String applyId) {
                this.applyId = applyId;
            }

            public String getPatientId() {
                return patientId;
            }

            public void setPatientId(String patientId) {
                this.patientId = patientId;
            }

            public String getPatientName() {
                return patientName;
            }

            public void setPatientName(String patientName) {
                this.patientName = patientName;
            }

            public String getHeadpic() {
                return headpic;
            }

            public void setHeadpic(String headpic) {
                this.headpic = headpic;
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

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
