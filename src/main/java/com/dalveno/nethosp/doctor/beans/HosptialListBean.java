/*
 * Carries one page of the hospital dictionary: a String code, a message and DataBean entries
 * pairing a hospital id with its name. Compare code with the string "0", not a number, to test
 * success.
 */
package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * Hospital dictionary page (dictionary/hospital). code is "0" on success.
 */
public class HosptialListBean {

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

    public static class DataBean {

        private String id;
        private String hospitalName;

        public String getId() {
            return id;
        }

        public String getHospitalName() {
            return hospitalName;
        }
    }
}
