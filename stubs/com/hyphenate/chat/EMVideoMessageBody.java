package com.hyphenate.chat;

import android.net.Uri;

/* Stand-in for the Hyphenate chat SDK's EMVideoMessageBody: a video on this device; nothing is uploaded, so there is no remote thumbnail. */
public class EMVideoMessageBody extends EMMessageBody {
    private final Uri localUri;

    public EMVideoMessageBody(Uri localUri) {
        this.localUri = localUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public String getThumbnailUrl() {
        return "";
    }

    @Override
    public String toString() {
        return "[视频]";
    }
}
