package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * Dictionary items for one action (dictionary/item/action/{action}), e.g. units, usages or
 * job titles. code is "0" on success.
 */
public class DictionaryBean {

    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * isSelect is a public local flag for the highlighted item.
     */
    public static class DataBean {

        private String id;
        private String name;
        public boolean isSelect;

        public DataBean() {
        }

        public DataBean(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
