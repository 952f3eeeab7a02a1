// Stand-in for MobTech SecVerify (com.mob.secverify): result of fetching the SIM's number in advance.
package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;

public interface PreVerifyCallback {
    void onComplete(Void data);

    void onFailure(VerifyException e);
}
