package com.hyphenate.push;

/* Stand-in for the Hyphenate chat SDK's EMPushType: the push channel. Only the SDK's own channel exists here. */
public enum EMPushType {
    NORMAL
}
