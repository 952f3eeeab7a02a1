package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * Dictionary items for one action (dictionary/item/action/{action}), e.g. units, usages or
 * job titles. code is "0" on success.
 */
public class DictionaryBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * isSelect is a public local flag for the highlighted item.
     */
    public static class DataBean {

        private String id;
        private String name;
        /**
         * This is a public field with no accessor. It defaults to false, so nothing is highlighted
         * until it is set.
         */
        public boolean isSelect;

        public DataBean() {
        }

        /**
         * This constructor is for locally built entries: id stays null and only the name is known.
         */
        public DataBean(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
