/*
 * Stand-in for R8's merged name com.instabug.bug.model.a (P19; in no file): the bug-report SDK's report, as its
 * storage (app.bug.storage.BugStorage) keeps it: its id, the message typed and its type ("bug", "feedback").
 */
package com.instabug.bug.model;

public final class a {
    public final String id;
    public final String message;
    public final String type;

    public a(String id, String message, String type) {
        this.id = id;
        this.message = message;
        this.type = type;
    }
}
