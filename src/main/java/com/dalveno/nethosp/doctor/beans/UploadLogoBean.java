package com.dalveno.nethosp.doctor.beans;

/**
 * Result of an image upload (img/upload): the stored URL and its realm. code is "0" on success.
 */
public class UploadLogoBean {

    /**
     * Text; success is "0".equals(code). data may be null on failure.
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

        private String url;
        private String realm;

        public String getUrl() {
            return url;
        }

        public String getRealm() {
            return realm;
        }
    }
}
