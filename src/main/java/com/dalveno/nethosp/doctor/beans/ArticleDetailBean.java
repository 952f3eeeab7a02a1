/*
 * Holds code, msg and a DataBean with one article's title and body.
 */
package com.dalveno.nethosp.doctor.beans;

/**
 * One article by slug (article/info/{slug}); content is HTML. code 0 means success.
 */
public class ArticleDetailBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        /**
         * Holds markup, so it needs an HTML renderer such as a WebView or Html.fromHtml rather
         * than plain setText.
         */
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
