package com.dalveno.nethosp.doctor.beans;

/**
 * State of each qualification step (doctor/authentication/result). Each step is an int state
 * read by QualificationActivity.setStatus; examine is the overall state as text.
 */
public class InfoResultBean {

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

    public static class DataBean {

        private int baseinfo;
        private int cardlist;
        private int certlist;
        private int certpraclist;
        private int titlecertlist;
        private String examine;

        public int getBaseinfo() {
            return baseinfo;
        }

        public void setBaseinfo(int baseinfo) {
            this.baseinfo = baseinfo;
        }

        public int getCardlist() {
            return cardlist;
        }

        public void setCardlist(int cardlist) {
            this.cardlist = cardlist;
        }

        public int getCertlist() {
            return certlist;
        }

        public void setCertlist(int certlist) {
            this.certlist = certlist;
        }

        public int getCertpraclist() {
            return certpraclist;
        }

        public void setCertpraclist(int certpraclist) {
            this.certpraclist = certpraclist;
        }

        public int getTitlecertlist() {
            return titlecertlist;
        }

        public void setTitlecertlist(int titlecertlist) {
            this.titlecertlist = titlecertlist;
        }

        public String getExamine() {
            return examine;
        }

        public void setExamine(String examine) {
            this.examine = examine;
        }
    }
}
