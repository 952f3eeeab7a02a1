package com.dalveno.nethosp.doctor.beans;

/**
 * One home function button: name and image URI.
 */
public class PageBannerBean {

    private String name;
    private String img;

    /**
     * This bean is built locally and has no setters, so both values are fixed by the constructor.
     */
    public PageBannerBean(String name, String img) {
        this.name = name;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
