/*
 * Carries an optional Integer error value for each of the three password fields (old, new and
 * confirm), with null meaning that field has no error. The fields are final, so a change is made
 * by building a new object, usually through copy$default starting from the no-argument instance.
 * equals and hashCode both look at all three values and treat null as a value of its own. Two
 * objects holding the same errors are therefore equal and hash alike.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.overview;

import kotlin.jvm.internal.Intrinsics;
public final class FieldErrorPasswordData {
    public final Integer oldPasswordErrorRes;
    public final Integer newPasswordErrorRes;
    public final Integer confirmPasswordErrorRes;

    /** No field in error yet; the Kotlin callers start from this and copy each error in. */
    public FieldErrorPasswordData() {
        this(null, null, null);
    }

    public FieldErrorPasswordData(Integer oldPasswordErrorRes, Integer newPasswordErrorRes, Integer confirmPasswordErrorRes) {
        this.oldPasswordErrorRes = oldPasswordErrorRes;
        this.newPasswordErrorRes = newPasswordErrorRes;
        this.confirmPasswordErrorRes = confirmPasswordErrorRes;
    }

    // Each set bit in mask takes that field from source instead of the given value.
    public static FieldErrorPasswordData copy$default(FieldErrorPasswordData source, Integer oldPasswordErrorRes, Integer newPasswordErrorRes, Integer confirmPasswordErrorRes, int mask) {
        // Source is read only for the bits that are set. With mask 5 (bits 1 and 4), old and
        // confirm come from source and the given new value is kept. With mask 0 every given value
        // is used and source is never touched.
        if ((mask & 1) != 0) {
            oldPasswordErrorRes = source.oldPasswordErrorRes;
        }
        if ((mask & 2) != 0) {
            newPasswordErrorRes = source.newPasswordErrorRes;
        }
        if ((mask & 4) != 0) {
            confirmPasswordErrorRes = source.confirmPasswordErrorRes;
        }
        return new FieldErrorPasswordData(oldPasswordErrorRes, newPasswordErrorRes, confirmPasswordErrorRes);
    }

    @Override
    public final String toString() {
        return new StringBuilder("FieldErrorPasswordData(oldPasswordErrorRes=").append(this.oldPasswordErrorRes)
                .append(", newPasswordErrorRes=").append(this.newPasswordErrorRes).append(", confirmPasswordErrorRes=")
                .append(this.confirmPasswordErrorRes).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldErrorPasswordData)) {
            return false;
        }
        FieldErrorPasswordData other = (FieldErrorPasswordData) obj;
        // Intrinsics.areEqual counts two nulls as equal and a null against a number as unequal. A
        // difference in any one of the three fields makes the objects unequal.
        if (!Intrinsics.areEqual(this.oldPasswordErrorRes, other.oldPasswordErrorRes) || !Intrinsics.areEqual(this.newPasswordErrorRes, other.newPasswordErrorRes) || !Intrinsics.areEqual(this.confirmPasswordErrorRes, other.confirmPasswordErrorRes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer oldRes = this.oldPasswordErrorRes;
        int confirmHash = 0;
        // The hash is ((old * 31) + new) * 31 + confirm, where each null counts as 0 and an
        // Integer hashes to its own value. For example, 1, 2, 3 gives (31 + 2) * 31 + 3 = 1026,
        // and all nulls give 0.
        int oldHash = (oldRes == null ? 0 : oldRes.hashCode()) * 31;
        Integer newRes = this.newPasswordErrorRes;
        int newHash = (oldHash + (newRes == null ? 0 : newRes.hashCode())) * 31;
        Integer confirmRes = this.confirmPasswordErrorRes;
        if (confirmRes != null) {
            confirmHash = confirmRes.hashCode();
        }
        return newHash + confirmHash;
    }
}
