/*
 * Carries the conversation queue: an int code, a message and one DataBean per conversation with
 * the patient's ids, names, pictures, chat username and certification status, plus the last
 * message text, its time text and the unread count.
 */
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

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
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
        /**
         * The time is already formatted text; nothing here parses it.
         */
        private String lastTimeStr;
        /**
         * An Integer, not an int, so a missing count reads as null; unboxing it into an int
         * without a null check throws NullPointerException.
         */
        private Integer unreadNum;

        public String getPtid() {
            return ptid;
        }

        public String getPtname() {
            return ptname;
        }

        public String getHeadpic() {
            return headpic;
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

        public String getCertificationStatus() {
            return certificationStatus;
        }

        public String getLastMsg() {
            return lastMsg;
        }

        public String getLastTimeStr() {
            return lastTimeStr;
        }

        public Integer getUnreadNum() {
            return unreadNum;
        }
    }
}
