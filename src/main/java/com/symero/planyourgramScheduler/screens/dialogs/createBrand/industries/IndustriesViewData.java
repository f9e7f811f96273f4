/*
 * Immutable state for the industries screen: current page, selected industry id, loaded
 * industries, business id and search query. Updates go through copy, which builds a new instance
 * and uses a bit mask to keep chosen fields from the old one, so a caller can change one field
 * without restating the rest. Equality and hashing cover all five fields, and a null selection or
 * null query equals another null.
 */
package com.symero.planyourgramScheduler.screens.dialogs.createBrand.industries;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class IndustriesViewData {
        public final Integer selectedIndustryId;
        public final int currentPage;
        public final List cachedIndustries;
        public final int businessId;
        public final String query;

    /**
     * The constructor takes currentPage first and then selectedIndustryId, which differs from the
     * field order. Only the industries list must be non-null.
     */
    public IndustriesViewData(int currentPage, Integer selectedIndustryId,
                              List cashedIndustries,
                              int businessId, String query) {
            Intrinsics.checkNotNullParameter(cashedIndustries, "cashedIndustries");
            this.currentPage = currentPage;
            this.selectedIndustryId = selectedIndustryId;
            this.cachedIndustries = cashedIndustries;
            this.businessId = businessId;
            this.query = query;
        }

    // Each bit set in mask takes that field from data instead of the argument.
    public static IndustriesViewData copy(IndustriesViewData data, int currentPage, Integer selectedIndustryId,
                                   List cashedIndustries,
                                   int businessId, String query, int mask) {
            // Bits are 1 currentPage, 2 selectedIndustryId, 4 list, 8 businessId and 16 query. For
            // example, mask 15 keeps the first four fields from data and takes only query from the
            // argument, so setting a new search term changes nothing else.
            if ((mask & 1) != 0) currentPage = data.currentPage;
            if ((mask & 2) != 0) selectedIndustryId = data.selectedIndustryId;
            if ((mask & 4) != 0) cashedIndustries = data.cachedIndustries;
            if ((mask & 8) != 0) businessId = data.businessId;
            if ((mask & 16) != 0) query = data.query;

            return new IndustriesViewData(currentPage, selectedIndustryId, cashedIndustries, businessId, query);
        }

    @Override
        public int hashCode() {
            int result = Integer.hashCode(currentPage);
            // A null selection or a null query contributes 0.
            result = result * 31 + (selectedIndustryId == null ? 0 : selectedIndustryId.hashCode());
            result = result * 31 + cachedIndustries.hashCode();
            result = result * 31 + Integer.hashCode(businessId);
            result = result * 31 + (query != null ? query.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "ViewData(currentPage=" + currentPage + ", selectedIndustryId=" + selectedIndustryId +
                    ", cashedIndustries=" + cachedIndustries + ", businessId=" + businessId +
                    ", query=" + query + ')';
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof IndustriesViewData)) return false;
            IndustriesViewData data = (IndustriesViewData) other;
            if (currentPage != data.currentPage) return false;
            if (!Intrinsics.areEqual(selectedIndustryId, data.selectedIndustryId)) return false;
            if (!Intrinsics.areEqual(cachedIndustries, data.cachedIndustries)) return false;
            if (businessId != data.businessId) return false;
            if (!Intrinsics.areEqual(query, data.query)) return false;
            return true;
        }
    }
