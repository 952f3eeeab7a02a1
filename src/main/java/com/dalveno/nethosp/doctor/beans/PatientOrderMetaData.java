/*
 * Keeps one shared holder of an integer order type that starts at 1; every getInstance caller gets
 * the same object, so any setOrderType change is seen by all of them.
 */
package com.dalveno.nethosp.doctor.beans;

public class PatientOrderMetaData {
    private int orderType = 1;
    private final static PatientOrderMetaData s = new PatientOrderMetaData();

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    private PatientOrderMetaData() {}

    public static PatientOrderMetaData getInstance() {
        return s;
    }

}
