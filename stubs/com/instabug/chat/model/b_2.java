/*
 * Stand-in for com.instabug.chat.model.b_2, the bug-report SDK's chat under its merged name (its chats, their
 * store and server are not in the build): a chat and its id, by which app.mapping.ChatIdMapper keys it.
 */
package com.instabug.chat.model;

public class b_2 {
    public String id;

    public String getId() {
        return id;
    }
}
