/*
 * Carries the reply that describes what can be withdrawn: an envelope with a boolean status, an
 * int code and a message around a DataBean of strings such as wallet balance, withdrawable amount,
 * fee figures, minimum and maximum, arrival rule, tips and bank information. The classes only
 * store and return values; no field is derived from another, and neither class is Serializable,
 * unlike WithdrawBean.
 */
package com.dalveno.nethosp.doctor.beans;

/**
 * The success flag here is named status and is a boolean, so code that handles both this and
 * WithdrawBean must read isStatus here and isSuccess there.
 */
public class WithdrawInfoBean {

    private boolean status;
    private int code;
    /**
     * Stays null until set, so callers must check it before reading any DataBean value.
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

    /**
     * Every value is a String, including the money and fee figures, so the min and max withdrawal
     * fees are not compared or enforced here; a caller that validates an amount must parse both
     * ends itself, and a null or empty string reaches it unchanged.
     */
    public static class DataBean {
        /**
         * Field names keep their underscores and each accessor repeats them after get or set, so
         * getWallet_balance maps to the bean property wallet_balance, the same string as the
         * field; renaming one side breaks that match.
         */
        private String bank_info;
        private String capital_phone;
        private String can_withdrawal_amount;
        private String service_fee;
        private String wallet_balance;
        private String xm_gx_fx_amount;
        private String withdrawal_service_fee;
        private String min_withdrawal_fee;
        private String max_withdrawal_fee;
        private String un_withdrawal_fee;
        private String arrival_rule;
        private String tips;

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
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

        public String getBank_info() {
            return bank_info;
        }

        public void setBank_info(String bank_info) {
            this.bank_info = bank_info;
        }

        public String getCan_withdrawal_amount() {
            return can_withdrawal_amount;
        }

        public void setCan_withdrawal_amount(String can_withdrawal_amount) {
            this.can_withdrawal_amount = can_withdrawal_amount;
        }

        public String getMin_withdrawal_fee() {
            return min_withdrawal_fee;
        }

        public void setMin_withdrawal_fee(String min_withdrawal_fee) {
            this.min_withdrawal_fee = min_withdrawal_fee;
        }

        public String getMax_withdrawal_fee() {
            return max_withdrawal_fee;
        }

        public void setMax_withdrawal_fee(String max_withdrawal_fee) {
            this.max_withdrawal_fee = max_withdrawal_fee;
        }

        public String getWithdrawal_service_fee() {
            return withdrawal_service_fee;
        }

        public void setWithdrawal_service_fee(String withdrawal_service_fee) {
            this.withdrawal_service_fee = withdrawal_service_fee;
        }

        public String getArrival_rule() {
            return arrival_rule;
        }

        public void setArrival_rule(String arrival_rule) {
            this.arrival_rule = arrival_rule;
        }

        public String getCapital_phone() {
            return capital_phone;
        }

        public void setCapital_phone(String capital_phone) {
            this.capital_phone = capital_phone;
        }

        public String getService_fee() {
            return service_fee;
        }

        public void setService_fee(String service_fee) {
            this.service_fee = service_fee;
        }

        public String getXm_gx_fx_amount() {
            return xm_gx_fx_amount;
        }

        public void setXm_gx_fx_amount(String xm_gx_fx_amount) {
            this.xm_gx_fx_amount = xm_gx_fx_amount;
        }
    }
}
