/*
 * Assigns each pharmacy endpoint GET or POST: every method asks YyfImpl for a RequestBean and
 * hands it to the base class, which sends it once a listener is attached. No method here uses the
 * JSON or upload style, so all values travel in the parameter map YyfImpl fills. Ids, counts and
 * cart data are all passed as strings.
 */
package com.dalveno.nethosp.doctor.netmvp.action;

import android.content.Context;

import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.impl.YyfImpl;

/**
 * 云药房接口（hyapi 及 doctrapi/cloud_yf）的请求执行。
 * 每个方法由 YyfImpl 组装地址与参数，返回的 RequestBean 在调用方 setiRequestListener(...) 时发出请求，
 * 结果在主线程回调（见 BaseActionImpl）。
 */
public class YyfActionImpl extends BaseActionImpl {
    /**
     * Used only to build beans; each action object has its own.
     */
    private final YyfImpl mImpl = new YyfImpl();

    public YyfActionImpl(Context context) {
        super(context);
    }

    public RequestBean add_commonly_drug(String product_id, String doctor_id) {
        return post(mImpl.add_commonly_drug(product_id, doctor_id));
    }

    public RequestBean calculate_product_limit(String product_id, String num) {
        // GET taking the quantity as a string, e.g. "3", not an int.
        return get(mImpl.calculate_product_limit(product_id, num));
    }

    public RequestBean commonly_drug_list(String keyword, String marketing_id, String page, String doctorID) {
        return get(mImpl.commonly_drug_list(keyword, marketing_id, page, doctorID));
    }

    public RequestBean del_commonly_drug(String product_id, String doctorId) {
        return post(mImpl.del_commonly_drug(product_id, doctorId));
    }

    public RequestBean patch_fix_drug(String cart_data, String marketing_id) {
        // cart_data is one pre-built string posted as a single value; this class does not assemble
        // it.
        return post(mImpl.patch_fix_drug(cart_data, marketing_id));
    }

    public RequestBean product_detail(String products_id, String marketing_id, String doctorId) {
        return get(mImpl.product_detail(products_id, marketing_id, doctorId));
    }

    public RequestBean product_validity_date(String product_id) {
        return get(mImpl.product_validity_date(product_id));
    }

    public RequestBean yyfAddCart(String patient_id, String product_id, String standardsId, String type, String num) {
        return post(mImpl.yyfAddCart(patient_id, product_id, standardsId, type, num));
    }

    public RequestBean yyfBanner() {
        return get(mImpl.yyfBanner());
    }

    public RequestBean yyfLeftNum(String patient_id) {
        return get(mImpl.yyfLeftNum(patient_id));
    }

    public RequestBean yyfCartList(String patient_id, String is_hide_expire) {
        // is_hide_expire is passed through unchanged as a string flag.
        return get(mImpl.yyfCartList(patient_id, is_hide_expire));
    }

    public RequestBean yyfCartNum(String patient_id) {
        return get(mImpl.yyfCartNum(patient_id));
    }

    public RequestBean yyfCategory() {
        return get(mImpl.yyfCategory());
    }

    public RequestBean yyfCategoryList(String gc_id_2, String page, String per_page, String patient_id, String doctorId, String docId) {
        // Paged GET; page and per_page are strings such as "1" and "20".
        return get(mImpl.yyfCategoryList(gc_id_2, page, per_page, patient_id, doctorId, docId));
    }

    public RequestBean yyfClearCartList(String patient_id, String product_ids) {
        // product_ids is one string covering several products; its format comes from the caller.
        return post(mImpl.yyfClearCartList(patient_id, product_ids));
    }

    public RequestBean yyfDelCart(String patient_id, String product_id, String standardsId) {
        return post(mImpl.yyfDelCart(patient_id, product_id, standardsId));
    }
}
