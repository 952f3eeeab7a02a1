/*
 * Holds one selected drug as text fields, a public isCheck flag, and two helpers that put a value
 * into a TextView or an EditText. Every value, including prices, counts and inventory, is a
 * String, and every accessor only reads or writes its own field. Several values exist twice under
 * different spellings, such as max_price and maxPrice, dosage_unit and dosageUnit, or min_yj_price
 * and minYjPrice. Each spelling is separate storage, so setting one leaves its twin unchanged and
 * callers must read the one that was filled. DrugParamBean.setValueForPush copies eleven of these
 * fields into its own entries.
 */
package com.dalveno.nethosp.doctor.beans;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 类描述：选中的药品暂存bean
 */

public class DrugTmpBean {

    /**
     * Separate from drugId, adviceDrugId, product_id and common_use_drug_id. Nothing here links
     * them, so each must be set on its own.
     */
    private String id;
    private String frequency;
    private String image;
    private String advice_num;
    private String remind;
    private String method;
    private String dosage;
    private String dosageUnit;
    private String danwei;
    private String adviceDrugId;
    /**
     * May be null or empty; DrugParamBean turns either into an empty string when it copies this
     * field.
     */
    private String yongyaofenlei;
    private String diagnosis;
    /**
     * Separate from maxPrice, declared further down; the two are never synced.
     */
    private String max_price;
    private String drugName;
    private String max_yj_price;
    private String drugId;
    private String status;
    /**
     * Distinct from dosageUnit. Only dosageUnit is copied by DrugParamBean, so a value set here
     * alone does not reach the built payload.
     */
    private String dosage_unit;
    private String cart_id;
    /**
     * Held as String, unlike the int num of DrugParamBean.DrugListBean. It is not copied there, so
     * a count set here does not carry into that payload.
     */
    private String num;
    private String min_integral;
    private String max_integral;
    private String doctor_cart_num;
    private String min_price;
    private String min_yj_price;
    private String tymc;
    private String price;
    private String yyyyy;
    private String inventory_count;
    private String createTimeStr;
    private String disableTimeStr;
    private String chufang_text;
    private String shenchanchangjia;
    private String guige;
    private String pzwh;
    /**
     * The product_ fields form a parallel set beside drugName, guige, price and similar fields.
     * None is copied from or to its counterpart.
     */
    private String product_id;
    private String product_name;
    private String product_guige;
    private String product_price;
    private String product_min_price;
    private String product_max_price;
    private String product_min_integral;
    private String product_max_integral;
    private String product_inventory_count;
    private String is_doctor_common_use_drug;
    private String product_shenchanchangjia;
    private String product_status;
    private String product_image;
    private String product_num;
    private String created_at;
    private String common_use_drug_id;


    /**
     * Public and mutable with no accessor. It starts false on each new instance and changes only
     * by direct assignment.
     */
    public boolean isCheck = false;

    /**
     * Always calls setText, so a null or empty value clears text left from an earlier value
     * instead of leaving it shown. The view never receives null, but a null view throws a
     * NullPointerException.
     */
    public void setValue(TextView tv, String value) {
        if (!TextUtils.isEmpty(value)) tv.setText(value);
        else tv.setText("");
    }

    /**
     * EditText extends TextView, so Java picks this overload for an argument whose static type is
     * EditText and the TextView one otherwise. Both behave the same way.
     */
    public void setValue(EditText et, String value) {
        if (!TextUtils.isEmpty(value)) et.setText(value);
        else et.setText("");
    }

    /**
     * The backing field is declared after these accessors, which has no effect in Java.
     */
    public String getDrug_price() {
        return drug_price;
    }

    public void setDrug_price(String drug_price) {
        this.drug_price = drug_price;
    }

    private String drug_price;

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCommon_use_drug_id() {
        return common_use_drug_id;
    }

    public void setCommon_use_drug_id(String common_use_drug_id) {
        this.common_use_drug_id = common_use_drug_id;
    }

    public String getProduct_min_price() {
        return product_min_price;
    }

    public void setProduct_min_price(String product_min_price) {
        this.product_min_price = product_min_price;
    }

    public String getProduct_max_price() {
        return product_max_price;
    }

    public void setProduct_max_price(String product_max_price) {
        this.product_max_price = product_max_price;
    }

    public String getProduct_min_integral() {
        return product_min_integral;
    }

    public void setProduct_min_integral(String product_min_integral) {
        this.product_min_integral = product_min_integral;
    }

    public String getProduct_max_integral() {
        return product_max_integral;
    }

    public void setProduct_max_integral(String product_max_integral) {
        this.product_max_integral = product_max_integral;
    }

    public String getProduct_inventory_count() {
        return product_inventory_count;
    }

    public void setProduct_inventory_count(String product_inventory_count) {
        this.product_inventory_count = product_inventory_count;
    }

    public String getProduct_shenchanchangjia() {
        return product_shenchanchangjia;
    }

