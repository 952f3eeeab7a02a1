/*
 * Maps a list of DataBean rows, each pairing a gc_id_2 string with a cart_num string. Both are
 * text, so matching and parsing happen outside this class.
 */
package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * Cart counts per second-level category.
 */
public class YyfLeftNumBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String gc_id_2;
        private String cart_num;

        public String getGc_id_2() {
            return gc_id_2;
        }

        public String getCart_num() {
            return cart_num;
        }
    }
}
