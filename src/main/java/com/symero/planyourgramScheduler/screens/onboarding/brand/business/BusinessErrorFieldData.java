/*
 * Value object carrying an optional string-resource id for a business brand-name error. It has
 * value equality, so two instances holding the same id, or both holding null, compare equal.
 */
package com.symero.planyourgramScheduler.screens.onboarding.brand.business;

import kotlin.jvm.internal.Intrinsics;

public final class BusinessErrorFieldData {
    public final Integer nameErrorRes;

    public BusinessErrorFieldData(Integer nameErrorRes) {
        this.nameErrorRes = nameErrorRes;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ErrorFieldData(nameErrorRes=").append(this.nameErrorRes).append(')').toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BusinessErrorFieldData)) {
            return false;
        }

        BusinessErrorFieldData other = (BusinessErrorFieldData) o;
        if (!Intrinsics.areEqual(this.nameErrorRes, other.nameErrorRes)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        Integer num = this.nameErrorRes;
        // A null id hashes to 0, which keeps hashCode consistent with equals treating two nulls as
        // equal.
        return num == null ? 0 : num.hashCode();
    }
}
