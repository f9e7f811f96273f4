/*
 * Stand-in for com.instabug.chat.model.Conversation (in neither the tree's copy nor, as used, the served SDK),
 * the bug-report SDK's chat as its chats list shows it: its id, the other participant's name (none until one has
 * answered), its last message's text and time, and how many of its messages are unread; ordered by that time.
 */
package com.instabug.chat.model;

import java.util.Comparator;

public class Conversation {
    private final String id;
    private final String name;
    private final String lastMessageText;
    private final long lastMessageTime;
    private final int unreadCount;

    public Conversation(String id, String name, String lastMessageText, long lastMessageTime, int unreadCount) {
        this.id = id;
        this.name = name;
        this.lastMessageText = lastMessageText;
        this.lastMessageTime = lastMessageTime;
        this.unreadCount = unreadCount;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLastMessageText() {
        return lastMessageText;
    }

    /** Milliseconds since the epoch. */
    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    /** Older conversations first, by their last message's time. */
    public static class DateComparator implements Comparator<Conversation> {
        @Override
        public int compare(Conversation first, Conversation second) {
            return Long.compare(first.getLastMessageTime(), second.getLastMessageTime());
        }
    }
}
