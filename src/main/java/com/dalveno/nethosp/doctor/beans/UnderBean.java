package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * Advice drugs grouped by day (advice/list). code is "0" on success.
 */
public class UnderBean {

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

    public static class DataBean {

        private String time;
        private List<ListBean> list;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * status "0" marks an advice still in force.
         */
        public static class ListBean {

            private String adviceId;
            private String adviceDrugId;
            private String drugName;
            private String dosage;
            private String dosageUnit;
            private String method;
            private String frequency;
            private String status;

            public String getAdviceId() {
                return adviceId;
            }

            public void setAdviceId(String adviceId) {
                this.adviceId = adviceId;
            }

            public String getAdviceDrugId() {
                return adviceDrugId;
            }

            public void setAdviceDrugId(String adviceDrugId) {
                this.adviceDrugId = adviceDrugId;
            }

            public String getDrugName() {
                return drugName;
            }

            public void setDrugName(String drugName) {
                this.drugName = drugName;
            }

            public String getDosage() {
                return dosage;
            }

            public void setDosage(String dosage) {
                this.dosage = dosage;
            }

            public String getDosageUnit() {
                return dosageUnit;
            }

            public void setDosageUnit(String dosageUnit) {
                this.dosageUnit = dosageUnit;
            }

            public String getMethod() {
                return method;
            }

            public void setMethod(String method) {
                this.method = method;
            }

            public String getFrequency() {
                return frequency;
            }

            public void setFrequency(String frequency) {
                this.frequency = frequency;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
