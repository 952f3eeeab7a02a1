// Stand-in for the zxing scanner library (com.yzq.zxinglibrary): the camera scanner screen. This host
// has no camera, so the code "read" is handed in: either as the start extra Constant.STUB_CODE
// ("stub_code"), or, since the app starts this screen itself, queued beforehand with
// CaptureActivity.setNextCode(text). The screen returns at once with RESULT_OK and the text in the
// result extra Constant.CODED_CONTENT ("codedContent"); with no code it returns RESULT_CANCELED and
// no data, like a scan the user backed out of.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yzq.zxinglibrary.common.Constant;

public class CaptureActivity extends Activity {

    private static String sNextCode;

    /** Queues the text the next started scanner reads (used once). */
    public static synchronized void setNextCode(String code) {
        sNextCode = code;
    }

    private static synchronized String takeNextCode() {
        String code = sNextCode;
        sNextCode = null;
        return code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String code = getIntent().getStringExtra(Constant.STUB_CODE);
        if (code == null) {
            code = takeNextCode();
        }
        if (code == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(Constant.CODED_CONTENT, code));
        }
        // Returns at once, while the real scanner waits on the camera for a code.
        finish();
    }
}
