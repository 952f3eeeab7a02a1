/*
 * Holds a detailed order record as nested plain beans: a result code and message wrap a DataBean,
 * which pairs one OrderBean with one DrugUserInfo. OrderBean keeps the order's payment, amount,
 * receiver address, shop, refund, express and timing values flat in one class. It also holds two
 * lists of nested records: GoodItem for goods lines and AdvicePrescription for prescription
 * entries. Accessors only read or assign fields, so no totals, statuses or formats are derived
 * here, and any agreement between related values depends on whoever fills the bean. Unset objects,
 * lists and strings read null, and unset numbers read 0.
 */
package com.dalveno.nethosp.doctor.beans;

import java.util.List;

public class PatientOderDetail {
    /**
     * Reads 0 when never set, so an absent code looks the same as an explicit 0; msg reads null in
     * that case.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called; code chaining getData().getOrder() has to check each level,
     * since order and drug_user_info may also be null.
     */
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

    /**
     * Stores the given DataBean reference itself, so later changes made through getData() affect
     * the same object the caller passed in.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the order with the person details held in DrugUserInfo; the two are set separately
     * and nothing in code links one to the other.
     */
    public static class DataBean {
        private OrderBean order;
        /**
         * Reads null until setDrug_user_info is called; no default instance is created.
         */
        private DrugUserInfo drug_user_info;

        /**
         * Returns the stored OrderBean itself, so setters called on the result change this record
         * directly.
         */
        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public DrugUserInfo getDrug_user_info() {
            return drug_user_info;
        }

        public void setDrug_user_info(DrugUserInfo drugUserInfo) {
            this.drug_user_info = drugUserInfo;
        }

        /**
         * Flat record of one order: identifiers, payment, money amounts, receiver address,
         * shop-level amounts, after-sale and refund values, express values, timestamps and two
         * nested lists. The class checks nothing, so values that are meant to match, such as
         * order_id here and order_id in each GoodItem, match only if the source supplied them that
         * way.
         */
        public static class OrderBean {
            /**
             * pay_no is text, while pay_method is an int code whose meanings are not defined in
             * this class; pay_time reads 0 when absent.
             */
            private String pay_no;
            private int pay_method;
            private long pay_time;
            /**
             * order_id, doctor_id and buyer_id are ints but advice_id is a String, so comparing an
             * advice identifier with a numeric id needs a conversion first.
             */
            private int order_id;
            private String advice_id;
            private int doctor_id;
            /**
             * Money values are kept as text exactly as received, so any sum or comparison must
             * parse them first. Parsing "0.10" into a decimal type keeps it exact, while a double
             * cannot hold 0.10 exactly. A null amount has to be handled before parsing.
             */
            private String order_amount;
            private String discount_amount;
            private String cash_amount;
            private String express_fee;
            private String platform_express_fee;
            private String remark;
            /**
             * The receiver address is split into province, city, district, street and detail parts
             * with no combined field. A screen that shows the full address has to join the parts
             * itself and cope with any that are null.
             */
            private String receiver_name;
            private String receiver_mobile;
            private String receiver_province;
            private String receiver_city;
            private String receiver_district;
            private String receiver_street;
            private String receiver_detail_address;
            private int buyer_id;
            private int shop_id;
            /**
             * order_item_id is an int and item_order_no is a String; GoodItem has its own
             * item_order_no field, and nothing here keeps the two in step.
             */
            private int order_item_id;
            private String item_order_no;
            private int order_status;
            /**
             * The shop_ amounts and shop_remark sit beside the order-level amounts and remark with
             * no link between them in code; reading the wrong group gives a different value
             * without any error.
             */
            private String shop_order_amount;
            private String shop_cash_amount;
            private String shop_discount_amount;
            private String shop_refund_amount;
            private String shop_platform_express_fee;
            private String shop_express_fee;
            private String shop_remark;
            private String symptom;
            private int send_time;
            /**
             * Timestamps are longs that read 0 when absent. Their unit is not fixed here, so
             * formatting code must agree with whatever fills them, and a 0 means the value was not
             * supplied.
             */
            private long create_time;
            private long cancel_time;
            private long complete_time;
            /**
             * refund_status, return_money_status, buyer_apply_type, buyer_sign_status and
             * apply_type are int codes with no constants here, so their meanings come from outside
             * this class; an absent value reads 0.
             */
            private int refund_status;
            private int return_money_status;
            private long apply_time;
            private long refund_time;
            /**
             * photo_files is a single String; if it holds several files, splitting them is left to
             * the caller.
             */
            private String photo_files;
            /**
             * handel_time and refund_refund_time are longs separate from refund_time; each has its
             * own accessor pair, and nothing copies one into another.
             */
            private long handel_time;
            private long refund_refund_time;
            private String seller_msg;
            private int buyer_apply_type;
            private int buyer_sign_status;
            private String buyer_apply_msg;
            private String shop_name;
            /**
             * refund_express_no, declared at the end, is a separate field from express_no, so
             * reading express_no in its place returns a different value.
             */
            private String express_no;
            private String express_name;
            private String express_company_code;
            /**
             * Both lists read null, not empty, until they are set, so a loop over getGoods() or
             * getAdvice_prescription() has to check for null first.
             */
            private List<GoodItem> goods;
            private List<AdvicePrescription> advice_prescription;
            /**
             * refund_no and out_refund_no are distinct text fields, and refund_amount is text like
             * the other money values.
             */
            private String refund_no;
            private String out_refund_no;
            private String refund_amount;
            private int apply_type;
            private long sign_time;
            private String refund_express_no;

