/*
 * Immutable snapshot of the create-brand form: the brand name, the selected industry as a Pair,
 * and the team members text. copy$default builds an altered copy from a bit mask, and equals and
 * hashCode cover all three fields. CreateBrandViewModelImpl keeps one of these as formState and
 * validates it.
 */
package com.symero.planyourgramScheduler.screens.dialogs.createBrand;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class BrandFormState {
    /**
     * Null until an industry is chosen; validateForm in CreateBrandViewModelImpl reports the
     * industry error when it is null.
     */
    public final Pair selectedIndustry;

    /**
     * brandName and selectedTeamMembers must be non-null, while selectedIndustry may be null.
     */
    public BrandFormState(String brandName, Pair selectedIndustry, String selectedTeamMembers) {
        Intrinsics.checkNotNullParameter(brandName, "brandName");
        Intrinsics.checkNotNullParameter(selectedTeamMembers, "selectedTeamMembers");

        this.brandName = brandName;
        this.selectedIndustry = selectedIndustry;
        this.selectedTeamMembers = selectedTeamMembers;
    }

    /**
     * Each set mask bit keeps the old field and ignores the matching argument: bit 1 for
     * brandName, bit 2 for selectedIndustry and bit 4 for selectedTeamMembers. For example, mask 6
     * with the name "Acme" gives a state named Acme that keeps the old industry and team members.
     * A null name or members argument whose bit is clear fails the null check.
     */
    public static BrandFormState copy$default(BrandFormState state, String name, Pair industry, String members, int mask) {
        String newBrandName = (mask & 1) != 0 ? state.brandName : name;
        Pair newIndustry = (mask & 2) != 0 ? state.selectedIndustry : industry;
        String newTeamMembers = (mask & 4) != 0 ? state.selectedTeamMembers : members;

        Intrinsics.checkNotNullParameter(newBrandName, "brandName");
        Intrinsics.checkNotNullParameter(newTeamMembers, "selectedTeamMembers");

        return new BrandFormState(newBrandName, newIndustry, newTeamMembers);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Labelled ViewData rather than the class name.
        builder.append("ViewData(brandName=");
        builder.append(brandName);
        builder.append(", selectedIndustry=");
        builder.append(selectedIndustry);
        builder.append(", selectedTeamMembers=");
        return builder.append(selectedTeamMembers).append(')').toString();
    }

    /**
     * Computed as (brandName hash * 31 + industry hash, or 0 for null) * 31 + the team members
     * hash.
     */
    @Override
    public int hashCode()  {
        int hashCode = (brandName.hashCode() + 0) * 31;
        Pair pair = selectedIndustry;
        int industryHash = 0 + (pair == null ? 0 : pair.hashCode());
        return selectedTeamMembers.hashCode() + (hashCode + industryHash) * 31;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof BrandFormState)) return false;

        BrandFormState other = (BrandFormState) obj;
        if (!Intrinsics.areEqual(brandName, other.brandName)) return false;

        // Compared null-safely, so two forms with no industry can still be equal.
        if (!Intrinsics.areEqual(selectedIndustry, other.selectedIndustry)) return false;

        return Intrinsics.areEqual(selectedTeamMembers, other.selectedTeamMembers);
    }

    public final String brandName;
    public final String selectedTeamMembers;
}
