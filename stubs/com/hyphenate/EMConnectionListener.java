package com.hyphenate;

/* Stand-in for the Hyphenate chat SDK's com.hyphenate.EMConnectionListener: connection state of the local chat client. */
public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
