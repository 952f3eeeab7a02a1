/*
 * Holds an int code, a message and the bank list, each entry with code, name and logo URL. select
 * is the only field with a setter, so a screen can mark the chosen bank on the parsed objects
 * themselves.
 */
package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * Banks that can be bound (account/bank/dictionary/list). select is a local UI flag.
 */
public class BankIconBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String bankCode;
        private String bankName;
        private String logoUrl;
        /**
         * False after parsing unless the response carries it; keeping only one entry true is up to
         * whoever calls setSelect.
         */
        private boolean select;

        public String getBankCode() {
            return bankCode;
        }

        public String getBankName() {
            return bankName;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
