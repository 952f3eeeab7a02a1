/*
 * Maps the cart summary to one DataBean holding a count, a final price and a title.
 */
package com.dalveno.nethosp.doctor.beans;

/**
 * Cart summary of a patient (hyapi cart/patient-cart-count).
 */
public class YyfCartNumBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Count and price are strings, so parse them before any arithmetic.
         */
        private String totalCount;
        private String finalTotalPrice;
        private String title;

        public String getTotalCount() {
            return totalCount;
        }

        public String getFinalTotalPrice() {
            return finalTotalPrice;
        }

        public String getTitle() {
            return title;
        }
    }
}
