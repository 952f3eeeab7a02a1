package com.hyphenate.exceptions;

/* Stand-in for the Hyphenate chat SDK's HyphenateException. */
public class HyphenateException extends Exception {
    public HyphenateException(String message) {
        super(message);
    }
}
