package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * Department dictionary page (dictionary/department). The nested class is named DataDean.
 */
public class ClassBean {

    private int code;
    private String msg;
    private List<DataDean> data;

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
        this.msg = msg;
    }

    public List<DataDean> getData() {
        return data;
    }

    public void setData(List<DataDean> data) {
        this.data = data;
    }

    public static class DataDean {

        private String id;
        private String value;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
