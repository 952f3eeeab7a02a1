/*
 * Holds a parcel tracking response: a message and a DataBean whose inner list of DataItemBean
 * steps carries each step's description and time text. The steps sit one level deeper as
 * data.data, so callers reach them through getData().getData().
 */
package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * Parcel tracking.
 */
public class DeliverBean {

    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataItemBean> data;

        public List<DataItemBean> getData() {
            return data;
        }

        /**
         * One tracking step: description and time text.
         */
        public static class DataItemBean {

            private String context;
            private String time;

            public String getContext() {
                return context;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
