// Stand-in for MobTech SecVerify (com.mob.secverify): events of the one-click login page.
package com.mob.secverify;

public interface PageCallback {
    void pageCallback(int code, String msg);
}
