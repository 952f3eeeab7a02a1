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

    public void setCode(String code) {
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

        private List<OrderListNewBean> order_list;

        public List<OrderListNewBean> getOrder_list() {
            return order_list;
        }

        public void setOrder_list(List<OrderListNewBean> order_list) {
            this.order_list = order_list;
        }

        /**
         * create_time is a Unix time in seconds. transfer_express_info is a JSON string (a list of
         * PatitenBeanTransferExpressInfo). Money values are text such as "0.00".
         */
        public static class OrderListNewBean {

            private int order_id;
            private String item_order_no;
            private int order_status;
            private long create_time;
            private String patient_name;
            private int gender;
            private int age;
            private String receiver_name;
            private String receiver_mobile;
            private String express_no;
            private String express_company_code;
            private String shop_cash_amount;
            private String shop_order_amount;
            private String shop_express_fee;
            private String shop_platform_express_fee;
            private String transfer_express_info;
            private List<GoodItem> goods;
            private List<AdviceDiagnosis> advice_diagnosis;
            private List<AdvicePrescription> advice_prescription;

            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public String getItem_order_no() {
                return item_order_no;
            }

            public void setItem_order_no(String item_order_no) {
                this.item_order_no = item_order_no;
            }

            public int getOrder_status() {
                return order_status;
            }

            public void setOrder_status(int order_status) {
                this.order_status = order_status;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public String getPatient_name() {
                return patient_name;
            }

            public void setPatient_name(String patient_name) {
                this.patient_name = patient_name;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public String getReceiver_name() {
                return receiver_name;
            }

            public void setReceiver_name(String receiver_name) {
                this.receiver_name = receiver_name;
            }

            public String getReceiver_mobile() {
                return receiver_mobile;
            }

            public void setReceiver_mobile(String receiver_mobile) {
                this.receiver_mobile = receiver_mobile;
            }

            public String getExpress_no() {
                return express_no;
            }

            public void setExpress_no(String express_no) {
                this.express_no = express_no;
            }

            public String getExpress_company_code() {
                return express_company_code;
            }

            public void setExpress_company_code(String express_company_code) {
                this.express_company_code = express_company_code;
            }

            public String getShop_cash_amount() {
                return shop_cash_amount;
            }

            public void setShop_cash_amount(String shop_cash_amount) {
                this.shop_cash_amount = shop_cash_amount;
            }

            public String getShop_order_amount() {
                return shop_order_amount;
            }

            public void setShop_order_amount(String shop_order_amount) {
                this.shop_order_amount = shop_order_amount;
            }

            public String getShop_express_fee() {
                return shop_express_fee;
            }

            public void setShop_express_fee(String shop_express_fee) {
                this.shop_express_fee = shop_express_fee;
            }

            public String getShop_platform_express_fee() {
                return shop_platform_express_fee;
            }

            public void setShop_platform_express_fee(String shop_platform_express_fee) {
                this.shop_platform_express_fee = shop_platform_express_fee;
            }

            public String getTransfer_express_info() {
                return transfer_express_info;
            }

            public void setTransfer_express_info(String transfer_express_info) {
                this.transfer_express_info = transfer_express_info;
            }

            public List<GoodItem> getGoods() {
                return goods;
            }

            public void setGoods(List<GoodItem> goods) {
                this.goods = goods;
            }

            public List<AdviceDiagnosis> getAdvice_diagnosis() {
                return advice_diagnosis;
            }

            public void setAdvice_diagnosis(List<AdviceDiagnosis> advice_diagnosis) {
                this.advice_diagnosis = advice_diagnosis;
            }

            public List<AdvicePrescription> getAdvice_prescription() {
                return advice_prescription;
            }

            public void setAdvice_prescription(List<AdvicePrescription> advice_prescription) {
                this.advice_prescription = advice_prescription;
            }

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

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public String getCommon_name() {
                    return common_name;
                }

                public void setCommon_name(String common_name) {
                    this.common_name = common_name;
                }

                public String getGoods_img() {
                    return goods_img;
                }

                public void setGoods_img(String goods_img) {
                    this.goods_img = goods_img;
                }

                public String getGoods_format() {
                    return goods_format;
                }

                public void setGoods_format(String goods_format) {
                    this.goods_format = goods_format;
                }

                public String getSell_price() {
                    return sell_price;
                }

                public void setSell_price(String sell_price) {
                    this.sell_price = sell_price;
                }

                public int getBuy_quantity() {
                    return buy_quantity;
                }

                public void setBuy_quantity(int buy_quantity) {
                    this.buy_quantity = buy_quantity;
                }

                public String getPrescription_type() {
                    return prescription_type;
                }

                public void setPrescription_type(String prescription_type) {
                    this.prescription_type = prescription_type;
                }
            }

            public static class AdviceDiagnosis {

                private String content;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }

            public static class AdvicePrescription {

                private String prescription_url;

                public String getPrescription_url() {
                    return prescription_url;
                }

                public void setPrescription_url(String prescription_url) {
                    this.prescription_url = prescription_url;
                }
            }
        }
    }
}
