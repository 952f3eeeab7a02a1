// Stand-in for MobTech SecVerify (com.mob.secverify): a failed one-click login step, with a code.
package com.mob.secverify.common.exception;

public class VerifyException extends Exception {

    private final int code;

    public VerifyException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
