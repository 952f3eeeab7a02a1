/*
 * Holds a product response whose DataBean carries product-level text, a list of per-standard
 * DetailBean entries, and a few public working fields. Apart from getExistCard and setExistCard,
 * every method is a plain accessor. Those two walk the detail list: one reports whether any
 * entry's has_advice is true, and the other either clears the flag on every entry or sets it on
 * the entries whose goods_standards_id, written as a decimal string, equals a given key. Both need
 * the detail list set first. The flag state they share lives in the DetailBean objects, not in
 * DataBean.
 */
package com.dalveno.nethosp.doctor.beans;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Top-level response. Its code and msg are separate from DataBean's own msg field, so setting one
 * leaves the other unchanged.
 */
public class ProductNewInfoBean {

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

    /**
     * Product-level data whose private fields use accessors. defaultDetail, guiItemHash,
     * unitKeyWords and keywordList are public, so they can be read or written directly as well as
     * through their accessors, and both paths reach the same field.
     */
    public static class DataBean {

        /**
         * An int id here, whereas DetailBean's goods_id is a String.
         */
        private int id;
        private int type;
        private String msg;
        private String common_name;
        private String goods_name;
        private String prescription_type;
        private String brand_name;
        private String produce_business;
        private String main_functions;
        private String dosage;
        private String drug_adrs;
        private String drug_taboo;
        private String drug_note;
        private String area_group_names;
        /**
         * Held independently of detail; nothing here keeps total_num equal to detail.size().
         */
        private int total_num;
        private String keywords;
        /**
         * Plain stored flag; it is not derived from detail or from getExistCard.
         */
        private boolean exist;
        /**
         * Public and separate from the detail list. Setting it does not add it to detail, and
         * nothing requires it to be one of detail's entries.
         */
        public DetailBean defaultDetail;
        /**
         * Raw HashMap with no type parameters, so keys and values are Object and reads need casts;
         * a wrong cast fails only at runtime with ClassCastException.
         */
        public HashMap guiItemHash;
        /**
         * DataBean keeps its own unitKeyWords. setExistCard's parameter of the same name shadows
         * this field, so that method never reads or writes it.
         */
        public String unitKeyWords;
        /**
         * Must be non-null before getExistCard or setExistCard is called, since both call size()
         * on it and a null list throws NullPointerException.
         */
        private List<DetailBean> detail;
        /**
         * Public ArrayList kept separate from the keywords string; neither is derived from the
         * other here.
         */
        public ArrayList<String> keywordList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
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

        public String getPrescription_type() {
            return prescription_type;
        }

