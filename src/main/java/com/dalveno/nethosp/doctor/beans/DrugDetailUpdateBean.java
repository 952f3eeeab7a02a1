/*
 * Reads back the advice saved by an update: the advice id and, for each drug line, the
 * adviceDrugId returned for it. code is an int here, unlike the String code of DrugDetailBean.
 */
package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * Result of an advice update (advice/update). code 0 means success.
 */
public class DrugDetailUpdateBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String adviceId;
        /**
         * One entry per drug line of the updated advice; null when the response has none.
         */
        private List<AdviceDrugListBean> adviceDrugList;

        public String getAdviceId() {
            return adviceId;
        }

        public List<AdviceDrugListBean> getAdviceDrugList() {
            return adviceDrugList;
        }

        public static class AdviceDrugListBean {

            private String adviceDrugId;

            public String getAdviceDrugId() {
                return adviceDrugId;
            }
        }
    }
}
