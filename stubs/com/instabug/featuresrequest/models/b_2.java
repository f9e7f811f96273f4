/*
 * Stand-in for com.instabug.featuresrequest.models.b_2, the bug-report SDK's feature request under its merged
 * name (its feature requests screens and server are not in the build): its vote states (b_3), which
 * featurerequest.VoteTypeMapping maps to switch cases; what a new one is sent with (featurerequest/FeatureRequestService):
 * the push token (f), its text (h), the requester's e-mail (j) and name (k).
 */
package com.instabug.featuresrequest.models;

public class b_2 {
    public String pushToken;
    public String title;
    public String email;
    public String name;

    public String f() {
        return pushToken;
    }

    public String h() {
        return title;
    }

    public String j() {
        return email;
    }

    public String k() {
        return name;
    }

    /** A feature request's vote state for this user. */
    public enum b_3 {
        USER_VOTED_UP,
        USER_UN_VOTED
    }
}
