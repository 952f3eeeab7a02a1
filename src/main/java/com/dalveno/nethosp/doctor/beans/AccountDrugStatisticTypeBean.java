package com.dalveno.nethosp.doctor.beans;

/**
 * One type tab on the drug statistics screen (0 all, 1 advice, 2 self-bought). Built
 * locally, never parsed from a response.
 */
public class AccountDrugStatisticTypeBean {

    /**
     * type holds the tab code 0, 1 or 2 from the class comment.
     */
    private int type;
    private String typeName;
    /**
     * selected marks the highlighted tab.
     */
    private boolean selected;

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
