/*
 * Maps a withdrawal history page: an int code and a DataBeanX wrapper whose own data list holds
 * the rows, so callers go through getData().getData(). Each row is a read-only set of strings: id,
 * three amounts, state text and creation time.
 */
package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * Withdrawal history page (business/store/withdrawal_list); rows are in data.data.
 */
public class WithdrawListBean {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * Either level can be null when the response lacks it, so check getData() before reaching
         * this list.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String id;
            private String withdrawal_amount;
            private String service_amount;
            private String amount;
            /**
             * Text form of the state. This row keeps no separate code value for it.
             */
            private String state_text;
            private String created_at;

            public String getId() {
                return id;
            }

            public String getWithdrawal_amount() {
                return withdrawal_amount;
            }

            public String getService_amount() {
                return service_amount;
            }

            public String getAmount() {
                return amount;
            }

            public String getState_text() {
                return state_text;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}
