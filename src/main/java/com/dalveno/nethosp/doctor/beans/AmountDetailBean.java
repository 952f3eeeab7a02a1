/*
 * Wraps a string code, a message and a DataBean with the month's income and expense figures; code
 * is text, so success is checked by comparing it with "0" as a string.
 */
package com.dalveno.nethosp.doctor.beans;

/**
 * Income/expense totals for the selected month (account/amount/detail). code is "0" on success.
 */
public class AmountDetailBean {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Both amounts stay strings, to be parsed before any arithmetic.
         */
        private String inAmount;
        private String outAmount;

        public String getInAmount() {
            return inAmount;
        }

        public String getOutAmount() {
            return outAmount;
        }
    }
}
