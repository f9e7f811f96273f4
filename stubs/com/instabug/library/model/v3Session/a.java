/*
 * Stand-in for com.instabug.library.model.v3Session.a (in no file), a session of the bug-report SDK's session
 * tracking: its id.
 */
package com.instabug.library.model.v3Session;

public final class a {
    public final String id;

    public a(String id) {
        this.id = id;
    }
}
