package com.dalveno.nethosp.doctor.beans;

import java.util.List;

/**
 * One page of article titles (article/list). code is "0" on success.
 */
public class ArticleListBean {

    /**
     * code is a String here, so compare it with "0" using equals.
     */
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The slug opens the article through article_detail.
     */
    public static class DataBean {

        /**
         * slug is the key passed to article_detail to open one article.
         */
        private String slug;
        private String title;

        public String getSlug() {
            return slug;
        }

        public String getTitle() {
            return title;
        }
    }
}
