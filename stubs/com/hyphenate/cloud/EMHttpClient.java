package com.hyphenate.cloud;

import android.util.Pair;

import com.hyphenate.exceptions.HyphenateException;

/*
 * Stand-in for the Hyphenate chat SDK's EMHttpClient (requests to the chat cloud with the user's token).
 * There is no chat cloud on this machine, so every request fails with a HyphenateException.
 */
public class EMHttpClient {
    public static final String GET = "GET";
    private static final EMHttpClient INSTANCE = new EMHttpClient();

    public static EMHttpClient getInstance() {
        return INSTANCE;
    }

    public Pair<Integer, String> sendRequestWithToken(String url, String body, String method) throws HyphenateException {
        throw new HyphenateException("no chat cloud on this machine: " + method + " " + url);
    }
}
