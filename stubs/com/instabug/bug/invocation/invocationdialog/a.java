/*
 * Stand-in for R8's merged name com.instabug.bug.invocation.invocationdialog.a (in no file), the bug-report
 * SDK's chats option of its prompt (a plugin option of order -1), shown as an icon at the title: its count of
 * unread messages.
 */
package com.instabug.bug.invocation.invocationdialog;

public class a extends i_2 {
    /** The count of unread messages. */
    public int a() {
        return notificationCount;
    }
}
