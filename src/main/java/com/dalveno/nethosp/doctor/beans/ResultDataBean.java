package com.dalveno.nethosp.doctor.beans;

/**
 * Response whose data is a single string, e.g. the doctor QR code URL
 * (friend/getDoctorFriendCode).
 */
public class ResultDataBean {

    /**
     * An int here, so test it with == 0, unlike the beans whose code is the text "0".
     */
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
