package com.dalveno.nethosp.doctor.beans;

/**
 * State of each qualification step (doctor/authentication/result). Each step is an int state
 * read by QualificationActivity.setStatus; examine is the overall state as text.
 */
public class InfoResultBean {

    /**
     * code is a String here.
     */
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The step states are ints but examine is text, so keep the two types apart when
         * comparing.
         */
        private int baseinfo;
        private int cardlist;
        private int certlist;
        private int certpraclist;
        private int titlecertlist;
        private String examine;

        public int getBaseinfo() {
            return baseinfo;
        }

        public int getCardlist() {
            return cardlist;
        }

        public int getCertlist() {
            return certlist;
        }

        public int getCertpraclist() {
            return certpraclist;
        }

        public int getTitlecertlist() {
            return titlecertlist;
        }

        public String getExamine() {
            return examine;
        }
    }
}
