package com.hyphenate.chat;

import android.net.Uri;

/* Stand-in for the Hyphenate chat SDK's EMImageMessageBody: a picture on this device (no upload server here). */
public class EMImageMessageBody extends EMMessageBody {
    private final Uri localUri;

    public EMImageMessageBody(Uri localUri) {
        this.localUri = localUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    @Override
    public String toString() {
        return "[图片]";
    }
}
