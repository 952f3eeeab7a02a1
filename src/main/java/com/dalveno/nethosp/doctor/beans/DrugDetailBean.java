package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * One medical advice with its drugs and diagnoses (advice/detail, advice/detailByAdvice,
 * advice/push). code is "0" on success. The DataBean is also passed as JSON ("dataJson")
 * to AddUnderActivity for editing.
 */
public class DrugDetailBean {

    /**
     * code is a String here, while DrugDetailUpdateBean uses an int code.
     */
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * status is the advice state shown by DrugDetailActivity.
     */
    public static class DataBean {

        /**
         * DataBean is passed on as JSON, so these field names are also the keys AddUnderActivity
         * reads; renaming one breaks that hand-over.
         */
        private String adviceId;
        private String status;
        private List<DrugTmpBean> adviceDrugList;
        private List<DiagBean> diagnosisList;

        public String getAdviceId() {
            return adviceId;
        }

        public String getStatus() {
            return status;
        }

        public List<DrugTmpBean> getAdviceDrugList() {
            return adviceDrugList;
        }

        public List<DiagBean> getDiagnosisList() {
            return diagnosisList;
        }

        public static class DiagBean {

            /**
             * This snake_case name differs from the camelCase fields around it because it must
             * match the response key.
             */
            private String illness_diagnosis_id;
            private String content;

            public String getIllness_diagnosis_id() {
                return illness_diagnosis_id;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
