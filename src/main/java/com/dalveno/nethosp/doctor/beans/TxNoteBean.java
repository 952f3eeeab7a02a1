/*
 * Holds a list response of records, each with bank card details, amounts kept as Strings and
 * several status values, wrapped with code, msg and a success flag. Both the wrapper and DataBean
 * implement Serializable, so an instance can go through Java serialization as long as the List put
 * in data is itself serializable. Accessors store and return values unchanged.
 */
package com.dalveno.nethosp.doctor.beans;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it and makes previously serialized instances fail to read back.
 */
public class TxNoteBean implements Serializable {

    private int code;
    private String msg;
    /**
     * success and code are separate fields that nothing here keeps consistent; success defaults to
     * false and code to 0 when unset.
     */
    private boolean success;
    /**
     * Null until set, not an empty list, so callers iterating it must check for null first.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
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

    public static class DataBean implements Serializable {

        private String bankCardBankName;
        private String bankCardNumber;
        private String commission;
        private String disagreeReason;
        private String realAmount;
        /**
         * status is an int while txStatus and statusText are Strings; the class never derives one
         * from another, so each has to be set on its own.
         */
        private int status;
        private String txStatus;
        /**
         * withdrawalAmount, commission and realAmount are all Strings, so no sum or difference
         * between them is computed or checked here.
         */
        private String withdrawalAmount;
        private String statusText;
        private String withdrawalTimeStr;

        public String getTxStatus() {
            return txStatus;
        }

        public void setTxStatus(String txStatus) {
            this.txStatus = txStatus;
        }

        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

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

        public String getDisagreeReason() {
            return disagreeReason;
        }

        public void setDisagreeReason(String disagreeReason) {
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
