/*
 * Carries the doctor's chat login pair under an int code, with DataBean giving the username and
 * password as strings. Either may be null when the response omits it.
 */
package com.dalveno.nethosp.doctor.beans;

/**
 * The doctor's chat (Easemob) credentials (doctor/auth/huanxin/info).
 */
public class DoctorInfoBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String hxUsername;
        private String hxPassword;

        public String getHxUsername() {
            return hxUsername;
        }

        public String getHxPassword() {
            return hxPassword;
        }
    }
}
