/*
 * Stand-in for com.instabug.chat.model.c$b, the bug-report SDK's chat message types (its chats are not in the
 * build): the kinds app.chat2.ChatMessage carries and the chat's message list shows.
 */
package com.instabug.chat.model;

public enum c$b {
    MESSAGE,
    IMAGE,
    AUDIO,
    VIDEO
}
