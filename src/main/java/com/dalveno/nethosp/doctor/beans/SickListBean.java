/*
 * Maps the friend-request list response: an int code and message, then a list of day groups, each
 * with a time label and its requests. Each request row carries the patient's ids and name, the
 * hxUsername value, an optional remark name and picture, and the request status. Every field is
 * read-only from this class.
 */
package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * Friend requests grouped by day (friend/friendship/list). status 1 pending, 2 accepted.
 */
public class SickListBean {

    /**
     * An int, unlike the String code fields in TradesModelBean and UnderBean, so compare it as a
     * number.
     */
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

        /**
         * Day label for the group, kept as text and not parsed here.
         */
        private String time;
        private List<ListBean> list;

        public String getTime() {
            return time;
        }

        public List<ListBean> getList() {
            return list;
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
            /**
             * No fallback to patientName or headpic happens in this class. A caller that wants one
             * must choose between the plain and remark pairs itself.
             */
            private String remarkName;
            private String remarkHeadpic;
            /**
             * Defaults to 0 when missing from the response, which is neither of the documented
             * states 1 and 2.
             */
            private int status;

            public String getApplyId() {
                return applyId;
            }

            public String getPatientId() {
                return patientId;
            }

            public String getPatientName() {
                return patientName;
            }

            public String getHeadpic() {
                return headpic;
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

            public int getStatus() {
                return status;
            }
        }
    }
}
