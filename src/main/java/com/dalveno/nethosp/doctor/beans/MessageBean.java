package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * Conversation queue (msg/queue). unreadNum may be missing.
 */
public class MessageBean {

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

        private String ptid;
        private String ptname;
        private String headpic;
        private String remarkName;
        private String remarkHeadpic;
        private String hxUsername;
        private String certificationStatus;
        private String lastMsg;
        private String lastTimeStr;
        private Integer unreadNum;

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

        public String getCertificationStatus() {
            return certificationStatus;
        }

        public void setCertificationStatus(String certificationStatus) {
            this.certificationStatus = certificationStatus;
        }

        public String getLastMsg() {
            return lastMsg;
        }

        public void setLastMsg(String lastMsg) {
            this.lastMsg = lastMsg;
        }

        public String getLastTimeStr() {
            return lastTimeStr;
        }

        public void setLastTimeStr(String lastTimeStr) {
            this.lastTimeStr = lastTimeStr;
        }

        public Integer getUnreadNum() {
            return unreadNum;
        }

        public void setUnreadNum(Integer unreadNum) {
            this.unreadNum = unreadNum;
        }
    }
}
