package com.dalveno.nethosp.doctor.beans;

/**
 * One withdrawal (business/store/withdrawal_details). Money values are text.
 */
public class WithdrawDetailBean {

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

        private String withdrawal_amount;
        private String amount;
        private String service_amount;
        private String created_at;
        private String arrival_date;
        private String account_address;
        private String hide_card_no;
        private String state;
        private String verify_remark;
        private String payment_remark;

        public String getWithdrawal_amount() {
            return withdrawal_amount;
        }

        public void setWithdrawal_amount(String withdrawal_amount) {
            this.withdrawal_amount = withdrawal_amount;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getService_amount() {
            return service_amount;
        }

        public void setService_amount(String service_amount) {
            this.service_amount = service_amount;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getArrival_date() {
            return arrival_date;
        }

        public void setArrival_date(String arrival_date) {
            this.arrival_date = arrival_date;
        }

        public String getAccount_address() {
            return account_address;
        }

        public void setAccount_address(String account_address) {
            this.account_address = account_address;
        }

        public String getHide_card_no() {
            return hide_card_no;
        }

        public void setHide_card_no(String hide_card_no) {
            this.hide_card_no = hide_card_no;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getVerify_remark() {
            return verify_remark;
        }

        public void setVerify_remark(String verify_remark) {
            this.verify_remark = verify_remark;
        }

        public String getPayment_remark() {
            return payment_remark;
        }

        public void setPayment_remark(String payment_remark) {
            this.payment_remark = payment_remark;
        }
    }
}
