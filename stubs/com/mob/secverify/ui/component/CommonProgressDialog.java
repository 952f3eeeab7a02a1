// Stand-in for MobTech SecVerify (com.mob.secverify): the progress dialog SecVerify shows while it
// works. This stand-in never shows one (it answers at once), so dismissing has nothing to close.
package com.mob.secverify.ui.component;

public final class CommonProgressDialog {

    private CommonProgressDialog() {
    }

    public static void dismissProgressDialog() {
    }
}
