/*
 * Carries an optional Integer error value for the name field and for the email field, with null
 * meaning no error. The object is immutable, so an error is set by building a copy through
 * copy$default, usually starting from the empty no-argument instance. equals and hashCode cover
 * both fields, with null as a value of its own.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.overview;

import kotlin.jvm.internal.Intrinsics;
public final class FieldErrorPersonalInfoData {
    public final Integer emailErrorRes;
    public final Integer nameErrorRes;

    /** No field in error yet; the Kotlin callers start from this and copy each error in. */
    public FieldErrorPersonalInfoData() {
        this(null, null);
    }

    /**
     * Name comes first in the argument order, even though email is declared first among the
     * fields. Callers must pass name and then email.
     */
    public FieldErrorPersonalInfoData(Integer nameErrorRes, Integer emailErrorRes) {
        this.nameErrorRes = nameErrorRes;
        this.emailErrorRes = emailErrorRes;
    }

    // Each set bit in mask takes that field from source instead of the given value.
    public static FieldErrorPersonalInfoData copy$default(FieldErrorPersonalInfoData source, Integer nameErrorRes, Integer emailErrorRes, int mask) {
        // Bit 1 takes the name from source and bit 2 takes the email. With mask 2 the given name
        // is kept and the email is copied. With mask 3 the result is a plain copy of source.
        if ((mask & 1) != 0) {
            nameErrorRes = source.nameErrorRes;
        }
        if ((mask & 2) != 0) {
            emailErrorRes = source.emailErrorRes;
        }
        return new FieldErrorPersonalInfoData(nameErrorRes, emailErrorRes);
    }

    @Override
    public final String toString() {
        return new StringBuilder("FieldErrorPersonalInfoData(nameErrorRes=").append(this.nameErrorRes)
                .append(", emailErrorRes=").append(this.emailErrorRes).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldErrorPersonalInfoData)) {
            return false;
        }
        FieldErrorPersonalInfoData other = (FieldErrorPersonalInfoData) obj;
        // Both fields must match under Intrinsics.areEqual, so null equals only null.
        if (!Intrinsics.areEqual(this.nameErrorRes, other.nameErrorRes) || !Intrinsics.areEqual(this.emailErrorRes, other.emailErrorRes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer nameRes = this.nameErrorRes;
        int emailHash = 0;
        // The hash is name * 31 + email, with a null counting as 0. For example, name 5 and email
        // 7 give 155 + 7 = 162.
        int nameHash = (nameRes == null ? 0 : nameRes.hashCode()) * 31;
        Integer emailRes = this.emailErrorRes;
        if (emailRes != null) {
            emailHash = emailRes.hashCode();
        }
        return nameHash + emailHash;
    }
}
