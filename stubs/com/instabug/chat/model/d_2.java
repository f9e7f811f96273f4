/*
 * Stand-in for com.instabug.chat.model.d_2, the bug-report SDK's chat under its merged name (its chats, their
 * store and server are not in the build): a chat and its title (b(), null when it has none), which
 * app.chat.ChatTitleProvider reads.
 */
package com.instabug.chat.model;

public class d_2 {
    public String title;

    public String b() {
        return title;
    }
}
