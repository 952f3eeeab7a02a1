package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * Diagnoses of a patient (patient/diagnosis/{patientId}).
 */
public class ZhenDuanListBean {

    private int code;
    private String msg;
    private List<DiagnosisBean> data;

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

    public List<DiagnosisBean> getData() {
        return data;
    }

    public void setData(List<DiagnosisBean> data) {
        this.data = data;
    }
}
