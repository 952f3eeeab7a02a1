/*
 * Carries an order-statistics reply: a status flag and int code, plus a DataBean holding a total
 * count and a list of per-item order records with goods and receiver details. Accessors only get
 * or set their own field, and nothing computes, validates or converts. The total is stored on its
 * own and is never derived from the list. Total and the list size therefore agree only if whoever
 * fills the object keeps them in step.
 */
package com.dalveno.nethosp.doctor.beans;

import java.util.List;

public class AmountOrderStatisticBean {

    private boolean status;
    private int code;
    /**
     * Unlike the balance reply there is no msg field here. Data is null until setData runs.
     */
    private DataBean data;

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

    public static class DataBean {

        /**
         * Reads as 0 when unset, even if the list holds items.
         */
        private int total;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Declared after total's accessors, which changes nothing in Java. The setter stores the
         * given list reference without copying it, so later additions or removals by the caller
         * show through getItem_order_no_list. A list that was never set reads as null rather than
         * empty.
         */
        private List<ItemOrderNoListBean> item_order_no_list;

        public List<ItemOrderNoListBean> getItem_order_no_list() {
            return item_order_no_list;
        }

        public void setItem_order_no_list(List<ItemOrderNoListBean> item_order_no_list) {
            this.item_order_no_list = item_order_no_list;
        }

        /**
         * One row per order item. Each field is independent, and none is derived from another.
         */
        public static class ItemOrderNoListBean {

            private String item_order_no;
            /**
             * Kept as int, so an unset value reads as 0.
             */
            private int is_cloud_order;
            /**
             * The only long field. This class does not fix the unit of the time value, so callers
             * must agree on it before formatting.
             */
            private long create_time;
            private String common_name;
            private String goods_name;
            private String goods_format;
            private String goods_unit;
            private String goods_dosage;
            private String goods_img;
            /**
             * A quantity held as String, so it must be parsed before any arithmetic.
             */
            private String buy_quantity;
            private String produce_business;
            private String receiver_mobile;
            private String receiver_name;

            public String getItem_order_no() {
                return item_order_no;
            }

            public void setItem_order_no(String item_order_no) {
                this.item_order_no = item_order_no;
            }

            public int getIs_cloud_order() {
                return is_cloud_order;
            }

            public void setIs_cloud_order(int is_cloud_order) {
                this.is_cloud_order = is_cloud_order;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public String getCommon_name() {
                return common_name;
            }

            public void setCommon_name(String common_name) {
                this.common_name = common_name;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_format() {
                return goods_format;
            }

            public void setGoods_format(String goods_format) {
                this.goods_format = goods_format;
            }

            public String getGoods_unit() {
                return goods_unit;
            }

            public void setGoods_unit(String goods_unit) {
                this.goods_unit = goods_unit;
            }

            public String getGoods_dosage() {
                return goods_dosage;
            }

            public void setGoods_dosage(String goods_dosage) {
                this.goods_dosage = goods_dosage;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public String getBuy_quantity() {
                return buy_quantity;
            }

            public void setBuy_quantity(String buy_quantity) {
                this.buy_quantity = buy_quantity;
            }

            public String getProduce_business() {
                return produce_business;
            }

            public void setProduce_business(String produce_business) {
                this.produce_business = produce_business;
            }

            public String getReceiver_mobile() {
                return receiver_mobile;
            }

            public void setReceiver_mobile(String receiver_mobile) {
                this.receiver_mobile = receiver_mobile;
            }

            public String getReceiver_name() {
                return receiver_name;
            }

            public void setReceiver_name(String receiver_name) {
                this.receiver_name = receiver_name;
            }
        }
    }
}