            /**
             * An unset order_id reads 0, so a 0 here can mean the value was never supplied.
             */
            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public void setOrder_amount(String order_amount) {
                this.order_amount = order_amount;
            }

            public String getCash_amount() {
                return cash_amount;
            }

            public void setCash_amount(String cash_amount) {
                this.cash_amount = cash_amount;
            }

            public String getDiscount_amount() {
                return discount_amount;
            }

            public void setDiscount_amount(String discount_amount) {
                this.discount_amount = discount_amount;
            }

            public String getExpress_fee() {
                return express_fee;
            }

            public void setExpress_fee(String express_fee) {
                this.express_fee = express_fee;
            }

            public String getPlatform_express_fee() {
                return platform_express_fee;
            }

            public void setPlatform_express_fee(String platform_express_fee) {
                this.platform_express_fee = platform_express_fee;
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

            public String getReceiver_province() {
                return receiver_province;
            }

            public void setReceiver_province(String receiver_province) {
                this.receiver_province = receiver_province;
            }

            public String getReceiver_city() {
                return receiver_city;
            }

            public void setReceiver_city(String receiver_city) {
                this.receiver_city = receiver_city;
            }

            public String getReceiver_district() {
                return receiver_district;
            }

            public void setReceiver_district(String receiver_district) {
                this.receiver_district = receiver_district;
            }

            public String getReceiver_street() {
                return receiver_street;
            }

            public void setReceiver_street(String receiver_street) {
                this.receiver_street = receiver_street;
            }

            public String getReceiver_detail_address() {
                return receiver_detail_address;
            }

            public void setReceiver_detail_address(String receiver_detail_address) {
                this.receiver_detail_address = receiver_detail_address;
            }

            public int getBuyer_id() {
                return buyer_id;
            }

            public void setBuyer_id(int buyer_id) {
                this.buyer_id = buyer_id;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getPay_no() {
                return pay_no;
            }

            public void setPay_no(String pay_no) {
                this.pay_no = pay_no;
            }

            /**
             * Returns the raw code; turning it into a label is left to callers.
             */
            public int getPay_method() {
                return pay_method;
            }

            public void setPay_method(int pay_method) {
                this.pay_method = pay_method;
            }

            public long getPay_time() {
                return pay_time;
            }

            public void setPay_time(long pay_time) {
                this.pay_time = pay_time;
            }

            public String getItem_order_no() {
                return item_order_no;
            }

            public void setItem_order_no(String order_item_no) {
                this.item_order_no = order_item_no;
            }

            public int getShop_id() {
                return shop_id;
            }

            public void setShop_id(int shop_id) {
                this.shop_id = shop_id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getShop_order_amount() {
                return shop_order_amount;
            }

            public void setShop_order_amount(String shop_order_amount) {
                this.shop_order_amount = shop_order_amount;
            }


            public String getShop_cash_amount() {
                return shop_cash_amount;
            }

            public void setShop_cash_amount(String shop_cash_amount) {
                this.shop_cash_amount = shop_cash_amount;
            }

            public String getShop_discount_amount() {
                return shop_discount_amount;
            }

            public void setShop_discount_amount(String shop_discount_amount) {
                this.shop_discount_amount = shop_discount_amount;
            }

            public int getOrder_item_id() {
                return order_item_id;
            }

            public void setOrder_item_id(int order_item_id) {
                this.order_item_id = order_item_id;
            }

            public String getShop_refund_amount() {
                return shop_refund_amount;
            }

            public void setShop_refund_amount(String shop_refund_amount) {
                this.shop_refund_amount = shop_refund_amount;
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

            /**
             * Returns the raw int with no mapping here; an order whose status was never set reads
             * 0.
             */
            public int getOrder_status() {
                return order_status;
            }

            public void setOrder_status(int order_status) {
                this.order_status = order_status;
            }

            /**
             * symptom, like shop_remark and seller_msg, is free text kept as received, with no
             * trimming or length limit applied here.
             */
            public String getSymptom() {
                return symptom;
            }

            public void setSymptom(String symptom) {
                this.symptom = symptom;
            }

            public String getShop_remark() {
                return shop_remark;
            }

            public void setShop_remark(String shop_remark) {
                this.shop_remark = shop_remark;
            }

            public String getAdvice_id() {
                return advice_id;
            }

            public void setAdvice_id(String advice_id) {
                this.advice_id = advice_id;
            }

            public int getDoctor_id() {
                return doctor_id;
            }

            public void setDoctor_id(int doctor_id) {
                this.doctor_id = doctor_id;
            }

            public int getSend_time() {
                return send_time;
            }

            public void setSend_time(int send_time) {
                this.send_time = send_time;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public long getRefund_time() {
                return refund_time;
            }

            public void setRefund_time(long refund_time) {
                this.refund_time = refund_time;
            }

            public long getComplete_time() {
                return complete_time;
            }

            public void setComplete_time(long complete_time) {
                this.complete_time = complete_time;
            }

            public long getCancel_time() {
                return cancel_time;
            }

            public void setCancel_time(long cancel_time) {
                this.cancel_time = cancel_time;
            }

            /**
             * sign_time is declared near the end of the field list, but it is a long timestamp
             * like create_time and reads 0 when absent.
             */
            public long getSign_time() {
                return sign_time;
            }

            public void setSign_time(long sign_time) {
                this.sign_time = sign_time;
            }

            public String getRefund_no() {
                return refund_no;
            }

            public void setRefund_no(String refund_no) {
                this.refund_no = refund_no;
            }

            public String getOut_refund_no() {
                return out_refund_no;
            }

            public void setOut_refund_no(String out_refund_no) {
                this.out_refund_no = out_refund_no;
            }

            public String getRefund_amount() {
                return refund_amount;
            }

            public void setRefund_amount(String refund_amount) {
                this.refund_amount = refund_amount;
            }

            public int getApply_type() {
                return apply_type;
            }

            public void setApply_type(int apply_type) {
                this.apply_type = apply_type;
            }

            public int getRefund_status() {
                return refund_status;
            }

            public void setRefund_status(int refund_status) {
                this.refund_status = refund_status;
            }

            public int getReturn_money_status() {
                return return_money_status;
            }

            public void setReturn_money_status(int return_money_status) {
                this.return_money_status = return_money_status;
            }

            public long getApply_time() {
                return apply_time;
            }

            public void setApply_time(long apply_time) {
                this.apply_time = apply_time;
            }

            public long getHandel_time() {
                return handel_time;
            }

            public void setHandel_time(long handel_time) {
                this.handel_time = handel_time;
            }

            public long getRefund_refund_time() {
                return refund_refund_time;
            }

            public void setRefund_refund_time(long refund_refund_time) {
                this.refund_refund_time = refund_refund_time;
            }

            public String getSeller_msg() {
                return seller_msg;
            }

            public void setSeller_msg(String seller_msg) {
                this.seller_msg = seller_msg;
            }

            /**
             * Returns the raw photo_files string, or null when it was never set.
             */
            public String getPhoto_files() {
                return photo_files;
            }

            public void setPhoto_files(String photo_files) {
                this.photo_files = photo_files;
            }

            public int getBuyer_apply_type() {
                return buyer_apply_type;
            }

            public void setBuyer_apply_type(int buyer_apply_type) {
                this.buyer_apply_type = buyer_apply_type;
            }

            public int getBuyer_sign_status() {
                return buyer_sign_status;
            }

            public void setBuyer_sign_status(int buyer_sign_status) {
                this.buyer_sign_status = buyer_sign_status;
            }

            public String getBuyer_apply_msg() {
                return buyer_apply_msg;
            }

            public void setBuyer_apply_msg(String buyer_apply_msg) {
                this.buyer_apply_msg = buyer_apply_msg;
            }

            public String getExpress_name() {
                return express_name;
            }

            public void setExpress_name(String express_name) {
                this.express_name = express_name;
            }

            public String getRefund_express_no() {
                return refund_express_no;
            }

            public void setRefund_express_no(String refund_express_no) {
                this.refund_express_no = refund_express_no;
            }

            /**
             * Returns the stored list itself, so adding or removing items through the result
             * changes this order's goods.
             */
            public List<GoodItem> getGoods() {
                return goods;
            }

            /**
             * Keeps the caller's list reference, so later changes to that list show up here;
             * passing null makes getGoods return null.
             */
            public void setGoods(List<GoodItem> goods) {
                this.goods = goods;
            }

            /**
             * Works like getGoods: the returned list is the stored one, or null when nothing was
             * set.
             */
            public List<AdvicePrescription> getAdvice_prescription() {
                return advice_prescription;
            }

            public void setAdvice_prescription(List<AdvicePrescription> advice_prescription) {
                this.advice_prescription = advice_prescription;
            }

            /**
             * One goods line of the order. Besides its own id, it repeats the order-level keys
             * item_order_no, pay_no, shop_id and order_id. It keeps prices as text and
             * buy_quantity as an int.
             */
            public static class GoodItem {
                private int id;
                private String item_order_no;
                private String pay_no;
                private String goods_id;
                private String goods_standards_id;
                private String goods_name;
                private String common_name;
                private String goods_img;
                private String goods_unit;
                private String goods_format;
                private String goods_dosage;
                /**
                 * A line total needs parsing: sell_price "3.20" with buy_quantity 2 gives 6.40
                 * once sell_price is converted. Nothing here computes it, and nothing applies
                 * discount_price or cost_price.
                 */
                private String sell_price;
                private String cost_price;
                private String discount_price;
                private int buy_quantity;
                /**
                 * warehouses_source is an int code with no constants here and reads 0 when absent.
                 */
                private int warehouses_source;
                /**
                 * goods_id, goods_standards_id and pharmacy_goods_id are three separate text
                 * identifiers; nothing here maps one to another.
                 */
                private String pharmacy_goods_id;
                private String product_lots;
                private int shop_id;
                /**
                 * create_time and update_time are longs that read 0 when absent, in the same style
                 * as the order's timestamps.
                 */
                private long create_time;
                private long update_time;
                private int order_id;
                /**
                 * prescription_type is text, so any check against it is a string comparison, and a
                 * null must be handled.
                 */
                private String prescription_type;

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

                public String getPay_no() {
                    return pay_no;
                }

                public void setPay_no(String pay_no) {
                    this.pay_no = pay_no;
                }

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public String getGoods_standards_id() {
                    return goods_standards_id;
                }

                public void setGoods_standards_id(String goods_standards_id) {
                    this.goods_standards_id = goods_standards_id;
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

                public String getGoods_unit() {
                    return goods_unit;
                }

                public void setGoods_unit(String goods_unit) {
                    this.goods_unit = goods_unit;
                }

                public String getGoods_format() {
                    return goods_format;
                }

                public void setGoods_format(String goods_format) {
                    this.goods_format = goods_format;
                }

                public String getGoods_dosage() {
                    return goods_dosage;
                }

                public void setGoods_dosage(String goods_dosage) {
                    this.goods_dosage = goods_dosage;
                }

                public String getSell_price() {
                    return sell_price;
                }

                public void setSell_price(String sell_price) {
                    this.sell_price = sell_price;
                }

                public String getCost_price() {
                    return cost_price;
                }

                public void setCost_price(String cost_price) {
                    this.cost_price = cost_price;
                }

                public String getDiscount_price() {
                    return discount_price;
                }

                public void setDiscount_price(String discount_price) {
                    this.discount_price = discount_price;
                }

                /**
                 * Reads 0 when absent, so any line total computed from it comes out 0.
                 */
                public int getBuy_quantity() {
                    return buy_quantity;
                }

                public void setBuy_quantity(int buy_quantity) {
                    this.buy_quantity = buy_quantity;
                }

                public int getWarehouses_source() {
                    return warehouses_source;
                }

                public void setWarehouses_source(int warehouses_source) {
                    this.warehouses_source = warehouses_source;
                }

                public String getPharmacy_goods_id() {
                    return pharmacy_goods_id;
                }

                public void setPharmacy_goods_id(String pharmacy_goods_id) {
                    this.pharmacy_goods_id = pharmacy_goods_id;
                }

                public String getProduct_lots() {
                    return product_lots;
                }

                public void setProduct_lots(String product_lots) {
                    this.product_lots = product_lots;
                }

                public int getShop_id() {
                    return shop_id;
                }

                public void setShop_id(int shop_id) {
                    this.shop_id = shop_id;
                }

                public long getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(long create_time) {
                    this.create_time = create_time;
                }

                public long getUpdate_time() {
                    return update_time;
                }

                public void setUpdate_time(long update_time) {
                    this.update_time = update_time;
                }

                public String getPrescription_type() {
                    return prescription_type;
                }

                public void setPrescription_type(String prescription_type) {
                    this.prescription_type = prescription_type;
                }
            }

            /**
             * One prescription entry: prescription_url plus diagnosis and diseases_name text; all
             * three read null when absent.
             */
            public static class AdvicePrescription {
                private String prescription_url;
                private String diagnosis;
                private String diseases_name;

                public String getPrescription_url() {
                    return prescription_url;
                }

                public void setPrescription_url(String prescription_url) {
                    this.prescription_url = prescription_url;
                }

                public String getDiagnosis() {
                    return diagnosis;
                }

                public void setDiagnosis(String diagnosis) {
                    this.diagnosis = diagnosis;
                }

                public String getDiseases_name() {
                    return diseases_name;
                }

                public void setDiseases_name(String diseases_name) {
                    this.diseases_name = diseases_name;
                }
            }
        }

        /**
         * age is a String rather than a number, so ordering or range checks must parse it first;
         * gender and name are plain text.
         */
        public static class DrugUserInfo {
            private String age;
            private String gender;
            private String name;

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            /**
             * Returns the name as stored, with no trimming or formatting.
             */
            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