        public void setPrescription_type(String prescription_type) {
            this.prescription_type = prescription_type;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getProduce_business() {
            return produce_business;
        }

        public void setProduce_business(String produce_business) {
            this.produce_business = produce_business;
        }

        public String getMain_functions() {
            return main_functions;
        }

        public void setMain_functions(String main_functions) {
            this.main_functions = main_functions;
        }

        public String getDosage() {
            return dosage;
        }

        public void setDosage(String dosage) {
            this.dosage = dosage;
        }

        public String getDrug_adrs() {
            return drug_adrs;
        }

        public void setDrug_adrs(String drug_adrs) {
            this.drug_adrs = drug_adrs;
        }

        public String getDrug_taboo() {
            return drug_taboo;
        }

        public void setDrug_taboo(String drug_taboo) {
            this.drug_taboo = drug_taboo;
        }

        public String getDrug_note() {
            return drug_note;
        }

        public void setDrug_note(String drug_note) {
            this.drug_note = drug_note;
        }

        public String getArea_group_names() {
            return area_group_names;
        }

        public void setArea_group_names(String area_group_names) {
            this.area_group_names = area_group_names;
        }

        public int getTotal_num() {
            return total_num;
        }

        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public void setDetail(List<DetailBean> detail) {
            this.detail = detail;
        }

        public ArrayList<String> getKeywordList() {
            return keywordList;
        }

        public void setKeywordList(ArrayList<String> keywordList) {
            this.keywordList = keywordList;
        }

        public DetailBean getDefaultDetail() {
            return defaultDetail;
        }

        public void setDefaultDetail(DetailBean defaultDetail) {
            this.defaultDetail = defaultDetail;
        }

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        /**
         * Returns the raw map itself, so changes made through it alter this bean.
         */
        public HashMap getGuiItemHash() {
            return guiItemHash;
        }

        public void setGuiItemHash(HashMap guiItemHash) {
            this.guiItemHash = guiItemHash;
        }

        public String getUnitKeyWords() {
            return unitKeyWords;
        }

        public void setUnitKeyWords(String unitKeyWords) {
            this.unitKeyWords = unitKeyWords;
        }

        public boolean isExist() {
            return exist;
        }

        public void setExist(boolean exist) {
            this.exist = exist;
        }

        // True when any detail entry is marked with has_advice
        public boolean getExistCard() {
            // Starts false, so an empty detail list, or one with no true flags, yields false.
            boolean result = false;
            // Example: flags null, false, true give true; flags null, false give false; no entries
            // give false.
            if(getDetail().size()>0){
                // The loop keeps going after a match, but result only ever moves from false to
                // true, so the answer is the same either way.
                for (DetailBean cur : getDetail()) {
                    // has_advice is a Boolean object, so a detail whose flag was never set holds
                    // null here and counts as not marked.
                    if(Boolean.TRUE.equals(cur.getHas_advice())) result = true;
                }
            }
            return result;
        }

        // Clears has_advice on all details, or sets it on the detail whose goods_standards_id matches the given id
        public void setExistCard(boolean isExistCard,String unitKeyWords) {
            // With false, every entry's has_advice becomes Boolean false rather than null, so
            // after clearing, no entry holds null.
            if(!isExistCard && detail.size()>0){
                for (DetailBean cur : getDetail()) {
                    cur.setHas_advice(false);
                }
            }
            // With true, matching entries are set but non-matching ones are left as they were, so
            // an entry that was already true stays true. A caller wanting only one marked entry
            // must first clear with false.
            if(isExistCard && detail.size()>0){
                for (DetailBean cur : getDetail()) {
                    // The int id is turned into decimal text by string concatenation and compared
                    // exactly: id 42 matches "42" but not "042" or " 42". Every entry sharing the
                    // id is set. unitKeyWords must be non-null here when the list has entries,
                    // because equals is called on it.
                    if(unitKeyWords.equals(""+cur.getGoods_standards_id())) cur.setHas_advice(true);
                }
            }
        }
        /**
         * One entry in the detail list; has_advice is the flag that DataBean's card methods read
         * and write, keyed by goods_standards_id.
         */
        public static class DetailBean {

            private String approval_number;
            private String goods_image;
            private String goods_atlas;
            private String use_method;
            private String use_number;
            private String drug_number;
            private String drug_frequency;
            private String format;
            private String format_dosage_measure;
            private String format_dosage_unit;
            private String format_warp_measure;
            private String format_warp_unit;
            private int stock_num;
            /**
             * goods_id is text while goods_standards_id is an int, and only goods_standards_id
             * takes part in setExistCard's matching.
             */
            private String goods_id;
            private String keywords;
            private String min_integral;
            private String max_integral;
            /**
             * Primitive int, so an unset value reads 0 and setExistCard compares it as "0".
             */
            private int goods_standards_id;
            /**
             * Public and also reachable through getUnitKeyWords. It is separate from DataBean's
             * field of the same name and is not read by the card methods.
             */
            public String unitKeyWords;
            /**
             * A nullable Boolean, unlike the primitive flags elsewhere. It stays null until it is
             * set, and getExistCard treats null as false.
             */
            public Boolean has_advice;
            /**
             * doctors_amount and patient_amount are public Strings with accessors, and both paths
             * reach the same field.
             */
            public String doctors_amount;
            public String patient_amount;
            /**
             * sell_price (a String) and sellPrice (a double) are two independent fields. Setting
             * one never updates the other, so code reading one must not assume the other was set.
             */
            private String sell_price;
            private String reference_price;
            private String sell_unit;
            private int sell_number;
            /**
             * A primitive double, so it reads 0.0 until setSellPrice is called.
             */
            private double sellPrice;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public int getGoods_standards_id() {
                return goods_standards_id;
            }

            public void setGoods_standards_id(int goods_standards_id) {
                this.goods_standards_id = goods_standards_id;
            }

            public String getApproval_number() {
                return approval_number;
            }

            public void setApproval_number(String approval_number) {
                this.approval_number = approval_number;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }

            public String getGoods_atlas() {
                return goods_atlas;
            }

            public void setGoods_atlas(String goods_atlas) {
                this.goods_atlas = goods_atlas;
            }

            public String getUse_method() {
                return use_method;
            }

            public void setUse_method(String use_method) {
                this.use_method = use_method;
            }

            public String getUse_number() {
                return use_number;
            }

            public void setUse_number(String use_number) {
                this.use_number = use_number;
            }

            public String getDrug_number() { return drug_number; }

            public void setDrug_number(String drug_number) { this.drug_number = drug_number; }

            public String getDrug_frequency() { return drug_frequency; }

            public void setDrug_frequency(String drug_frequency) { this.drug_frequency = drug_frequency; }

            public String getFormat() {
                return format;
            }

            public void setFormat(String format) {
                this.format = format;
            }

            public String getFormat_dosage_measure() { return format_dosage_measure; }

            public void setFormat_dosage_measure(String format_dosage_measure) { this.format_dosage_measure = format_dosage_measure; }

            public String getFormat_dosage_unit() { return format_dosage_unit; }

            public void setFormat_dosage_unit(String format_dosage_unit) { this.format_dosage_unit = format_dosage_unit; }

            public String getFormat_warp_measure() { return format_warp_measure; }

            public void setFormat_warp_measure(String format_warp_measure) { this.format_warp_measure = format_warp_measure; }

            public String getFormat_warp_unit() { return format_warp_unit; }

            public void setFormat_warp_unit(String format_warp_unit) { this.format_warp_unit = format_warp_unit; }

            public String getSell_price() { return sell_price; }

            public void setSell_price(String sell_price) { this.sell_price = sell_price; }

            public String getReference_price() { return reference_price; }

            public void setReference_price(String reference_price) { this.reference_price = reference_price; }

            public String getSell_unit() { return sell_unit; }

            public void setSell_unit(String sell_unit) { this.sell_unit = sell_unit; }

            public int getSell_number() { return sell_number; }

            public void setSell_number(int sell_number) { this.sell_number = sell_number; }

            public int getStock_num() {
                return stock_num;
            }

            public void setStock_num(int stock_num) {
                this.stock_num = stock_num;
            }

            public String getMax_integral() {
                return max_integral;
            }

            public void setMax_integral(String max_integral) {
                this.max_integral = max_integral;
            }

            public String getMin_integral() {
                return min_integral;
            }

            public void setMin_integral(String min_integral) {
                this.min_integral = min_integral;
            }

            public double getSellPrice() {
                return sellPrice;
            }

            public void setSellPrice(double sellPrice) {
                this.sellPrice = sellPrice;
            }

            public String getKeywords() {
                return keywords;
            }

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }

            public String getUnitKeyWords() {
                return unitKeyWords;
            }

            public void setUnitKeyWords(String unitKeyWords) {
                this.unitKeyWords = unitKeyWords;
            }

            /**
             * Returns the boxed value, which may be null; unboxing it into a boolean without a
             * check throws NullPointerException.
             */
            public Boolean getHas_advice() { return has_advice; }

            /**
             * Accepts null as well as true or false, so an entry can be put back into the unset
             * state.
             */
            public void setHas_advice(Boolean has_advice) { this.has_advice = has_advice; }

            public String getDoctors_amount() {
                return doctors_amount;
            }

            public void setDoctors_amount(String doctors_amount) {
                this.doctors_amount = doctors_amount;
            }

            public String getPatient_amount() {
                return patient_amount;
            }

            public void setPatient_amount(String patient_amount) {
                this.patient_amount = patient_amount;
            }
        }
    }
}
