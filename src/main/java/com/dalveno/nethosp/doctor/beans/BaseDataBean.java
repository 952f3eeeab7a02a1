package com.dalveno.nethosp.doctor.beans;

/**
 * Acknowledgement of the payment password and SMS endpoints, whose code is a String ("0" on
 * success).
 */
public class BaseDataBean {

    private String code;
    private String msg;

    /**
     * This is text, so compare with "0".equals(getCode()), not with an int.
     */
    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
