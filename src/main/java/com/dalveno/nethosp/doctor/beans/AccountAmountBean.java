package com.dalveno.nethosp.doctor.beans;

/**
 * Account balance response (account/amount). data is the balance as display text;
 * code 0 means success.
 */
public class AccountAmountBean {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The balance stays text and is never parsed to a number here.
     */
    public String getData() {
        return data;
    }
}
