package com.dalveno.nethosp.doctor.beans;

/**
 * One row of the cart_data JSON array sent by patch_fix_drug: the dosage a doctor entered for
 * a cart line. Field names are the keys sent.
 */
public class DrugPatchParamBean {

    /**
     * There are no getters, so these values leave the class only when it is serialized into
     * cart_data.
     */
    private String cart_id;
    private String num;
    private String dosage;
    private String dosage_unit;
    private String method;
    private String frequency;
    private String remind;

    public void setParms(YyfCartListBean.DataBean bean) {
        // A null bean leaves every field null instead of throwing.
        if (bean == null) {
            return;
        }
        cart_id = bean.getCart_id();
        // The cart count is sent under the key num.
        num = bean.getCount();
        dosage = bean.getDosage();
        dosage_unit = bean.getDosageUnit();
        method = bean.getMethod();
        frequency = bean.getFrequency();
        remind = bean.getRemind();
    }
}
