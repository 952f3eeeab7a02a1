/*
 * Returns the tag just saved under an int code and message: its id, text, creation time and
 * ranking, all as strings. These values line up with the tagId, name, createTime and ranking
 * setters of LabelItemBean, so the saved tag can be copied into a list item.
 */
package com.dalveno.nethosp.doctor.beans;

/**
 * The tag just saved (sick/room/tag/save).
 */
public class LabelAddBean {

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

        private String id;
        private String tag;
        private String createTime;
        private String ranking;

        public String getId() {
            return id;
        }

        public String getTag() {
            return tag;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getRanking() {
            return ranking;
        }
    }
}
