package com.hyphenate.chat;

/* Stand-in for the Hyphenate chat SDK's EMMessageBody: a message's content; toString gives the summary shown in the chat. */
public abstract class EMMessageBody {
}
