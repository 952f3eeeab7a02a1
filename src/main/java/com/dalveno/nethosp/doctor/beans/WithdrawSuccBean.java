/*
 * Maps the reply after a withdrawal request: an int code, a message and a DataBean with three
 * amount strings, two times, an account and a card string. It has the same fields as
 * WithdrawDetailBean's data, minus state and the two remarks.
 */
package com.dalveno.nethosp.doctor.beans;

/**
 * The withdrawal just applied for (business/store/withdrawal_suc).
 */
public class WithdrawSuccBean {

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

        private String withdrawal_amount;
        private String amount;
        private String service_amount;
        private String created_at;
        private String arrival_date;
        private String account_address;
        /**
         * All seven values are strings with getters only. Nothing here formats them.
         */
        private String hide_card_no;

        public String getWithdrawal_amount() {
            return withdrawal_amount;
        }

        public String getAmount() {
            return amount;
        }

        public String getService_amount() {
            return service_amount;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getArrival_date() {
            return arrival_date;
        }

        public String getAccount_address() {
            return account_address;
        }

        public String getHide_card_no() {
            return hide_card_no;
        }
    }
}
