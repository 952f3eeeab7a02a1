/*
 * Models a drug category listing: an envelope with an int code and message around DataBean, which
 * holds a total and a list of ListsBean products, each with its own list of DetailBean variants.
 * ListsBean also carries public fields for keywords, a map, the producer and a default detail,
 * which nothing here fills. getExistCard and setExistCard read and write the has_advice flag
 * across the detail list, so that flag is the only state these methods share; exist is a separate
 * stored flag they never touch. Every other member only stores and returns a value.
 */
package com.dalveno.nethosp.doctor.beans;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YyfNewCategoryListBean {

    private int code;
    private String msg;
    /**
     * Null until set; nothing here creates it.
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Stored as given and not computed from lists, so it need not equal lists.size().
         */
        private int total;
        private List<ListsBean> lists;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        public static class ListsBean {

            private int id;
            private int type;
            private String common_name;
            private String goods_name;
            private String prescription_type;
            private int category_id;
            private String area_group_names;
            private String total_num;
            /**
             * A stored flag, separate from the advice flags: setExistCard never changes it and
             * getExistCard never reads it, so the two can disagree.
             */
            private boolean exist;

            /**
             * These four fields are public and also have accessors, so they can be changed
             * directly without going through a setter.
             */
            public ArrayList<String> keywordList;
            /**
             * A raw HashMap, so keys and values come back as Object and callers must cast what
             * they read.
             */
            public HashMap guiItemHash;
            public String produce_business;
            /**
             * Held as its own reference; nothing here ties it to an entry of detail or keeps it in
             * step when detail changes.
             */
            public DetailBean defaultDetail;

            /**
             * Must be non-null before getExistCard or setExistCard is called, since both read its
             * size without a null check.
             */
            private List<DetailBean> detail;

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

            public String getArea_group_names() {
                return area_group_names;
            }

            public void setArea_group_names(String area_group_names) {
                this.area_group_names = area_group_names;
            }

            public int getCategory_id() {
                return category_id;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public String getTotal_num() {
                return total_num;
            }

            public void setTotal_num(String total_num) {
                this.total_num = total_num;
            }

            public List<DetailBean> getDetail() {
                return detail;
            }

            public void setDetail(List<DetailBean> detail) {
                this.detail = detail;
            }

            public boolean isExist() {
                return exist;
            }

            public void setExist(boolean exist) {
                this.exist = exist;
            }

            // True if any detail entry has an advice
            public boolean getExistCard(){
                // An empty list gives false. The loop does not stop at the first match, but the
                // result is the same: details with flags false, true, false give true.
                int total = getDetail().size();
                boolean result = false;
                if(total > 0) {
                    for (DetailBean item : getDetail()) {
                        if(item.isHas_advice())
                            result = true;
                    }
                }
                return result;
            }


            // Clears all advice flags, or sets the flag on the detail whose standards id matches ruleId
            public void setExistCard(boolean existCard,String ruleId){
                // With existCard false every detail is cleared and ruleId is never read, so it may
                // be null in that case.
                if(!existCard&&detail.size()>0) {
                    for (DetailBean item : getDetail()) {
                        item.setHas_advice(false);
                    }
                }
                // With existCard true only matching details are set; flags already true on other
                // details stay true, so a call with a new ruleId adds to earlier flags rather than
                // moving them. Call with false first to keep a single flagged detail.
                if(existCard&&detail.size()>0){
                    for (DetailBean item : getDetail()) {
                        // The int id is turned into its decimal text by concatenating "", then
                        // compared exactly with ruleId: id 1024 matches "1024" but not "01024" or
                        // " 1024". Every detail with that id is set, and ruleId must be non-null
                        // here.
                        if(ruleId.equals(item.getGoods_standards_id()+""))
                            item.setHas_advice(true);
                    }
                }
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

            public HashMap getGuiItemHash() {
                return guiItemHash;
            }

            public void setGuiItemHash(HashMap guiItemHash) {
                this.guiItemHash = guiItemHash;
            }

            public String getProduce_business() {
            return produce_business;
        }

            public void setProduce_business(String produce_business) {
                this.produce_business = produce_business;
            }

            /**
             * One variant of a product. Prices, measures and amounts are strings and are not
             * parsed here; goods_standards_id, sell_number and stock_num are ints that read 0 when
             * unset.
             */
            public static class DetailBean {
                private int goods_standards_id;
                private String goods_image;
                private String sell_price;
                private String reference_price;
                private String sell_unit;
                private int sell_number;
                private int stock_num;
                private String max_integral;
                private String min_integral;
                private String format;
                private String format_dosage_measure;
                private String format_dosage_unit;
                private String format_warp_measure;
                private String format_warp_unit;
                private String doctors_amount;
                private String patient_amount;
                /**
                 * Written by setExistCard of the owning ListsBean and read by its getExistCard;
                 * setting it directly has the same effect on getExistCard.
                 */
                private boolean has_advice;
                private String keywords;

                /**
                 * unitKeyWords and sellPrice are separate from keywords and sell_price, each with
                 * its own accessors; setting one never changes its counterpart.
                 */
                private String unitKeyWords;
                private String sellPrice;

                public boolean isHas_advice() {
                    return has_advice;
                }

                public void setHas_advice(boolean has_advice) {
                    this.has_advice = has_advice;
                }

                public int getGoods_standards_id() {
                    return goods_standards_id;
                }

                public void setGoods_standards_id(int goods_standards_id) {
                    this.goods_standards_id = goods_standards_id;
                }

                public String getGoods_image() {
                    return goods_image;
                }

                public void setGoods_image(String goods_image) {
                    this.goods_image = goods_image;
                }

                public String getFormat() {
                    return format;
                }

                public void setFormat(String format) {
                    this.format = format;
                }

                public String getFormat_dosage_measure() {
                    return format_dosage_measure;
                }

                public void setFormat_dosage_measure(String format_dosage_measure) {
                    this.format_dosage_measure = format_dosage_measure;
                }

                public String getFormat_dosage_unit() {
                    return format_dosage_unit;
                }

                public void setFormat_dosage_unit(String format_dosage_unit) {
                    this.format_dosage_unit = format_dosage_unit;
                }

                public String getFormat_warp_measure() {
                    return format_warp_measure;
                }

                public void setFormat_warp_measure(String format_warp_measure) {
                    this.format_warp_measure = format_warp_measure;
                }

                public String getFormat_warp_unit() {
                    return format_warp_unit;
                }

                public void setFormat_warp_unit(String format_warp_unit) {
                    this.format_warp_unit = format_warp_unit;
                }

                public String getSell_price() {
                    return sell_price;
                }

                public void setSell_price(String sell_price) {
                    this.sell_price = sell_price;
                }

                public String getReference_price() {
                    return reference_price;
                }

                public void setReference_price(String reference_price) {
                    this.reference_price = reference_price;
                }

                public String getSell_unit() {
                    return sell_unit;
                }

                public void setSell_unit(String sell_unit) {
                    this.sell_unit = sell_unit;
                }

                public int getSell_number() {
                    return sell_number;
                }

                public void setSell_number(int sell_number) {
                    this.sell_number = sell_number;
                }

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

                /**
                 * Returns the sellPrice field, not sell_price; a caller wanting the value held
                 * under sell_price must use getSell_price.
                 */
                public String getSellPrice() {
                    return sellPrice;
                }

                public void setSellPrice(String sellPrice) {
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
                 * Kept as strings alongside patient_amount, with no relation between the two
                 * computed or checked here.
                 */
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
}
