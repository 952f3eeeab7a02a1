package com.hyphenate.chat;

/* Stand-in for the Hyphenate chat SDK's EMOptions: the chat client's settings, kept as given. */
public class EMOptions {
    private String appKey = "";
    /**
     * Unlike the SDK's options, these flags are only stored, and nothing here reads them.
     */
    private boolean acceptInvitationAlways;
    private boolean requireAck;
    private boolean requireDeliveryAck;
    private boolean fpaEnable;
    private boolean enableStatistics;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAcceptInvitationAlways(boolean value) {
        acceptInvitationAlways = value;
    }

    public void setRequireAck(boolean value) {
        requireAck = value;
    }

    public void setRequireDeliveryAck(boolean value) {
        requireDeliveryAck = value;
    }

    public void setFpaEnable(boolean value) {
        fpaEnable = value;
    }

    public void setEnableStatistics(boolean value) {
        enableStatistics = value;
    }
}
