/*
 * Models a drug cart list: an envelope with a string code, a status flag, a message, a display
 * price and a list of DataBean entries, one per drug. applyData fills the envelope from
 * DrugTmpBean objects instead of a reply, choosing for each entry the first non-empty of several
 * alternative source fields and filling defaults where all are empty. DataBean holds the entry
 * values and two setValue helpers that copy a string into a TextView or EditText, writing an empty
 * text for null or empty values.
 */
package com.dalveno.nethosp.doctor.beans;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class YyfCartListBean {

    private boolean status;
    /**
     * A String here, unlike the int code of the other beans; applyData writes "0" into it.
     */
    private String code;
    private String msg;
    private List<DataBean> data;

    /**
     * Not read or written by applyData, so it keeps whatever was set before.
     */
    private String show_price;

    public String getShow_price() {
        return show_price;
    }

    public void setShow_price(String show_price) {
        this.show_price = show_price;
    }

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    // Builds cart entries from drug beans, taking the first non-empty of the alternative fields
    public void applyData(List<DrugTmpBean> drugBeans) {
        // A null list leaves code, status and data untouched; an empty list still sets code "0",
        // status true and an empty data list.
        if(drugBeans!=null) {
            code="0";
            status=true;
            // A new list replaces data, so entries from an earlier call or a reply are dropped
            // rather than merged; each DrugTmpBean yields exactly one entry, in input order.
            data=new ArrayList<>();
            for (DrugTmpBean drugBean : drugBeans) {
                DataBean dataBean=new DataBean();
                dataBean.setCart_id(null);
                // TextUtils.isEmpty is true for both null and "", so each fallback skips either.
                // The id fallback is unchecked: if drugId is empty, getId() is used even when it
                // is empty too.
                if (!TextUtils.isEmpty(drugBean.getDrugId())) {
                    dataBean.setStandardsId(drugBean.getDrugId());
                } else {
                    dataBean.setStandardsId(drugBean.getId());
                }
                // Title tries drugName, then product_name, then tymc without a check, so it can
                // end null or empty.
                if (!TextUtils.isEmpty(drugBean.getDrugName())) {
                    dataBean.setTitle(drugBean.getDrugName());
                } else if (!TextUtils.isEmpty(drugBean.getProduct_name())) {
                    dataBean.setTitle(drugBean.getProduct_name());
                } else {
                    dataBean.setTitle(drugBean.getTymc());
                }
                // With both guige fields empty, format is left unset and stays null.
                if (!TextUtils.isEmpty(drugBean.getGuige())) {
                    dataBean.setFormat(drugBean.getGuige());
                } else if (!TextUtils.isEmpty(drugBean.getProduct_guige())) {
                    dataBean.setFormat(drugBean.getProduct_guige());
                }

                // Five price fields are tried in this order and the first non-empty wins. Example:
                // product_price "" and minPrice "12.5" gives price "12.5" even if price holds
                // "15"; if all five are empty, price stays null.
                if (!TextUtils.isEmpty(drugBean.getProduct_price())) {
                    dataBean.setPrice(drugBean.getProduct_price());
                } else if (!TextUtils.isEmpty(drugBean.getMinPrice())) {
                    dataBean.setPrice(drugBean.getMinPrice());
                }else if(!TextUtils.isEmpty(drugBean.getProduct_min_price())){
                    dataBean.setPrice(drugBean.getProduct_min_price());
                }else if (!TextUtils.isEmpty(drugBean.getMin_price())){
                    dataBean.setPrice(drugBean.getMin_price());
                }else if(!TextUtils.isEmpty(drugBean.getPrice())){
                    dataBean.setPrice(drugBean.getPrice());
                }

                // Image falls back to product_image and otherwise stays null.
                if(!TextUtils.isEmpty(drugBean.getImage())){
                    dataBean.setImage(drugBean.getImage());
                }else
                if(!TextUtils.isEmpty(drugBean.getProduct_image())){
                    dataBean.setImage(drugBean.getProduct_image());
                }

                // A missing num becomes count "1", so every built entry has a count; the value is
                // copied as text and not checked to be numeric.
                if(!TextUtils.isEmpty(drugBean.getNum())){
                    dataBean.setCount(drugBean.getNum());
                }else{
                    dataBean.setCount("1");
                }
                // These are copied as they are, null included. The dosage unit goes into
                // formatWarpUnit, while the entry's own dosageUnit is left unset.
                dataBean.setDosage(drugBean.getDosage());
                dataBean.setFormatWarpUnit(drugBean.getDosageUnit());
                dataBean.setMethod(drugBean.getMethod());
                dataBean.setFrequency(drugBean.getFrequency());
                dataBean.setRemind(drugBean.getRemind());
                dataBean.setAdviceDrugId(drugBean.getAdviceDrugId());
                dataBean.setProduceBusiness(drugBean.getShenchanchangjia());
                dataBean.setApprovalNumber(drugBean.getPzwh());
                dataBean.setPrescriptionType(drugBean.getYongyaofenlei());

                data.add(dataBean);
            }
        }
    }

    /**
     * applyData leaves type, goodsId, check, areaGroupNames, totalPrice, formatWarpMeasure,
     * formatDosageUnit, dosageUnit and card_id at their defaults, so ints read 0 and strings null
     * on entries built that way.
     */
    public static class DataBean {
        /**
         * card_id and cart_id are two separate fields with their own accessors; applyData writes
         * only cart_id.
         */
        private String card_id;
        private int type;
        private String areaGroupNames;
        private String standardsId;
        private int goodsId;
        private String title;
        private String format;
        private String formatWarpUnit;
        private String formatWarpMeasure;
        private String formatDosageUnit;
        private String image;
        private String price;
        private String totalPrice;
        private String count;
        private String prescriptionType;
        private String cart_id;
        private int check;
        private String approvalNumber;
        private String produceBusiness;
        private String dosage;
        private String method;
        private String frequency;
        private String remind;
        private String dosageUnit;
        private String adviceDrugId;

        public int getCheck() {
            return check;
        }

        public void setCheck(int check) {
            this.check = check;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getStandardsId() {
            return standardsId;
        }

        public void setStandardsId(String standardsId) {
            this.standardsId = standardsId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getAreaGroupNames() {
            return areaGroupNames;
        }

        public void setAreaGroupNames(String areaGroupNames) {
            this.areaGroupNames = areaGroupNames;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrescriptionType() {
            return prescriptionType;
        }

        public void setPrescriptionType(String prescriptionType) {
            this.prescriptionType = prescriptionType;
        }

        public String getFormat() {
            return format;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public String getFormatWarpUnit() {
            return formatWarpUnit;
        }

        public void setFormatWarpUnit(String formatWarpUnit) {
            this.formatWarpUnit = formatWarpUnit;
        }

        public String getFormatWarpMeasure() {
            return formatWarpMeasure;
        }

        public void setFormatWarpMeasure(String formatWarpMeasure) {
            this.formatWarpMeasure = formatWarpMeasure;
        }

        public String getFormatDosageUnit() {
            return formatDosageUnit;
        }

        public void setFormatDosageUnit(String formatDosageUnit) {
            this.formatDosageUnit = formatDosageUnit;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }


        public String getApprovalNumber() {
            return approvalNumber;
        }

        public void setApprovalNumber(String approvalNumber) {
            this.approvalNumber = approvalNumber;
        }

        public String getProduceBusiness() {
            return produceBusiness;
        }

        public void setProduceBusiness(String produceBusiness) {
            this.produceBusiness = produceBusiness;
        }


        public String getDosage() {
            return dosage;
        }

        public void setDosage(String dosage) {
            this.dosage = dosage;
        }

        public String getMethod() {
            return method;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public String getFrequency() {
            return frequency;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public String getRemind() {
            return remind;
        }

        public void setRemind(String remind) {
            this.remind = remind;
        }

        public String getDosageUnit() {
            return dosageUnit;
        }

        public void setDosageUnit(String dosageUnit) {
            this.dosageUnit = dosageUnit;
        }

        public String getCard_id() {
            return card_id;
        }

        public void setCard_id(String card_id) {
            this.card_id = card_id;
        }

        /**
         * The value is not read from or stored in this entry; null and "" both clear the view's
         * text, and any other string is shown as given.
         */
        public void setValue(TextView tv, String value){
            if(!TextUtils.isEmpty(value)){
                tv.setText(value);
            }else{
                tv.setText("");
            }
        }


        /**
         * EditText extends TextView, so Java picks this overload for an EditText argument as the
         * more specific one; it behaves the same as the TextView version.
         */
        public void setValue(EditText et,String value){
            if(!TextUtils.isEmpty(value)){
                et.setText(value);
            }else{
                et.setText("");
            }
        }

        public String getAdviceDrugId() {
            return adviceDrugId;
        }

        public void setAdviceDrugId(String adviceDrugId) {
            this.adviceDrugId = adviceDrugId;
        }


        public String getCart_id() {
            return cart_id;
        }

        public void setCart_id(String cart_id) {
            this.cart_id = cart_id;
        }
    }
}
