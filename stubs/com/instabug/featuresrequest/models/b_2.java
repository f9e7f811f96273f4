/*
 * Stand-in for com.instabug.featuresrequest.models.b_2 (P20), the bug-report SDK's feature request under its merged
 * name (its feature requests screens and server are not in the build): its vote states (b_3), which
 * featurerequest.VoteTypeMapping maps to switch cases.
 */
package com.instabug.featuresrequest.models;

public class b_2 {

    /** A feature request's vote state for this user. */
    public enum b_3 {
        USER_VOTED_UP,
        USER_UN_VOTED
    }
}
