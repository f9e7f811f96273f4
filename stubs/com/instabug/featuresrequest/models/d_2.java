/*
 * Stand-in for com.instabug.featuresrequest.models.d_2 (in no file), R8's name of the bug-report SDK's new
 * comment on a feature request: the request's id (l), its text (e), when it was written, in seconds (a), and the
 * commenter's name (f) and e-mail (k).
 */
package com.instabug.featuresrequest.models;

import com.instabug.library.util.TimeUtils;

public final class d_2 {
    private final long featureRequestId;
    private final String body;
    private final long createdAt;
    private final String name;
    private final String email;

    public d_2(long featureRequestId, String body, String name, String email) {
        this.featureRequestId = featureRequestId;
        this.body = body;
        this.createdAt = TimeUtils.currentTimeMillis() / 1000L;
        this.name = name;
        this.email = email;
    }

    public long l() {
        return featureRequestId;
    }

    public String e() {
        return body;
    }

    public long a() {
        return createdAt;
    }

    public String f() {
        return name;
    }

    public String k() {
        return email;
    }
}
