package com.dalveno.nethosp.doctor.beans;

/**
 * Card number and bank read from a photo of a bank card (account/bank/scan/bankcard/number).
 */
public class BankImgBean {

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
         * The card number is kept as text, so its digits and length survive unchanged.
         */
        private String bank_card_number;
        private String bank_name;

        public String getBank_card_number() {
            return bank_card_number;
        }

        public String getBank_name() {
            return bank_name;
        }
    }
}
