package com.dalveno.nethosp.doctor.beans;

/**
 * Extras of a push notification; pic is an optional picture URL.
 */
public class PushBean {

    /**
     * May be null when the push carries no picture.
     */
    private String pic;

    public String getPic() {
        return pic;
    }
}
