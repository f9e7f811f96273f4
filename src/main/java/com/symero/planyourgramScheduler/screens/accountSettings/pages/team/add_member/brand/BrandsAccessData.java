package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member.brand;

import java.util.List;

public final class BrandsAccessData {

    public final List brandsAccessModel;

    public BrandsAccessData(List brandsAccessModel) {
        // The list must not be null; an empty list is allowed.
        io.sentry.util.a.p(brandsAccessModel, "brandsAccessModel");
        this.brandsAccessModel = brandsAccessModel;
    }

    public String toString() {
        return "Data(brandsAccessModel=" + this.brandsAccessModel + ')';
    }

    public int hashCode() {
        // Hash and equality are those of the list, so two wrappers over equal lists are
        // interchangeable as keys.
        return this.brandsAccessModel.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrandsAccessData)) {
            return false;
        }
        return io.sentry.util.a.j(this.brandsAccessModel, ((BrandsAccessData) obj).brandsAccessModel);
    }
}
