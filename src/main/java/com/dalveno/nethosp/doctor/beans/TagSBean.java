/*
 * Holds tip text with a type that stays -1 unless given, and an isSel flag starting false.
 */
package com.dalveno.nethosp.doctor.beans;

public class TagSBean {

    public String tip;

    public int type = -1 ;

    public boolean isSel = false;

    public TagSBean(String tip) {
        this.tip = tip;
    }

    public TagSBean(String tip, int type) {
        this.tip = tip;
        this.type = type;
    }
}
