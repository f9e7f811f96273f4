/*
 * Stand-in for com.instabug.chat.model.c$a, where a chat message of the bug-report SDK comes from (its chats
 * are not in the build): the source app.chat2.ChatMessage keeps.
 */
package com.instabug.chat.model;

public enum c$a {
}
