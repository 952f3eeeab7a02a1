package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * Withdrawal history page (business/store/withdrawal_list); rows are in data.data.
 */
public class WithdrawListBean {

    private int code;
    private String msg;
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String id;
            private String withdrawal_amount;
            private String service_amount;
            private String amount;
            private String state_text;
            private String created_at;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getWithdrawal_amount() {
                return withdrawal_amount;
            }

            public void setWithdrawal_amount(String withdrawal_amount) {
                this.withdrawal_amount = withdrawal_amount;
            }

            public String getService_amount() {
                return service_amount;
            }

            public void setService_amount(String service_amount) {
                this.service_amount = service_amount;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getState_text() {
                return state_text;
            }

            public void setState_text(String state_text) {
                this.state_text = state_text;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }
        }
    }
}
