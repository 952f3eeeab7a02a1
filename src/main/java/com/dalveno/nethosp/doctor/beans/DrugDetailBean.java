package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * One medical advice with its drugs and diagnoses (advice/detail, advice/detailByAdvice,
 * advice/push). code is "0" on success. The DataBean is also passed as JSON ("dataJson")
 * to AddUnderActivity for editing.
 */
public class DrugDetailBean {

    private String code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * status is the advice state shown by DrugDetailActivity.
     */
    public static class DataBean {

        private String adviceId;
        private String status;
        private List<DrugTmpBean> adviceDrugList;
        private List<DiagBean> diagnosisList;

        public String getAdviceId() {
            return adviceId;
        }

        public void setAdviceId(String adviceId) {
            this.adviceId = adviceId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<DrugTmpBean> getAdviceDrugList() {
            return adviceDrugList;
        }

        public void setAdviceDrugList(List<DrugTmpBean> adviceDrugList) {
            this.adviceDrugList = adviceDrugList;
        }

        public List<DiagBean> getDiagnosisList() {
            return diagnosisList;
        }

        public void setDiagnosisList(List<DiagBean> diagnosisList) {
            this.diagnosisList = diagnosisList;
        }

        public static class DiagBean {

            private String illness_diagnosis_id;
            private String content;

            public String getIllness_diagnosis_id() {
                return illness_diagnosis_id;
            }

            public void setIllness_diagnosis_id(String illness_diagnosis_id) {
                this.illness_diagnosis_id = illness_diagnosis_id;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
