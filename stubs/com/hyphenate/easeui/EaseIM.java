package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseAvatarOptions;
import com.hyphenate.easeui.manager.EaseChatPresenter;
import com.hyphenate.easeui.manager.EasePreferenceManager;
import com.hyphenate.easeui.provider.EaseSettingsProvider;
import com.hyphenate.easeui.provider.EaseUserProfileProvider;

/* Stand-in for EaseIMKit's EaseIM: sets up the local chat client and keeps the app's providers. */
public class EaseIM {
    private static final EaseIM INSTANCE = new EaseIM();
    private EaseSettingsProvider settingsProvider;
    private EaseAvatarOptions avatarOptions;
    private EaseUserProfileProvider userProvider;

    public static EaseIM getInstance() {
        return INSTANCE;
    }

    /**
     * The kit's init returns false outside the main process, but this one always returns true
     * after setting up the client and preferences.
     */
    public boolean init(Context context, EMOptions options) {
        Context app = context.getApplicationContext();
        EMClient.getInstance().init(app, options);
        EasePreferenceManager.getInstance().init(app);
        return true;
    }

    /** The app runs in one process here. */
    public boolean isMainProcess(Context context) {
        return true;
    }

    public void setSettingsProvider(EaseSettingsProvider provider) {
        this.settingsProvider = provider;
    }

    /** The presenter hears every incoming message. */
    public void addChatPresenter(EaseChatPresenter presenter) {
        EMClient.getInstance().chatManager().addMessageListener(presenter);
    }

    public void setAvatarOptions(EaseAvatarOptions options) {
        this.avatarOptions = options;
    }

    public void setUserProvider(EaseUserProfileProvider provider) {
        this.userProvider = provider;
    }

    public EaseUserProfileProvider getUserProvider() {
        return userProvider;
    }
}
