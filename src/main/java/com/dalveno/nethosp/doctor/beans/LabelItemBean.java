package com.dalveno.nethosp.doctor.beans;

import java.io.Serializable;

/**
 * One patient tag. count is the number of patients carrying it, as text. select is a local
 * UI flag. Serializable: lists of it travel as the "selList" extra.
 */
public class LabelItemBean implements Serializable {

    private String tagId;
    private String name;
    private String count;
    private String createTime;
    private String ranking;
    /**
     * select is not transient, so the flag is carried along when the object is serialized into
     * "selList".
     */
    private boolean select;

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCount() {
        return count;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * This is a second getter for the same select field; isSelect and getSelect always agree.
     */
    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
