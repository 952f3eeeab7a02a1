package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * Diagnosis list response (patient/save/diagnosis and diagnosis/list). code 0 means success.
 */
public class AddZdBean {

    private int code;
    private String msg;
    /**
     * Saving a diagnosis and listing diagnoses both return the full list in this shape.
     */
    private List<DiagnosisBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DiagnosisBean> getData() {
        return data;
    }
}
