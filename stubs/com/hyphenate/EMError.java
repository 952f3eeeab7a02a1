package com.hyphenate;

/* Stand-in for the Hyphenate chat SDK's com.hyphenate.EMError: error codes of the local chat client. */
public class EMError {
    public static final int USER_NOT_LOGIN = 201;
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;
    public static final int USER_REMOVED = 207;
    public static final int INVALID_USER_NAME = 101;
    public static final int MESSAGE_INVALID = 500;
}
