/*
 * Immutable snapshot of the personal brand form: two integer ids, a required brand name, an
 * optional industry pair and required team-members text. copy$default produces edited copies under
 * the same mask rules as the business form data. equals treats two snapshots as alike only when
 * all five fields match, and hashCode combines all five.
 */
package com.symero.planyourgramScheduler.screens.onboarding.brand.personal;

import androidx.compose.animation.i_2;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PersonalFormData {
    public final int businessId;
    public final int brandId;
    public final String brandName;
    public final Pair selectedIndustry;
    public final String selectedTeamMembers;

    public PersonalFormData(int businessId, int brandId, String brandName, Pair selectedIndustry, String selectedTeamMembers) {
        // selectedIndustry is the only reference field allowed to be null. The two string fields
        // are checked here and again in copy$default.
        Intrinsics.checkNotNullParameter(brandName, "brandName");
        Intrinsics.checkNotNullParameter(selectedTeamMembers, "selectedTeamMembers");
        this.businessId = businessId;
        this.brandId = brandId;
        this.brandName = brandName;
        this.selectedIndustry = selectedIndustry;
        this.selectedTeamMembers = selectedTeamMembers;
    }

    /**
     * Each set mask bit (1 businessId, 2 brandId, 4 brandName, 8 selectedIndustry, 16
     * selectedTeamMembers) keeps that field from personalFormData and ignores the matching
     * argument. Mask 31 returns an equal copy, and mask 0 uses only the arguments.
     */
    public static PersonalFormData copy$default(PersonalFormData personalFormData, int businessId, int brandId, String brandName, Pair selectedIndustry, String selectedTeamMembers, int mask) {
        if ((mask & 1) != 0) {
            businessId = personalFormData.businessId;
        }
        if ((mask & 2) != 0) {
            brandId = personalFormData.brandId;
        }
        if ((mask & 4) != 0) {
            brandName = personalFormData.brandName;
        }
        if ((mask & 8) != 0) {
            selectedIndustry = personalFormData.selectedIndustry;
        }
        if ((mask & 16) != 0) {
            selectedTeamMembers = personalFormData.selectedTeamMembers;
        }

        // Fails with a NullPointerException when personalFormData is null.
        personalFormData.getClass();
        Intrinsics.checkNotNullParameter(brandName, "brandName");
        Intrinsics.checkNotNullParameter(selectedTeamMembers, "selectedTeamMembers");
        return new PersonalFormData(businessId, brandId, brandName, selectedIndustry, selectedTeamMembers);
    }

    @Override
    public final int hashCode() {
        int a = i_2.b(this.brandId, Integer.hashCode(this.businessId) * 31, 31);
        // The brand name's hash is added to the running value, and the sum is then multiplied by
        // 31.
        int f = (a + this.brandName.hashCode()) * 31;
        Pair pair = this.selectedIndustry;
        // Adds the industry hash (0 when null), multiplies by 31, then adds the team-members hash.
        // No multiply follows this last field.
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
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PersonalFormData)) {
            return false;
        }

        PersonalFormData personalFormData = (PersonalFormData) other;
        if (this.businessId != personalFormData.businessId) {
            return false;
        }
        if (this.brandId != personalFormData.brandId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.brandName, personalFormData.brandName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedIndustry, personalFormData.selectedIndustry)) {
            return false;
        }
        return Intrinsics.areEqual(this.selectedTeamMembers, personalFormData.selectedTeamMembers);
    }
}
