/*
 * Holds one withdrawal record reply: an outer envelope with a numeric code, a message and a
 * success flag, wrapping a nested DataBean with the amounts, bank card details, status and time of
 * the withdrawal. Both classes are plain Serializable holders with no logic, so whatever fills
 * them sets every value through the setters.
 */
package com.dalveno.nethosp.doctor.beans;

import java.io.Serializable;

/**
 * Unset fields keep Java defaults: code 0, success false, data and msg null, so a fresh instance
 * reads as unsuccessful until success is set.
 */
public class WithdrawBean implements Serializable {
    private int code;
    /**
     * Serializing this object also serializes the held DataBean, which is why the nested class
     * implements Serializable too.
     */
    private DataBean data;
    private String msg;
    private boolean success;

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

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Amounts and commission are kept as strings, so nothing here parses or checks them; any sum
     * or comparison must parse them first.
     */
    public static class DataBean implements Serializable {
        private String realAmount;
        private String bankCardBankName;
        private String bankCardNumber;
        private String commission;
        /**
         * Typed as Object, so Java serialization of the outer bean succeeds only if the value
         * stored here is itself Serializable or null.
         */
        private Object disagreeReason;
        /**
         * An int with default 0; this class gives its values no meaning.
         */
        private int status;
        private String withdrawalAmount;
        private String withdrawalTimeStr;

        public String getRealAmount() {
            return realAmount;
        }

        public void setRealAmount(String realAmount) {
            this.realAmount = realAmount;
        }

        public String getBankCardBankName() {
            return bankCardBankName;
        }

        public void setBankCardBankName(String bankCardBankName) {
            this.bankCardBankName = bankCardBankName;
        }

        public String getBankCardNumber() {
            return bankCardNumber;
        }

        public void setBankCardNumber(String bankCardNumber) {
            this.bankCardNumber = bankCardNumber;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public Object getDisagreeReason() {
            return disagreeReason;
        }

        public void setDisagreeReason(Object disagreeReason) {
            this.disagreeReason = disagreeReason;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getWithdrawalAmount() {
            return withdrawalAmount;
        }

        public void setWithdrawalAmount(String withdrawalAmount) {
            this.withdrawalAmount = withdrawalAmount;
        }

        public String getWithdrawalTimeStr() {
            return withdrawalTimeStr;
        }

        public void setWithdrawalTimeStr(String withdrawalTimeStr) {
            this.withdrawalTimeStr = withdrawalTimeStr;
        }
    }
}
