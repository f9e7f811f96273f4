/*
 * Value object holding optional string-resource ids for the personal form's brand-name and
 * industry errors, with equality, hashing and text output covering both fields.
 */
package com.symero.planyourgramScheduler.screens.onboarding.brand.personal;

import kotlin.jvm.internal.Intrinsics;

public final class PersonalErrorFieldData {
    public final Integer industryErrorRes;
    public final Integer nameErrorRes;

    /**
     * Arguments come name first, then industry, which is the opposite of the field declaration
     * order. Passing them swapped would silently exchange the two errors.
     */
    public PersonalErrorFieldData(Integer nameErrorRes, Integer industryErrorRes) {
        this.nameErrorRes = nameErrorRes;
        this.industryErrorRes = industryErrorRes;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ErrorFieldData(nameErrorRes=");
        sb.append(this.nameErrorRes);
        sb.append(", industryErrorRes=");
        return sb.append(this.industryErrorRes).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PersonalErrorFieldData)) {
            return false;
        }

        PersonalErrorFieldData otherData = (PersonalErrorFieldData) other;
        if (!Intrinsics.areEqual(this.nameErrorRes, otherData.nameErrorRes)) {
            return false;
        }

        return Intrinsics.areEqual(this.industryErrorRes, otherData.industryErrorRes);
    }

    @Override
    public final int hashCode() {
        Integer nameError = this.nameErrorRes;
        int nameHash = (nameError == null ? 0 : nameError.hashCode()) * 31;
        Integer industryError = this.industryErrorRes;
        // Computed as nameHash * 31 + industryHash, with a null counted as 0. For example, name
        // null and industry 5 gives 0 * 31 + 5 = 5.
        return nameHash + (industryError != null ? industryError.hashCode() : 0);
    }
}
