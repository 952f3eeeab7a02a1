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

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String min_withdrawal_amount;
        private String msg;

        public String getMin_withdrawal_amount() {
            return min_withdrawal_amount;
        }

        public void setMin_withdrawal_amount(String min_withdrawal_amount) {
            this.min_withdrawal_amount = min_withdrawal_amount;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
