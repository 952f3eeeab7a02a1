package com.hyphenate.easeui.provider;

import com.hyphenate.easeui.domain.EaseUser;

/* Stand-in for EaseIMKit's EaseUserProfileProvider: the app tells name and avatar of an account. */
public interface EaseUserProfileProvider {
    EaseUser getUser(String username);
}
