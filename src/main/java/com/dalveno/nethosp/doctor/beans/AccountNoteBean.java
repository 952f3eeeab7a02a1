package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * Wallet trade/estimate list from the hyapi doctor-wallet endpoints, where code 200 means
 * success. total is the row count over all pages.
 */
public class AccountNoteBean {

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

        private int total;
        private String total_trade_data;
        private List<ListsBean> lists;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getTotal_trade_data() {
            return total_trade_data;
        }

        public void setTotal_trade_data(String total_trade_data) {
            this.total_trade_data = total_trade_data;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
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
            private String create_time;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHeadpic_url() {
                return headpic_url;
            }

            public void setHeadpic_url(String headpic_url) {
                this.headpic_url = headpic_url;
            }

            public String getPhone_number() {
                return phone_number;
            }

            public void setPhone_number(String phone_number) {
                this.phone_number = phone_number;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getShop_cash_amount() {
                return shop_cash_amount;
            }

            public void setShop_cash_amount(String shop_cash_amount) {
                this.shop_cash_amount = shop_cash_amount;
            }

            public String getOrder_no() {
                return order_no;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
