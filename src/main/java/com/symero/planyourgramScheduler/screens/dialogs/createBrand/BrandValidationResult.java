/*
 * Holds the two possible errors of the brand form, each as a nullable string resource id, where
 * null means that field has no error. copy$default replaces fields selectively, and validateForm
 * in CreateBrandViewModelImpl uses it to build the result step by step.
 */
package com.symero.planyourgramScheduler.screens.dialogs.createBrand;

import kotlin.jvm.internal.Intrinsics;

// Data classes
public final class BrandValidationResult {

    public final Integer nameErrorRes;

    public final Integer industryErrorRes;

    public BrandValidationResult(Integer nameErrorRes, Integer industryErrorRes) {
        this.nameErrorRes = nameErrorRes;
        this.industryErrorRes = industryErrorRes;
    }

    /**
     * Mask bit 1 keeps the old nameErrorRes and bit 2 keeps the old industryErrorRes. With mask 2,
     * a result of (null, X) and a name error N, the copy is (N, X).
     */
    public static BrandValidationResult copy$default(BrandValidationResult result, Integer nameError, Integer industryError, int mask) {
        Integer newNameErrorRes = (mask & 1) != 0 ? result.nameErrorRes : nameError;
        Integer newIndustryErrorRes = (mask & 2) != 0 ? result.industryErrorRes : industryError;

        return new BrandValidationResult(newNameErrorRes, newIndustryErrorRes);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Labelled ErrorFieldData.
        builder.append("ErrorFieldData(nameErrorRes=");
        builder.append(nameErrorRes);
        builder.append(", industryErrorRes=");
        return builder.append(industryErrorRes).append(')').toString();
    }

    /**
     * A null field adds 0: (name hash or 0) * 31 + (industry hash or 0).
     */
    @Override
    public int hashCode()  {
        int hash = (nameErrorRes == null ? 0 : nameErrorRes.hashCode()) * 31;
        Integer industryErrorRes = this.industryErrorRes;
        return hash + (industryErrorRes != null ? industryErrorRes.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) return true;

        if (!(obj instanceof BrandValidationResult)) return false;

       BrandValidationResult other = (BrandValidationResult) obj;
        if (!Intrinsics.areEqual(nameErrorRes, other.nameErrorRes)) return false;

        return Intrinsics.areEqual(industryErrorRes, other.industryErrorRes);
    }

}
