/*
 * Holds a product-information response as plain data: a top-level code, message, status flag and
 * show_price value, a nested DataBean with an HTML attribute string, and inside that a ProductBean
 * carrying the product's fields. Values go in only through setters and come out through getters.
 * No method computes, validates or converts anything, so each getter returns exactly what was last
 * set. Unset fields keep Java defaults: null for String and List, 0 for int, false for boolean.
 * Reaching the product takes two steps, getData() then getProduct_info(), and either one can
 * return null.
 */
package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * Top-level holder in which code, msg, status and show_price sit beside data. Nothing here ties
 * one of them to another, so status false with code 0 is just the unset state, not a reported
 * result.
 */
public class ProductInfoBean {

    /**
     * Primitive int, so an unset code reads 0 and cannot be told apart from a code that was set to
     * 0.
     */
    private int code;
    private String msg;
    private DataBean data;
    /**
     * Defaults to false. Its getter is isStatus, in the boolean accessor form, while every other
     * getter in this file starts with get.
     */
    private boolean status;
    /**
     * Kept as an int rather than a boolean, so callers compare it to numbers; the snake_case name
     * carries into getShow_price and setShow_price.
     */
    private int show_price;

    public int getShow_price() {
        return show_price;
    }

    /**
     * Stores any int as given; no range or allowed set of values is enforced.
     */
    public void setShow_price(int show_price) {
        this.show_price = show_price;
    }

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
        // Accepts null, in which case getMsg returns null.
        this.msg = msg;
    }

    /**
     * Returns the nested DataBean itself, not a copy, so changes made through it show in this
     * bean; it is null until setData is called.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Middle layer that holds no product fields itself, only the ProductBean and a separate HTML
     * string.
     */
    public static class DataBean {

        private ProductBean product_info;
        /**
         * Stored as raw text; this class neither parses nor escapes it.
         */
        private String goods_attr_html;

        public ProductBean getProduct_info() {
            return product_info;
        }

        /**
         * Stores the given ProductBean reference, so later changes to that object show through
         * getProduct_info.
         */
        public void setProduct_info(ProductBean product_info) {
            this.product_info = product_info;
        }

        public String getGoods_attr_html() {
            return goods_attr_html;
        }

        public void setGoods_attr_html(String goods_attr_html) {
            this.goods_attr_html = goods_attr_html;
        }

        /**
         * Flat product record with one private field per value and a matching get/set pair. Most
         * fields are String, with int used for gc_id_1, gc_id_2, cart_num, inventory_count and
         * is_doctor_common_use_drug, and a List for slides.
         */
        public static class ProductBean {
            /**
             * Held as text rather than a number, so ordering by id is string ordering: "10" sorts
             * before "9".
             */
            private String id;
            private String pzwh;
            private String ypbwm;
            private String barcode;
            private String tymc;
            private String chengfen;
            private String xingzhuang;
            private String guige;
            private String danwei;
            private String leibie;
            private String yongyaofenlei;
            private String yfyl;
            private String blfy;
            private String yyjj;
            private String ywxhzy;
            private String ywdl;
            private String yddlx;
            private String ywgl;
            private String chucang;
            private String baozhuang;
            private String yxq;
            private String scqy;
            private String jingxing;
            private String ylzy;
            private String image;
            private String zysx;
            private String product_sn;
            private String yypc;
            private String yongliang;
            private String yldw;
            /**
             * gc_id_1 and gc_id_2 are ints but gc_id_3 is a String, so code comparing all three
             * levels must convert one side. For example, Integer.parseInt on gc_id_3 throws
             * NumberFormatException for text that is not an integer, including null.
             */
            private int gc_id_1;
            private int gc_id_2;
            private String gc_id_3;
            private String syz_gnzz;
            private String shenchanchangjia;
            private String initials;
            private String yongfa;
            private String pinyin;
            private String zhuzima;
            private String good_detail;
            /**
             * Prices are held as text, so parse them before comparing: as strings "10.00" sorts
             * before "9.50" because '1' comes before '9', even though 10 is the larger price.
             */
            private String min_price;
            private String max_price;
            /**
             * Same text form as min_price and max_price; nothing here checks that the min is not
             * above the max for either pair.
             */
            private String min_yj_price;
            private String max_yj_price;
            /**
             * Kept as the raw text received; no date parsing or time zone handling happens in this
             * class.
             */
            private String created_at;
            private String chufang_text;
            /**
             * cart_num is an int while doctor_cart_num is a String, so the two counts need
             * different handling; an unset cart_num reads 0.
             */
            private int cart_num;
            private String doctor_cart_num;
            /**
             * Reads 0 both when unset and when the count is truly zero, so this field alone cannot
             * show whether a value arrived.
             */
            private int inventory_count;
            /**
             * Integral bounds are text like the prices and need parsing before any arithmetic.
             */
            private String min_integral;
            private String max_integral;
            /**
             * Null until setSlides runs. An empty list and a missing list are different states, so
             * check for null before iterating.
             */
            private List<String> slides;
            /**
             * An int flag rather than a boolean, so callers test it against a number; unset reads
             * 0.
             */
            private int is_doctor_common_use_drug;

            public int getIs_doctor_common_use_drug() {
                return is_doctor_common_use_drug;
            }

            public void setIs_doctor_common_use_drug(int is_doctor_common_use_drug) {
                this.is_doctor_common_use_drug = is_doctor_common_use_drug;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPzwh() {
                return pzwh;
            }

            public void setPzwh(String pzwh) {
                this.pzwh = pzwh;
            }

            public String getYpbwm() {
                return ypbwm;
            }

            public void setYpbwm(String ypbwm) {
                this.ypbwm = ypbwm;
            }

            public String getBarcode() {
                return barcode;
            }

            public void setBarcode(String barcode) {
                this.barcode = barcode;
            }

            public String getTymc() {
                return tymc;
            }

            public void setTymc(String tymc) {
                this.tymc = tymc;
            }

            public String getChengfen() {
                return chengfen;
            }

            public void setChengfen(String chengfen) {
                this.chengfen = chengfen;
            }

            public String getXingzhuang() {
                return xingzhuang;
            }

            public void setXingzhuang(String xingzhuang) {
                this.xingzhuang = xingzhuang;
            }

            public String getGuige() {
                return guige;
            }

            public void setGuige(String guige) {
                this.guige = guige;
            }

            public String getDanwei() {
                return danwei;
            }

            public void setDanwei(String danwei) {
                this.danwei = danwei;
            }

            public String getLeibie() {
                return leibie;
            }

            public void setLeibie(String leibie) {
                this.leibie = leibie;
            }

            public String getYongyaofenlei() {
                return yongyaofenlei;
            }

            public void setYongyaofenlei(String yongyaofenlei) {
                this.yongyaofenlei = yongyaofenlei;
            }

            public String getYfyl() {
                return yfyl;
            }

            public void setYfyl(String yfyl) {
                this.yfyl = yfyl;
            }

            public String getBlfy() {
                return blfy;
            }

            public void setBlfy(String blfy) {
                this.blfy = blfy;
            }

            public String getYyjj() {
                return yyjj;
            }

            public void setYyjj(String yyjj) {
                this.yyjj = yyjj;
            }

            public String getYwxhzy() {
                return ywxhzy;
            }

            public void setYwxhzy(String ywxhzy) {
                this.ywxhzy = ywxhzy;
            }

            public String getYwdl() {
                return ywdl;
            }

            public void setYwdl(String ywdl) {
                this.ywdl = ywdl;
            }

            public String getYddlx() {
                return yddlx;
            }

            public void setYddlx(String yddlx) {
                this.yddlx = yddlx;
            }

            public String getYwgl() {
                return ywgl;
            }

            public void setYwgl(String ywgl) {
                this.ywgl = ywgl;
            }

            public String getChucang() {
                return chucang;
            }

            public void setChucang(String chucang) {
                this.chucang = chucang;
            }

            public String getBaozhuang() {
                return baozhuang;
            }

            public void setBaozhuang(String baozhuang) {
                this.baozhuang = baozhuang;
            }

            public String getYxq() {
                return yxq;
            }

            public void setYxq(String yxq) {
                this.yxq = yxq;
            }

            public String getScqy() {
                return scqy;
            }

            public void setScqy(String scqy) {
                this.scqy = scqy;
            }

            public String getJingxing() {
                return jingxing;
            }

            public void setJingxing(String jingxing) {
                this.jingxing = jingxing;
            }

            public String getYlzy() {
                return ylzy;
            }

            public void setYlzy(String ylzy) {
                this.ylzy = ylzy;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getZysx() {
                return zysx;
            }

            public void setZysx(String zysx) {
                this.zysx = zysx;
            }

            public String getProduct_sn() {
                return product_sn;
            }

            public void setProduct_sn(String product_sn) {
                this.product_sn = product_sn;
            }

            public String getYypc() {
                return yypc;
            }

            public void setYypc(String yypc) {
                this.yypc = yypc;
            }

            public String getYongliang() {
                return yongliang;
            }

            public void setYongliang(String yongliang) {
                this.yongliang = yongliang;
            }

            public String getYldw() {
                return yldw;
            }

            public void setYldw(String yldw) {
                this.yldw = yldw;
            }

            /**
             * Returns the primitive, so it never yields null, and 0 also stands for unset.
             */
            public int getGc_id_1() {
                return gc_id_1;
            }

            public void setGc_id_1(int gc_id_1) {
                this.gc_id_1 = gc_id_1;
            }

            public int getGc_id_2() {
                return gc_id_2;
            }

            public void setGc_id_2(int gc_id_2) {
                this.gc_id_2 = gc_id_2;
            }

            /**
             * Unlike the two gc_id getters above, this one can return null.
             */
            public String getGc_id_3() {
                return gc_id_3;
            }

            public void setGc_id_3(String gc_id_3) {
                this.gc_id_3 = gc_id_3;
            }

            public String getSyz_gnzz() {
                return syz_gnzz;
            }

            public void setSyz_gnzz(String syz_gnzz) {
                this.syz_gnzz = syz_gnzz;
            }

            public String getShenchanchangjia() {
                return shenchanchangjia;
            }

            public void setShenchanchangjia(String shenchanchangjia) {
                this.shenchanchangjia = shenchanchangjia;
            }

            public String getInitials() {
                return initials;
            }

            public void setInitials(String initials) {
                this.initials = initials;
            }

            public String getYongfa() {
                return yongfa;
            }

            public void setYongfa(String yongfa) {
                this.yongfa = yongfa;
            }

            public String getPinyin() {
                return pinyin;
            }

            public void setPinyin(String pinyin) {
                this.pinyin = pinyin;
            }

            public String getZhuzima() {
                return zhuzima;
            }

            public void setZhuzima(String zhuzima) {
                this.zhuzima = zhuzima;
            }

            /**
             * Returns the stored list itself, so adding to or removing from it changes this bean's
             * slides.
             */
            public List<String> getSlides() {
                return slides;
            }

            /**
             * Keeps the caller's list reference as given, so later changes the caller makes to
             * that list also show here.
             */
            public void setSlides(List<String> slides) {
                this.slides = slides;
            }

            public String getGood_detail() {
                return good_detail;
            }

            public void setGood_detail(String good_detail) {
                this.good_detail = good_detail;
            }

            /**
             * Returns the price text as stored, possibly null; no formatting or rounding is
             * applied.
             */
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

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getChufang_text() {
                return chufang_text;
            }

            public void setChufang_text(String chufang_text) {
                this.chufang_text = chufang_text;
            }

            public int getCart_num() {
                return cart_num;
            }

            public void setCart_num(int cart_num) {
                this.cart_num = cart_num;
            }

            /**
             * Returns a String, unlike getCart_num, so a numeric check needs a null check first
             * and then Integer.parseInt or similar.
             */
            public String getDoctor_cart_num() {
                return doctor_cart_num;
            }

            public void setDoctor_cart_num(String doctor_cart_num) {
                this.doctor_cart_num = doctor_cart_num;
            }

            public int getInventory_count() {
                return inventory_count;
            }

            /**
             * Accepts any int, including negatives; no range is enforced.
             */
            public void setInventory_count(int inventory_count) {
                this.inventory_count = inventory_count;
            }

            public String getMin_integral() {
                return min_integral;
            }

            public void setMin_integral(String min_integral) {
                this.min_integral = min_integral;
            }

            public String getMax_integral() {
                return max_integral;
            }

            public void setMax_integral(String max_integral) {
                this.max_integral = max_integral;
            }
        }
    }
}
