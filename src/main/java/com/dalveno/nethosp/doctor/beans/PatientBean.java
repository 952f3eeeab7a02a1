/*
 * Models the doctor's patient order list from hyapi: a String code and message plus a DataBean
 * whose order_list holds one OrderListNewBean per order. Each order carries status, creation time,
 * patient and receiver details, express data, money values as text and three nested lists: goods
 * bought, diagnosis texts and prescription URLs. Field names follow the response keys.
 */
package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * Patient orders of this doctor (hyapi doctor/get-user-order-list-by-doctor). code is "200"
 * on success.
 */
public class PatientBean {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The getter returns null when the list is missing, so callers must check it before
         * iterating.
         */
        private List<OrderListNewBean> order_list;

        public List<OrderListNewBean> getOrder_list() {
            return order_list;
        }

        /**
         * create_time is a Unix time in seconds. transfer_express_info is a JSON string (a list of
         * PatitenBeanTransferExpressInfo). Money values are text such as "0.00".
         */
        public static class OrderListNewBean {

            private int order_id;
            private String item_order_no;
            private int order_status;
            /**
             * Seconds, so multiply by 1000 before building a java.util.Date; for example
             * 1700000000 becomes 1700000000000 milliseconds.
             */
            private long create_time;
            private String patient_name;
            /**
             * gender and age are ints here, unlike the text forms on the patient cards; an absent
             * value stays 0.
             */
            private int gender;
            private int age;
            private String receiver_name;
            private String receiver_mobile;
            private String express_no;
            private String express_company_code;
            /**
             * Money strings need parsing before any sum; new BigDecimal("12.50").add(new
             * BigDecimal("6.00")) gives 18.50 with exact cents, which float arithmetic cannot
             * promise.
             */
            private String shop_cash_amount;
            private String shop_order_amount;
            private String shop_express_fee;
            private String shop_platform_express_fee;
            /**
             * As a String, it has to be parsed on its own before its entries can be read; null or
             * empty text leaves nothing to parse.
             */
            private String transfer_express_info;
            private List<GoodItem> goods;
            /**
             * Both advice lists may be null; the getters apply no defaults.
             */
            private List<AdviceDiagnosis> advice_diagnosis;
            private List<AdvicePrescription> advice_prescription;

            public int getOrder_id() {
                return order_id;
            }

            public String getItem_order_no() {
                return item_order_no;
            }

            public int getOrder_status() {
                return order_status;
            }

            public long getCreate_time() {
                return create_time;
            }

            public String getPatient_name() {
                return patient_name;
            }

            public int getGender() {
                return gender;
            }

            public int getAge() {
                return age;
            }

            public String getReceiver_name() {
                return receiver_name;
            }

            public String getReceiver_mobile() {
                return receiver_mobile;
            }

            public String getExpress_no() {
                return express_no;
            }

            public String getExpress_company_code() {
                return express_company_code;
            }

            public String getShop_cash_amount() {
                return shop_cash_amount;
            }

            public String getShop_order_amount() {
                return shop_order_amount;
            }

            public String getShop_express_fee() {
                return shop_express_fee;
            }

            public String getShop_platform_express_fee() {
                return shop_platform_express_fee;
            }

            public String getTransfer_express_info() {
                return transfer_express_info;
            }

            public List<GoodItem> getGoods() {
                return goods;
            }

            public List<AdviceDiagnosis> getAdvice_diagnosis() {
                return advice_diagnosis;
            }

            public List<AdvicePrescription> getAdvice_prescription() {
                return advice_prescription;
            }

            /**
             * One line of goods in the order. sell_price is text like the order totals and
             * buy_quantity an int, so a line amount is price times quantity, for example "9.90"
             * times 3 gives 29.70.
             */
            public static class GoodItem {

                private String goods_id;
                private String goods_name;
                private String common_name;
                private String goods_img;
                private String goods_format;
                private String sell_price;
                private int buy_quantity;
                private String prescription_type;

                public String getGoods_id() {
                    return goods_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getCommon_name() {
                    return common_name;
                }

                public String getGoods_img() {
                    return goods_img;
                }

                public String getGoods_format() {
                    return goods_format;
                }

                public String getSell_price() {
                    return sell_price;
                }

                public int getBuy_quantity() {
                    return buy_quantity;
                }

                public String getPrescription_type() {
                    return prescription_type;
                }
            }

            /**
             * Keeps only the content text of each diagnosis entry.
             */
            public static class AdviceDiagnosis {

                private String content;

                public String getContent() {
                    return content;
                }
            }

            /**
             * Each entry holds one prescription_url string.
             */
            public static class AdvicePrescription {

                private String prescription_url;

                public String getPrescription_url() {
                    return prescription_url;
                }
            }
        }
    }
}
