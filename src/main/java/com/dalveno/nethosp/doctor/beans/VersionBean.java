/*
 * Maps the version check response down to one DataBean with the version number, change text,
 * download url and update flag, all as strings.
 */
package com.dalveno.nethosp.doctor.beans;

/**
 * Latest app version (app/version/1). identification "1" forces the update.
 */
public class VersionBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * vernumber is text, so comparing versions needs parsing outside this class.
         */
        private String vernumber;
        private String content;
        private String url;
        /**
         * Compared as text. Null, or any value other than "1", does not match the forced case.
         */
        private String identification;

        public String getVernumber() {
            return vernumber;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }

        public String getIdentification() {
            return identification;
        }
    }
}
