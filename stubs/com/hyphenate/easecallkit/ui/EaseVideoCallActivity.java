package com.hyphenate.easecallkit.ui;

import androidx.appcompat.app.AppCompatActivity;

/*
 * Stand-in for EaseCallKit's EaseVideoCallActivity (the call screen over Agora media, not available here):
 * a plain activity base for the app's own call screen. The callee's account is in the extra
 * EaseCallKit.EXTRA_USER_ID; the kind of call is EaseCallKit.getInstance().getCallType().
 */
public class EaseVideoCallActivity extends AppCompatActivity {
}
