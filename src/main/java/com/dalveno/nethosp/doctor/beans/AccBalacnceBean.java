/*
 * Carries an account-balance reply: an outer status flag, int code and message, plus a DataBean
 * that wraps one ChainInfoBean with store identity, wallet and withdrawal details. Each accessor
 * only reads or writes its own field, with no checks or conversion, so a value comes back exactly
 * as it was set. Unset object fields stay null and unset int and boolean fields stay 0 and false.
 * A reader walking from the outer object down to chain_info must therefore null-check data and
 * then chain_info.
 */
package com.dalveno.nethosp.doctor.beans;

public class AccBalacnceBean {

    private boolean status;
    private int code;
    /**
     * Null until setData is called, so getData().getChain_info() throws a NullPointerException on
     * a reply that never got a data part.
     */
    private DataBean data;
    private String msg;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        /**
         * A single nested record rather than a list, so one reply carries at most one chain entry.
         */
        private ChainInfoBean chain_info;

        public ChainInfoBean getChain_info() {
            return chain_info;
        }

        public void setChain_info(ChainInfoBean chain_info) {
            this.chain_info = chain_info;
        }

        public static class ChainInfoBean {
            private int chain_id;
            private int store_id;
            private String chain_name;
            private String chain_img;
            private String mendian;
            private String chain_user;
            /**
             * Wallet and withdrawal amounts are kept as String, so any sum or comparison needs the
             * caller to parse them first. An unparsable or null value only surfaces at that point.
             */
            private String wallet_balance;
            private String un_withdrawal_fee;
            /**
             * Plain int rather than boolean, so a reply that never set it reads as 0; the meaning
             * of nonzero values is not fixed here.
             */
            private int is_open_withdraw;
            private String can_withdrawal_amount;
            /**
             * Separate from the outer msg field; setting one never changes the other.
             */
            private String msg;
            /**
             * Like is_open_withdraw, reads as 0 when never set.
             */
            private int is_bank_card;

            public int getChain_id() {
                return chain_id;
            }

            public void setChain_id(int chain_id) {
                this.chain_id = chain_id;
            }

            public int getStore_id() {
                return store_id;
            }

            public void setStore_id(int store_id) {
                this.store_id = store_id;
            }

            public String getChain_name() {
                return chain_name;
            }

            public void setChain_name(String chain_name) {
                this.chain_name = chain_name;
            }

            public String getChain_img() {
                return chain_img;
            }

            public void setChain_img(String chain_img) {
                this.chain_img = chain_img;
            }

            public String getMendian() {
                return mendian;
            }

            public void setMendian(String mendian) {
                this.mendian = mendian;
            }

            public String getChain_user() {
                return chain_user;
            }

            public void setChain_user(String chain_user) {
                this.chain_user = chain_user;
            }

            public String getWallet_balance() {
                return wallet_balance;
            }

            public void setWallet_balance(String wallet_balance) {
                this.wallet_balance = wallet_balance;
            }

            public String getUn_withdrawal_fee() {
                return un_withdrawal_fee;
            }

            public void setUn_withdrawal_fee(String un_withdrawal_fee) {
                this.un_withdrawal_fee = un_withdrawal_fee;
            }

            public int getIs_open_withdraw() {
                return is_open_withdraw;
            }

            public void setIs_open_withdraw(int is_open_withdraw) {
                this.is_open_withdraw = is_open_withdraw;
            }

            public String getCan_withdrawal_amount() {
                return can_withdrawal_amount;
            }

            public void setCan_withdrawal_amount(String can_withdrawal_amount) {
                this.can_withdrawal_amount = can_withdrawal_amount;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public int getIs_bank_card() {
                return is_bank_card;
            }

            public void setIs_bank_card(int is_bank_card) {
                this.is_bank_card = is_bank_card;
            }
        }
    }
}
