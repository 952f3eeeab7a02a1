/*
 * Maps the withdrawal rules response: an int code, a message and a DataBean with two strings.
 */
package com.dalveno.nethosp.doctor.beans;

/**
 * Withdrawal rules (account/withdrawal/info): minimum amount and a hint text.
 */
public class WithdrawlMsgBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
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
         * Text amount. A caller checking input against it must parse it and handle null or
         * non-numeric text.
         */
        private String min_withdrawal_amount;
        private String msg;

        public String getMin_withdrawal_amount() {
            return min_withdrawal_amount;
        }

        public String getMsg() {
            return msg;
        }
    }
}
