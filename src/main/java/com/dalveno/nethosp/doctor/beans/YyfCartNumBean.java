package com.dalveno.nethosp.doctor.beans;

/**
 * Cart summary of a patient (hyapi cart/patient-cart-count).
 */
public class YyfCartNumBean {

    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String totalCount;
        private String finalTotalPrice;
        private String title;

        public String getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        public String getFinalTotalPrice() {
            return finalTotalPrice;
        }

        public void setFinalTotalPrice(String finalTotalPrice) {
            this.finalTotalPrice = finalTotalPrice;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
