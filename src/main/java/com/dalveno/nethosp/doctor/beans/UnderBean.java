/*
 * Maps the advice list response: a text code and message, then day groups that each hold drug
 * rows. Every row value is a String, including dosage and status, so callers compare or parse them
 * as text. The classes expose getters only.
 */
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

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Day label shared by every row in list.
         */
        private String time;
        private List<ListBean> list;

        public String getTime() {
            return time;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * status "0" marks an advice still in force.
         */
        public static class ListBean {

            /**
             * Both ids are text, and no equals method is defined, so rows compare by reference.
             */
            private String adviceId;
            private String adviceDrugId;
            private String drugName;
            /**
             * dosage and dosageUnit are separate strings, so a display such as dosage "2" with a
             * unit text must join them itself.
             */
            private String dosage;
            private String dosageUnit;
            private String method;
            private String frequency;
            /**
             * Compare with "0" using equals. A null status never equals "0".
             */
            private String status;

            public String getAdviceId() {
                return adviceId;
            }

            public String getAdviceDrugId() {
                return adviceDrugId;
            }

            public String getDrugName() {
                return drugName;
            }

            public String getDosage() {
                return dosage;
            }

            public String getDosageUnit() {
                return dosageUnit;
            }

            public String getMethod() {
                return method;
            }

            public String getFrequency() {
                return frequency;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
