/*
 * Wraps one non-null list of brand access entries as a value whose equality and hash come straight
 * from the list, so two wrappers of lists with equal contents are equal.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member.brand;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BrandsAccessData {

    public final List brandsAccessModel;

    public BrandsAccessData(List brandsAccessModel) {
        // Rejecting null here lets hashCode and toString use the list without a null check.
        Intrinsics.checkNotNullParameter(brandsAccessModel, "brandsAccessModel");
        this.brandsAccessModel = brandsAccessModel;
    }

    public String toString() {
        return "Data(brandsAccessModel=" + this.brandsAccessModel + ')';
    }

    public int hashCode() {
        return this.brandsAccessModel.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BrandsAccessData)) {
            return false;
        }
        return Intrinsics.areEqual(this.brandsAccessModel, ((BrandsAccessData) other).brandsAccessModel);
    }
}
