/*
 * Holds the stored certificate response: a String code plus a DataBean with the front and back
 * photo values. Getters return fields as they are, so anything the response leaves out reads as
 * null.
 */
package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * Stored qualification certificate photos and failed checks (doctor/authentication/cert).
 */
public class CertInfoBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String front;
        private String back;
        /**
         * May be null or empty; check it before iterating the failed checks.
         */
        private List<FailBean> failColumes;

        public String getFront() {
            return front;
        }

        public String getBack() {
            return back;
        }

        public List<FailBean> getFailColumes() {
            return failColumes;
        }
    }
}
