// Stand-in for the Aliyun mobile push SDK (com.alibaba.sdk.android.push): the activity a vendor
// channel (Huawei, Xiaomi ...) opens when the user taps its system notification. It reads the
// notification from its start intent (MessageReceiver.EXTRA_TITLE, EXTRA_CONTENT and EXTRA_MAP, a
// HashMap<String, String>) and hands it to onSysNoticeOpened once, after onCreate. Started without
// those extras it reports nothing.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);

    @Override
    @SuppressWarnings("unchecked")
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Intent intent = getIntent();
        if (savedInstanceState != null || intent == null || !intent.hasExtra(MessageReceiver.EXTRA_TITLE)) {
            return;
        }
        Map<String, String> extras = (Map<String, String>) intent.getSerializableExtra(MessageReceiver.EXTRA_MAP);
        onSysNoticeOpened(intent.getStringExtra(MessageReceiver.EXTRA_TITLE),
                intent.getStringExtra(MessageReceiver.EXTRA_CONTENT),
                extras == null ? new HashMap<String, String>() : extras);
    }
}
