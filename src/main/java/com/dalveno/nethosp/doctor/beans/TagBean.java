/*
 * Holds a width, height and value together as public fields, all set by the one constructor.
 */
package com.dalveno.nethosp.doctor.beans;

public class TagBean {

    public int width, height ;
    public String value ;

    public TagBean(int width, int height, String value) {
        this.width = width;
        this.height = height;
        this.value = value;
    }
}
