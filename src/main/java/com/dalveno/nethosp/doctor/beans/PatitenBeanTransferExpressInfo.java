/*
 * Holds five values named for an express shipment: tracking number, carrier code, mobile, a single
 * goodsId string and a goods_id_data array. Each is read and written through plain accessors
 * without checks.
 */
package com.dalveno.nethosp.doctor.beans;

public class PatitenBeanTransferExpressInfo{
    private String express_no;
    private String goodsId;
    private String express_company_code;
    private String mobile;
    private String[] goods_id_data;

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

    public String[] getGoods_id_data() {
        return goods_id_data;
    }

    /**
     * Keeps the caller's array itself, not a copy, so later edits to that array show through
     * getGoods_id_data.
     */
    public void setGoods_id_data(String[] goods_id_data) {
        this.goods_id_data = goods_id_data;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
