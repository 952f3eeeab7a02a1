package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * Stored qualification certificate photos and failed checks (doctor/authentication/cert).
 */
public class CertInfoBean {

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

        private String front;
        private String back;
        private List<FailBean> failColumes;

        public String getFront() {
            return front;
        }

        public void setFront(String front) {
            this.front = front;
        }

        public String getBack() {
            return back;
        }

        public void setBack(String back) {
            this.back = back;
        }

        public List<FailBean> getFailColumes() {
            return failColumes;
        }

        public void setFailColumes(List<FailBean> failColumes) {
            this.failColumes = failColumes;
        }
    }
}
