package com.dalveno.nethosp.doctor.beans;

/**
 * One fixed choice in the advice pop-up lists (unit, usage, frequency).
 */
public class AdviceItemBean {

    /**
     * The same text is shown in the pop-up and used as the chosen value.
     */
    private String text;

    public AdviceItemBean(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
