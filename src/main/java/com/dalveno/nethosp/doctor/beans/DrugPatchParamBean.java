package com.dalveno.nethosp.doctor.beans;

/**
 * One row of the cart_data JSON array sent by patch_fix_drug: the dosage a doctor entered for
 * a cart line. Field names are the keys sent.
 */
public class DrugPatchParamBean {

    private String cart_id;
    private String num;
    private String dosage;
    private String dosage_unit;
    private String method;
    private String frequency;
    private String remind;

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getDosage() {
        return dosage;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public String getDosage_unit() {
        return dosage_unit;
    }

    public void setDosage_unit(String dosage_unit) {
        this.dosage_unit = dosage_unit;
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

    public void setParms(YyfCartListBean.DataBean bean) {
        if (bean == null) {
            return;
        }
        cart_id = bean.getCart_id();
        num = bean.getCount();
        dosage = bean.getDosage();
        dosage_unit = bean.getDosageUnit();
        method = bean.getMethod();
        frequency = bean.getFrequency();
        remind = bean.getRemind();
    }
}
