package com.dalveno.nethosp.doctor.beans;

/**
 * One pop-up menu item. url is a drawable/mipmap id, or null for a text-only item.
 */
public class PopItemBean {

    private String id;
    private String name;
    /**
     * Integer rather than int, so that null marks a text-only item.
     */
    private Integer url;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getUrl() {
        return url;
    }

    public void setUrl(Integer url) {
        this.url = url;
    }
}
