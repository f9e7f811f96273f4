package com.symero.planyourgramScheduler.framework.google;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable value holder for one signed-in account. Every field may be null, and equals and
 * hashCode handle that.
 */
public final class GoogleAccountData {
    public final String email;
    public final String firstName;
    public final String lastName;
    public final String userId;
    public final String idToken;

    public GoogleAccountData(String str, String str2, String str3, String str4, String str5) {
        this.email = str;
        this.firstName = str2;
        this.lastName = str3;
        this.userId = str4;
        this.idToken = str5;
    }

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
     * Two instances are equal only when all five fields match pairwise, in the same order hashCode
     * combines them.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoogleAccountData)) {
            return false;
        }
        GoogleAccountData googleAccountData = (GoogleAccountData) obj;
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
     * This is the usual 31-multiplier fold, with a null field counting as 0. For example, all
     * fields null gives 0.
     */
    public final int hashCode() {
        String str = this.email;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.firstName;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.lastName;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.userId;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.idToken;
        return hashCode4 + (str5 != null ? str5.hashCode() : 0);
    }
}
