package com.hyphenate.push;

/* Stand-in for the Hyphenate chat SDK's EMPushConfig (push settings); this machine has no push service. */
public class EMPushConfig {
}
