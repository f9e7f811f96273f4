/*
 * Immutable holder for five nullable strings, handed to GoogleSignInCallback.loginWithGoogle.
 * Equality, hashing and text form all cover the same five fields in the same order, so two
 * instances are interchangeable exactly when every field matches.
 */
package com.symero.planyourgramScheduler.framework.google;

import kotlin.jvm.internal.Intrinsics;

public final class GoogleAccountData {
    public final String email;
    public final String firstName;
    public final String lastName;
    public final String userId;
    public final String idToken;

    public GoogleAccountData(String email, String firstName, String lastName, String userId, String idToken) {
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.userId = userId;
        this.idToken = idToken;
    }

    /**
     * Output starts with "GoogleData(" rather than the class name and lists all five fields,
     * idToken included, as comma-separated name=value pairs.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("GoogleData(email=");
        sb.append(this.email);
        sb.append(", firstName=");
        sb.append(this.firstName);
        sb.append(", lastName=");
        sb.append(this.lastName);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", idToken=");
        return sb.append(this.idToken).append(')').toString();
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a field null on
     * both sides matches; the first differing field returns false.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GoogleAccountData)) {
            return false;
        }
        GoogleAccountData googleAccountData = (GoogleAccountData) other;
        if (!Intrinsics.areEqual(this.email, googleAccountData.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, googleAccountData.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, googleAccountData.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, googleAccountData.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idToken, googleAccountData.idToken)) {
            return false;
        }
        return true;
    }

    /**
     * Each field's hash (0 for null) is added, and the running total is multiplied by 31 before
     * the next field is added. For example, email "a" (hash 97) with the rest null gives
     * 97*31*31*31*31 = 89581537; int overflow wraps.
     */
    public final int hashCode() {
        String emailValue = this.email;
        int hashCode = (emailValue == null ? 0 : emailValue.hashCode()) * 31;
        String firstNameValue = this.firstName;
        int hashCode2 = (hashCode + (firstNameValue == null ? 0 : firstNameValue.hashCode())) * 31;
        String lastNameValue = this.lastName;
        int hashCode3 = (hashCode2 + (lastNameValue == null ? 0 : lastNameValue.hashCode())) * 31;
        String userIdValue = this.userId;
        int hashCode4 = (hashCode3 + (userIdValue == null ? 0 : userIdValue.hashCode())) * 31;
        String idTokenValue = this.idToken;
        return hashCode4 + (idTokenValue != null ? idTokenValue.hashCode() : 0);
    }
}
