/*
 * Wraps a single list of DiagnosisBean items. No code or message field is kept.
 */
package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * Diagnoses of a patient (patient/diagnosis/{patientId}).
 */
public class ZhenDuanListBean {

    private List<DiagnosisBean> data;

    public List<DiagnosisBean> getData() {
        return data;
    }
}
