/*
 * Bundles four optional error values, one for each add-member field, into one immutable value;
 * AddMemberViewModel publishes it through getEvents. Any field may be null, and equality and
 * hashing treat null as a value of its own. The copy helper changes selected fields while keeping
 * the rest.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member;

import kotlin.jvm.internal.Intrinsics;

public final class FieldErrors {
    public final Integer nameErrorRes;
    public final Integer emailErrorRes;
    public final Integer roleErrorRes;
    public final Integer brandErrorRes;

    /**
     * No null checks here, unlike AddMemberFormData, since each of the four fields may be null.
     */
    public FieldErrors(Integer nameErrorRes, Integer emailErrorRes, Integer roleErrorRes, Integer brandErrorRes) {
        this.nameErrorRes = nameErrorRes;
        this.emailErrorRes = emailErrorRes;
        this.roleErrorRes = roleErrorRes;
        this.brandErrorRes = brandErrorRes;
    }

    // Each set bit of mask takes the matching value from fieldErrors instead of the argument.
    public static FieldErrors copy$default(FieldErrors fieldErrors, Integer nameErrorRes, Integer emailErrorRes, Integer roleErrorRes, Integer brandErrorRes, int mask) {
        // Bits 1, 2, 4 and 8 map to name, email, role and brand; e.g. mask 14 keeps email, role
        // and brand from fieldErrors and takes only the given name.
        if ((mask & 1) != 0) nameErrorRes = fieldErrors.nameErrorRes;
        if ((mask & 2) != 0) emailErrorRes = fieldErrors.emailErrorRes;
        if ((mask & 4) != 0) roleErrorRes = fieldErrors.roleErrorRes;
        if ((mask & 8) != 0) brandErrorRes = fieldErrors.brandErrorRes;
        return new FieldErrors(nameErrorRes, emailErrorRes, roleErrorRes, brandErrorRes);
    }

    public String toString() {
        return "FieldErrorData(nameErrorRes=" + this.nameErrorRes + ", emailErrorRes=" + this.emailErrorRes + ", roleErrorRes=" + this.roleErrorRes + ", brandErrorRes=" + this.brandErrorRes + ")";
    }

    public int hashCode() {
        Integer nameError = this.nameErrorRes;
        int brandHash = 0;
        // Null fields hash as 0, and the running sum is multiplied by 31 before each next field is
        // added; e.g. (1, null, null, null) gives ((1*31+0)*31+0)*31+0 = 29791, and all nulls give
        // 0.
        int result = (nameError == null ? 0 : Integer.hashCode(nameError.intValue())) * 31;
        Integer emailError = this.emailErrorRes;
        int result2 = (result + (emailError == null ? 0 : Integer.hashCode(emailError.intValue()))) * 31;
        Integer roleError = this.roleErrorRes;
        int result3 = (result2 + (roleError == null ? 0 : Integer.hashCode(roleError.intValue()))) * 31;
        Integer brandError = this.brandErrorRes;
        if (brandError != null) {
            brandHash = Integer.hashCode(brandError.intValue());
        }
        return result3 + brandHash;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FieldErrors)) {
            return false;
        }
        FieldErrors errors = (FieldErrors) other;
        // Intrinsics.areEqual treats two nulls as equal, so fields that are null on both sides
        // match.
        if (!Intrinsics.areEqual(this.nameErrorRes, errors.nameErrorRes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emailErrorRes, errors.emailErrorRes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.roleErrorRes, errors.roleErrorRes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.brandErrorRes, errors.brandErrorRes)) {
            return false;
        }
        return true;
    }
}
