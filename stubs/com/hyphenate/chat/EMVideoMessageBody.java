package com.hyphenate.chat;

/* Stand-in for the Hyphenate chat SDK's EMVideoMessageBody: a video on this device; nothing is uploaded, so there is no remote thumbnail. */
public class EMVideoMessageBody extends EMMessageBody {
    /**
     * Always empty here; the SDK gives the uploaded thumbnail's URL.
     */
    public String getThumbnailUrl() {
        return "";
    }

    @Override
    public String toString() {
        return "[视频]";
    }
}