    public void setProduct_shenchanchangjia(String product_shenchanchangjia) {
        this.product_shenchanchangjia = product_shenchanchangjia;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_guige() {
        return product_guige;
    }

    public void setProduct_guige(String product_guige) {
        this.product_guige = product_guige;
    }

    public String getProduct_price() {
        return product_price;
    }

    public void setProduct_price(String product_price) {
        this.product_price = product_price;
    }

    public String getProduct_num() {
        return product_num;
    }

    public void setProduct_num(String product_num) {
        this.product_num = product_num;
    }

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public String getChufang_text() {
        return chufang_text;
    }

    public void setChufang_text(String chufang_text) {
        this.chufang_text = chufang_text;
    }

    public String getProduct_status() {
        return product_status;
    }

    public void setProduct_status(String product_status) {
        this.product_status = product_status;
    }

    /**
     * A flag kept as String, so any check against it works on text rather than on a boolean.
     */
    public String getIs_doctor_common_use_drug() {
        return is_doctor_common_use_drug;
    }

    public void setIs_doctor_common_use_drug(String is_doctor_common_use_drug) {
        this.is_doctor_common_use_drug = is_doctor_common_use_drug;
    }

    public String getDosage_unit() {
        return dosage_unit;
    }

    public void setDosage_unit(String dosage_unit) {
        this.dosage_unit = dosage_unit;
    }

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getMin_integral() {
        return min_integral;
    }

    public void setMin_integral(String min_integral) {
        this.min_integral = min_integral;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMax_integral() {
        return max_integral;
    }

    public void setMax_integral(String max_integral) {
        this.max_integral = max_integral;
    }

    public String getDoctor_cart_num() {
        return doctor_cart_num;
    }

    public void setDoctor_cart_num(String doctor_cart_num) {
        this.doctor_cart_num = doctor_cart_num;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getMax_price() {
        return max_price;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public String getMin_yj_price() {
        return min_yj_price;
    }

    public void setMin_yj_price(String min_yj_price) {
        this.min_yj_price = min_yj_price;
    }

    public String getMax_yj_price() {
        return max_yj_price;
    }

    public void setMax_yj_price(String max_yj_price) {
        this.max_yj_price = max_yj_price;
    }

    public String getTymc() {
        return tymc;
    }

    public void setTymc(String tymc) {
        this.tymc = tymc;
    }

    public String getAdvice_num() {
        return advice_num;
    }

    public void setAdvice_num(String advice_num) {
        this.advice_num = advice_num;
    }


    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getYyyyy() {
        return yyyyy;
    }

    public void setYyyyy(String yyyyy) {
        this.yyyyy = yyyyy;
    }

    public String getInventory_count() {
        return inventory_count;
    }

    public void setInventory_count(String inventory_count) {
        this.inventory_count = inventory_count;
    }

    public String getYongyaofenlei() {
        return yongyaofenlei;
    }

    public void setYongyaofenlei(String yongyaofenlei) {
        this.yongyaofenlei = yongyaofenlei;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getDisableTimeStr() {
        return disableTimeStr;
    }

    public void setDisableTimeStr(String disableTimeStr) {
        this.disableTimeStr = disableTimeStr;
    }



    /**
     * adviceDrugId is one of the eleven fields DrugParamBean copies. The others are drugId,
     * drugName, dosage, dosageUnit, method, remind, frequency, image, danwei and yongyaofenlei.
     */
    public String getAdviceDrugId() {
        return adviceDrugId;
    }

    public void setAdviceDrugId(String adviceDrugId) {
        this.adviceDrugId = adviceDrugId;
    }

    public String getDrugId() {
        return drugId;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }


    /**
     * pzwh, guige and shenchanchangjia are not copied by DrugParamBean, so they stay out of the
     * built payload.
     */
    public String getPzwh() {
        return pzwh;
    }

    public void setPzwh(String pzwh) {
        this.pzwh = pzwh;
    }

    public String getGuige() {
        return guige;
    }

    public void setGuige(String guige) {
        this.guige = guige;
    }

    public String getShenchanchangjia() {
        return shenchanchangjia;
    }

    public void setShenchanchangjia(String shenchanchangjia) {
        this.shenchanchangjia = shenchanchangjia;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getDosage() {
        return dosage;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public String getDosageUnit() {
        return dosageUnit;
    }

    public void setDosageUnit(String dosageUnit) {
        this.dosageUnit = dosageUnit;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDanwei() {
        return danwei;
    }

    public void setDanwei(String danwei) {
        this.danwei = danwei;
    }


    /**
     * 最高门诊价格
     */
    private String maxPrice;
    /**
     * 最高医保价格
     */
    private String maxYjPrice;

    /**
     * 最低门诊价格
     */
    private String minPrice;
    /**
     * 最低医保价格
     */
    private String minYjPrice;
    /**
     * 商品名称
     */
    private String productName;

    /**
     * 用药份量(不是必填项)
     */
    private String yfyl;
    /**
     * 用药单位(不是必填项)
     */
    private String yldw;
    /**
     * 用法(不是必填项)
     */
    private String yongfa;
    /**
     * 用量
     */
    private String yongliang;

    /**
     * 注意事项
     */
    private String zysx;

    /**
     * Reads only maxPrice, so a value stored through setMax_price is not visible here.
     */
    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getMaxYjPrice() {
        return maxYjPrice;
    }

    public void setMaxYjPrice(String maxYjPrice) {
        this.maxYjPrice = maxYjPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    /**
     * Reads only minYjPrice and is independent of min_yj_price.
     */
    public String getMinYjPrice() {
        return minYjPrice;
    }

    public void setMinYjPrice(String minYjPrice) {
        this.minYjPrice = minYjPrice;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * These optional usage fields sit beside dosage, dosageUnit and method but are separate from
     * them. DrugParamBean does not copy them.
     */
    public String getYfyl() {
        return yfyl;
    }

    public void setYfyl(String yfyl) {
        this.yfyl = yfyl;
    }

    public String getYldw() {
        return yldw;
    }

    public void setYldw(String yldw) {
        this.yldw = yldw;
    }

    public String getYongfa() {
        return yongfa;
    }

    public void setYongfa(String yongfa) {
        this.yongfa = yongfa;
    }

    public String getYongliang() {
        return yongliang;
    }

    public void setYongliang(String yongliang) {
        this.yongliang = yongliang;
    }

    /**
     * Like every other field here, it is stored as given, with no trimming or null check.
     */
    public String getZysx() {
        return zysx;
    }

    public void setZysx(String zysx) {
        this.zysx = zysx;
    }
}
