/*
 * Maps the response for the stored title certificate: a text code and a data object holding one
 * photo and a list of failed checks.
 */
package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * Stored title certificate photo and failed checks (doctor/authentication/positional).
 */
public class PositionalInfoBean {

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
        /**
         * Stays null when the response omits it, so check it before iterating.
         */
        private List<FailBean> failColumes;

        public String getFront() {
            return front;
        }

        public List<FailBean> getFailColumes() {
            return failColumes;
        }
    }
}
