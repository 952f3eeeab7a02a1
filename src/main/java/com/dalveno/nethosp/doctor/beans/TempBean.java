/*
 * Holds two strings, name and value, exposed only through getters.
 */
package com.dalveno.nethosp.doctor.beans;

/**
 * A name/value row.
 */
public class TempBean {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
