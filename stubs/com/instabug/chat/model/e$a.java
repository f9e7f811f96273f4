/*
 * Stand-in for com.instabug.chat.model.e$a, the bug-report SDK's chat message action types (its chats are not
 * in the build): app.chat2.ChatButtonAction reads "button" as BUTTON, anything else as NOT_AVAILABLE, and writes the
 * type back by its text.
 */
package com.instabug.chat.model;

public enum e$a {
    BUTTON("button"),
    NOT_AVAILABLE("not_available");

    private final String text;

    e$a(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
