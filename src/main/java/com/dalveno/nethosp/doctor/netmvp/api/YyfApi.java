/*
 * Declares the common-drug, search, cart, catalogue and product-detail requests that YyfImpl
 * implements. Every method returns a RequestBean and takes only String arguments.
 * add_commonly_drug is overloaded by arity, and YyfImpl sends the two forms to different URLs
 * under different keys.
 */
package com.dalveno.nethosp.doctor.netmvp.api;

import com.dalveno.nethosp.doctor.httpapi.RequestBean;

/**
 * YyfImpl binds each argument by position under its own request keys, so the names here do not
 * always match what is sent; for example, the second argument of yyfCategoryList goes out as page.
 */
public interface YyfApi {

    /**
     * 优医数-用药建议列表
     */
    public RequestBean commonly_drug_list(String keyword, String marketing_id, String page, String doctorId);

    /**
     * 优医数-常用药品列表 - 字典搜索
     */
    public RequestBean drug_search_list(String keyword, String marketing_id);//patient_id

    /**
     * 添加到常用药品列表
     */
    public RequestBean add_commonly_drug(String products_id);

    /**
     * 添加到常用药品列表
     */
    public RequestBean add_commonly_drug(String products_id, String doctorId);

    /**
     * 从常用药品列表删除
     */
    public RequestBean del_commonly_drug(String products_id, String doctorId);

    /**
     * 取消订单
     */
    public RequestBean patch_fix_drug(String cart_data, String marketing_id);

    /**
     * 计算商品限购
     */
    public RequestBean calculate_product_limit(String products_id, String patient_id);

    /**
     * Takes one patient id; YyfImpl sends it under patient_id, while the cart calls below use
     * patientId.
     */
    public RequestBean yyfLeftNum(String patient_id);

    /**
     * 优医数-常用药品列表 - 百度搜索
     */
    public RequestBean drug_commonly_list(String drug_baidu_id);

    /**
     * 优医数-购物车
     */
    public RequestBean yyfCartNum(String patient_id);

    /**
     * 优医数-购物车列表
     */
    public RequestBean yyfCartList(String doctor_id, String provider_id);

    /**
     * 优医数-购物车删除
     */
    public RequestBean yyfClearCartList(String patient_id, String provider_id);

    /**
     * 优医数-购物车加
     */
    public RequestBean yyfAddCart(String doctor_id, String products_id, String standardsId, String number, String num);

    /**
     * 优医数-购物车减
     */
    public RequestBean yyfDelCart(String patient_id, String cartID, String yyf_commission);

    /**
     * 优医数-产品库房列表
     */
    public RequestBean yyfCategoryList(String key, String marketing_id, String page, String patientId, String doctorId, String docId);

    /**
     * 优医数-产品分类
     */
    public RequestBean yyfCategory();

    /**
     * 优医数-banner
     */
    public RequestBean yyfBanner();

    /**
     * 优医数-查看详情
     */
    public RequestBean product_detail(String products_id, String patient_id, String doctorId);

    /**
     * 优医枢 - 获取规格
     */
    public RequestBean product_validity_date(String product_id);

}
