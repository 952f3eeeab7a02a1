package com.hyphenate.chat;

/* Stand-in for the Hyphenate chat SDK's EMVoiceMessageBody: a voice clip and its length in seconds. */
public class EMVoiceMessageBody extends EMMessageBody {
    private int length;

    /**
     * Always 0 here; the SDK gives the clip's recorded length.
     */
    public int getLength() {
        return length;
    }

    @Override
    public String toString() {
        return "[语音] " + length + "\"";
    }
}
