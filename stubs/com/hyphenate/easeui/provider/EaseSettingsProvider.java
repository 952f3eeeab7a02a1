package com.hyphenate.easeui.provider;

import com.hyphenate.chat.EMMessage;

/* Stand-in for EaseIMKit's EaseSettingsProvider: the app's notification settings for messages. */
public interface EaseSettingsProvider {
    boolean isMsgNotifyAllowed(EMMessage message);

    boolean isMsgSoundAllowed(EMMessage message);

    boolean isMsgVibrateAllowed(EMMessage message);

    boolean isSpeakerOpened();
}
