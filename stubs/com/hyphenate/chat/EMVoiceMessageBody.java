package com.hyphenate.chat;

import android.net.Uri;

/* Stand-in for the Hyphenate chat SDK's EMVoiceMessageBody: a voice clip and its length in seconds. */
public class EMVoiceMessageBody extends EMMessageBody {
    private final Uri localUri;
    private final int length;

    public EMVoiceMessageBody(Uri localUri, int length) {
        this.localUri = localUri;
        this.length = length;
    }

    public int getLength() {
        return length;
    }

    @Override
    public String toString() {
        return "[语音] " + length + "\"";
    }
}
