package com.dalveno.nethosp.doctor.beans;

/**
 * Generic acknowledgement: int code (0 on doctrapi, 200 on hyapi) and a message. The image
 * list of UpLoadImgAdapter also reuses it, with code as the label and msg as the image URL.
 */
public class BaseBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    /**
     * code is the only writable field here; msg has no setter.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }
}
