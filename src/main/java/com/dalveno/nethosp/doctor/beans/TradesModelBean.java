/*
 * Maps the trade-type list: a text code and message plus DataBean rows. Rows have setters for id,
 * name, value and sort, so a caller can also build rows locally.
 */
package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * Trade types for the bill filter (account/trade/modes). code is "0" on success.
 */
public class TradesModelBean {

    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * value is the trade type sent back as tradeType.
     */
    public static class DataBean {

        /**
         * id has a setter but no getter in this class.
         */
        private String id;
        private String name;
        private String value;
        /**
         * Stored as text and writable only through setSort. This class does not order the list by
         * it.
         */
        private String sort;

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }
    }
}
