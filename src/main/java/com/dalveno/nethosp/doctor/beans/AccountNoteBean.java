/*
 * Holds a parsed wallet trade list: the outer object carries the status code and a DataBean with
 * the overall row count, a total trade figure as text and the current page's rows. There are no
 * setters or constructors, so every field is set by whatever deserialises the response.
 */
package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * Wallet trade/estimate list from the hyapi doctor-wallet endpoints, where code 200 means
 * success. total is the row count over all pages.
 */
public class AccountNoteBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Counts rows over all pages while lists holds one page, so comparing it with the rows
         * loaded so far tells whether more pages remain.
         */
        private int total;
        private String total_trade_data;
        private List<ListsBean> lists;

        public int getTotal() {
            return total;
        }

        public String getTotal_trade_data() {
            return total_trade_data;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        /**
         * One trade row. Amounts are display strings; create_time is a Unix time in seconds as text.
         */
        public static class ListsBean {

            private String name;
            private String headpic_url;
            private String phone_number;
            private String amount;
            private String shop_cash_amount;
            private String order_no;
            private String order_sn;
            /**
             * Being seconds as text, it must be parsed and multiplied by 1000 before use with
             * Java's millisecond-based time APIs.
             */
            private String create_time;

            public String getName() {
                return name;
            }

            public String getHeadpic_url() {
                return headpic_url;
            }

            public String getPhone_number() {
                return phone_number;
            }

            public String getAmount() {
                return amount;
            }

            public String getShop_cash_amount() {
                return shop_cash_amount;
            }

            public String getOrder_no() {
                return order_no;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
