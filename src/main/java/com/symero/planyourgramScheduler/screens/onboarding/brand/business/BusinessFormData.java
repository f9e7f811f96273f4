/*
 * Immutable snapshot of the business brand form: two integer ids, the brand name, an optional
 * industry pair and the team-members text. copy$default builds an edited copy, taking each field
 * whose mask bit is set from the existing instance and the rest from its arguments. equals,
 * hashCode and toString all work over all five fields.
 */
package com.symero.planyourgramScheduler.screens.onboarding.brand.business;

import androidx.compose.animation.i_2;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class BusinessFormData {
    public final int businessId;
    public final int brandId;
    public final String brandName;
    public final Pair selectedIndustry;
    public final String selectedTeamMembers;

    public BusinessFormData(int businessId, int brandId, String brandName, Pair selectedIndustry, String selectedTeamMembers) {
        // brandName and selectedTeamMembers must be non-null, while selectedIndustry may be null.
        // equals and hashCode both handle a null industry.
        Intrinsics.checkNotNullParameter(brandName, "brandName");
        Intrinsics.checkNotNullParameter(selectedTeamMembers, "selectedTeamMembers");
        this.businessId = businessId;
        this.brandId = brandId;
        this.brandName = brandName;
        this.selectedIndustry = selectedIndustry;
        this.selectedTeamMembers = selectedTeamMembers;
    }

    /**
     * Mask bits 1, 2, 4, 8 and 16 map to businessId, brandId, brandName, selectedIndustry and
     * selectedTeamMembers. For example, mask 12 keeps brandName and selectedIndustry from the
     * original and uses the passed businessId, brandId and selectedTeamMembers.
     */
    public static BusinessFormData copy$default(BusinessFormData businessFormData, int businessId, int brandId, String brandName, Pair selectedIndustry, String selectedTeamMembers, int mask) {
        if ((mask & 1) != 0) {
            businessId = businessFormData.businessId;
        }
        if ((mask & 2) != 0) {
            brandId = businessFormData.brandId;
        }
        if ((mask & 4) != 0) {
            brandName = businessFormData.brandName;
        }
        if ((mask & 8) != 0) {
            selectedIndustry = businessFormData.selectedIndustry;
        }
        if ((mask & 16) != 0) {
            selectedTeamMembers = businessFormData.selectedTeamMembers;
        }

        // Throws a NullPointerException if the source instance is null, before the null checks on
        // the chosen values run.
        businessFormData.getClass();
        Intrinsics.checkNotNullParameter(brandName, "brandName");
        Intrinsics.checkNotNullParameter(selectedTeamMembers, "selectedTeamMembers");
        return new BusinessFormData(businessId, brandId, brandName, selectedIndustry, selectedTeamMembers);
    }

    @Override
    public final int hashCode() {
        int a = i_2.b(this.brandId, Integer.hashCode(this.businessId) * 31, 31);
        int f = i_2.f(this.brandName, a, 31);
        Pair pair = this.selectedIndustry;
        // A null industry adds 0 to the sum. selectedTeamMembers is added last, with no further
        // multiply after it.
        return this.selectedTeamMembers.hashCode() + ((f + (pair == null ? 0 : pair.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Data(businessId=");
        sb.append(this.businessId);
        sb.append(", brandId=");
        sb.append(this.brandId);
        sb.append(", brandName=");
        sb.append(this.brandName);
        sb.append(", selectedIndustry=");
        sb.append(this.selectedIndustry);
        sb.append(", selectedTeamMembers=");
        return sb.append(this.selectedTeamMembers).append(')').toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BusinessFormData)) {
            return false;
        }

        BusinessFormData other = (BusinessFormData) o;
        if (this.businessId != other.businessId) {
            return false;
        }
        if (this.brandId != other.brandId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.brandName, other.brandName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedIndustry, other.selectedIndustry)) {
            return false;
        }
        return Intrinsics.areEqual(this.selectedTeamMembers, other.selectedTeamMembers);
    }
}
