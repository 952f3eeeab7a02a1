/*
 * Carries one department dictionary response: an int code and a list of DataDean id/value pairs.
 * Getters return the stored fields directly, so a missing list comes back as null.
 */
package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * Department dictionary page (dictionary/department). The nested class is named DataDean.
 */
public class ClassBean {

    private int code;
    private List<DataDean> data;

    public int getCode() {
        return code;
    }

    public List<DataDean> getData() {
        return data;
    }

    public static class DataDean {

        private String id;
        private String value;

        public String getId() {
            return id;
        }

        public String getValue() {
            return value;
        }
    }
}
