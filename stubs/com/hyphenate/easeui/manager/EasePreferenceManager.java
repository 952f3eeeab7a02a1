package com.hyphenate.easeui.manager;

import android.content.Context;
import android.content.SharedPreferences;

/* Stand-in for EaseIMKit's EasePreferenceManager: keeps unsent drafts per conversation in SharedPreferences. */
public class EasePreferenceManager {
    private static final EasePreferenceManager INSTANCE = new EasePreferenceManager();
    private static final String PREFS = "ease_unsend_msg";
    private Context context;

    public static EasePreferenceManager getInstance() {
        return INSTANCE;
    }

    /** Called by EaseIM.init and by the chat fragment when it attaches. */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void saveUnSendMsgInfo(String conversationId, String content) {
        SharedPreferences prefs = prefs();
        if (prefs != null && conversationId != null) {
            prefs.edit().putString(conversationId, content).apply();
        }
    }

    public String getUnSendMsgInfo(String conversationId) {
        SharedPreferences prefs = prefs();
        if (prefs == null || conversationId == null) {
            return "";
        }
        return prefs.getString(conversationId, "");
    }

    private SharedPreferences prefs() {
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
