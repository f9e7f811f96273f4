/*
 * A snapshot of the product tagging screen, kept in final fields. It records the media and account
 * being tagged, the search query, the catalog and paging token, a limit, a cache of searched
 * products, and several lists of selected tags and opened categories. New states come from copy,
 * where a bit mask picks which fields are carried over from the old state, so one call can change
 * a few fields and keep the rest. equals, hashCode and toString all walk the same twelve fields in
 * constructor order.
 */
package com.symero.planyourgramScheduler.screens.tagging.product;

import androidx.compose.animation.i_2;
import com.symero.planyourgramScheduler.data.model.instagram.InstagramProductResponse;
import com.symero.planyourgramScheduler.screens.tagging.shared.model.ProductTagItem;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class ProductState {

    /**
     * The no-argument constructor makes this insertion-ordered, but equals compares it as a set,
     * so element order never affects equality.
     */
    public final Set<InstagramProductResponse> cashedSearchProducts;

    /**
     * The constructor rejects null for this field and for each of the other five collections.
     */
    public final List<ProductTagItem> initSelectedProductTags;

    public final List<ProductTagItem> initSearchSelectedProductTags;

    public final List<ProductTagItem> searchSelectedProductTags;

    public final List<String> openedSearchProductCategories;

    public final List<ProductTagItem> selectedProductTags;
    public final int mediaId;
    public final int accountId;
    public final String query;
    public final String catalogId;
    /**
     * This is nullable, like query and catalogId; a null value adds 0 to the hash, and two nulls
     * compare equal.
     */
    public final String nextTokenKey;
    /**
     * This is a plain int and is 0 in the default state.
     */
    public final int limit;

    /** The state before the screen is set up: no media, no account, no tags. */
    public ProductState() {
        // Every collection is a fresh instance, so two default states never share a mutable list
        // or set.
        this(0, 0, null, null, null, 0, new LinkedHashSet(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList());
    }

    /**
     * Arguments are stored as given, without copying, so a caller that keeps a passed list can
     * still change what this state holds.
     */
    public ProductState(int mediaId, int accountId, String query, String catalogId, String nextTokenKey, int limit, Set cashedSearchProducts, List initSelectedProductTags, List initSearchSelectedProductTags, List searchSelectedProductTags, List openedSearchProductCategories, List selectedProductTags) {
        Intrinsics.checkNotNullParameter(cashedSearchProducts, "cashedSearchProducts");
        Intrinsics.checkNotNullParameter(initSelectedProductTags, "initSelectedProductTags");
        Intrinsics.checkNotNullParameter(initSearchSelectedProductTags, "initSearchSelectedProductTags");
        Intrinsics.checkNotNullParameter(searchSelectedProductTags, "searchSelectedProductTags");
        Intrinsics.checkNotNullParameter(openedSearchProductCategories, "openedSearchProductCategories");
        Intrinsics.checkNotNullParameter(selectedProductTags, "selectedProductTags");
        this.mediaId = mediaId;
        this.accountId = accountId;
        this.query = query;
        this.catalogId = catalogId;
        this.nextTokenKey = nextTokenKey;
        this.limit = limit;
        this.cashedSearchProducts = cashedSearchProducts;
        this.initSelectedProductTags = initSelectedProductTags;
        this.initSearchSelectedProductTags = initSearchSelectedProductTags;
        this.searchSelectedProductTags = searchSelectedProductTags;
        this.openedSearchProductCategories = openedSearchProductCategories;
        this.selectedProductTags = selectedProductTags;
    }

    // Each set bit in mask takes that value from productState instead of the argument.
    public static ProductState copy(ProductState productState, int mediaId, int accountId, String query, String catalogId, String nextTokenKey, int limit, LinkedHashSet cashedSearchProducts, List initSelectedProductTags, ArrayList initSearchSelectedProductTags, ArrayList searchSelectedProductTags, List openedSearchProductCategories, ArrayList selectedProductTags, int mask) {
        // Example: mask 5 (bits 1 and 4) keeps mediaId and query from productState and takes
        // everything else from the arguments, while mask 4095 sets all twelve bits and reproduces
        // productState field for field.
        if ((mask & 1) != 0) {
            mediaId = productState.mediaId;
        }
        if ((mask & 2) != 0) {
            accountId = productState.accountId;
        }
        if ((mask & 4) != 0) {
            query = productState.query;
        }
        if ((mask & 8) != 0) {
            catalogId = productState.catalogId;
        }
        if ((mask & 16) != 0) {
            nextTokenKey = productState.nextTokenKey;
        }
        if ((mask & 32) != 0) {
            limit = productState.limit;
        }
        // The parameter is typed LinkedHashSet but the field is a Set, so a wider local is needed
        // to hold either one; the ArrayList parameters below are widened the same way.
        Set newCashedSearchProducts = cashedSearchProducts;
        if ((mask & 64) != 0) {
            newCashedSearchProducts = productState.cashedSearchProducts;
        }
        if ((mask & 128) != 0) {
            initSelectedProductTags = productState.initSelectedProductTags;
        }
        List newInitSearchSelectedProductTags = initSearchSelectedProductTags;
        if ((mask & 256) != 0) {
            newInitSearchSelectedProductTags = productState.initSearchSelectedProductTags;
        }
        List newSearchSelectedProductTags = searchSelectedProductTags;
        if ((mask & 512) != 0) {
            newSearchSelectedProductTags = productState.searchSelectedProductTags;
        }
        if ((mask & 1024) != 0) {
            openedSearchProductCategories = productState.openedSearchProductCategories;
        }
        List newSelectedProductTags = selectedProductTags;
        if ((mask & 2048) != 0) {
            newSelectedProductTags = productState.selectedProductTags;
        }

        // This dereferences productState, so a null state fails here even when mask is 0 and no
        // field was read from it.
        productState.getClass();
        // The null checks run on the merged values, so a null collection argument is allowed
        // whenever its mask bit takes the value from productState instead.
        Intrinsics.checkNotNullParameter(newCashedSearchProducts, "cashedSearchProducts");
        Intrinsics.checkNotNullParameter(initSelectedProductTags, "initSelectedProductTags");
        Intrinsics.checkNotNullParameter(newInitSearchSelectedProductTags, "initSearchSelectedProductTags");
        Intrinsics.checkNotNullParameter(newSearchSelectedProductTags, "searchSelectedProductTags");
        Intrinsics.checkNotNullParameter(openedSearchProductCategories, "openedSearchProductCategories");
        Intrinsics.checkNotNullParameter(newSelectedProductTags, "selectedProductTags");
        return new ProductState(mediaId,
                accountId, query, catalogId, nextTokenKey, limit, newCashedSearchProducts, initSelectedProductTags, newInitSearchSelectedProductTags, newSearchSelectedProductTags, openedSearchProductCategories, newSelectedProductTags
        );
    }

    @Override
    public final int hashCode() {
        // The fields are folded in constructor order with multiplier 31, and each null string
        // contributes 0 before the next multiply.
        int i = Integer.hashCode(mediaId);
        i *= 31;

        i = i_2.b(accountId, i, 31);

        String queryValue = query;
        int hashCode = queryValue == null ? 0 : queryValue.hashCode();
        i += hashCode;

        i *= 31;
        String catalogIdValue = catalogId;
        hashCode = catalogIdValue == null ? 0 : catalogIdValue.hashCode();
        i += hashCode;

        i *= 31;
        String nextTokenKeyValue = nextTokenKey;
        hashCode = nextTokenKeyValue == null ? 0 : nextTokenKeyValue.hashCode();
        i += hashCode;

        i = i_2.b(limit, i * 31, 31);

        int cashedHash = cashedSearchProducts.hashCode();
        i += cashedHash;

        i = i_2.g(initSelectedProductTags, i * 31, 31);

        i = i_2.g(initSearchSelectedProductTags, i, 31);

        i = i_2.g(searchSelectedProductTags, i, 31);

        i = i_2.g(openedSearchProductCategories, i, 31);

        // The last field is added without a further multiply by 31.
        return i + selectedProductTags.hashCode();
    }

    @Override
    public final String toString() {

        // The fields print in constructor order; null strings print as null, and collections use
        // their own toString.
        StringBuilder paramString = new StringBuilder();
        paramString.append("ProductState(mediaId=");
        paramString.append(mediaId);
        paramString.append(", accountId=");
        paramString.append(accountId);
        paramString.append(", query=");
        paramString.append(query);
        paramString.append(", catalogId=");
        paramString.append(catalogId);
        paramString.append(", nextTokenKey=");
        paramString.append(nextTokenKey);
        paramString.append(", limit=");
        paramString.append(limit);
        paramString.append(", cashedSearchProducts=");
        paramString.append(cashedSearchProducts);
        paramString.append(", initSelectedProductTags=");
        paramString.append(initSelectedProductTags);
        paramString.append(", initSearchSelectedProductTags=");
        paramString.append(initSearchSelectedProductTags);
        paramString.append(", searchSelectedProductTags=");
        paramString.append(searchSelectedProductTags);
        paramString.append(", openedSearchProductCategories=");
        paramString.append(openedSearchProductCategories);
        paramString.append(", selectedProductTags=");

        return paramString.append(selectedProductTags).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        // All twelve fields must match; collections use their own equals, so the product set
        // matches regardless of order while the tag and category lists must match element by
        // element in order.
        if (this == other) return true;
        if (!(other instanceof ProductState)) return false;
        ProductState o = (ProductState) other;

        if (mediaId != o.mediaId) {
            return false;
        }
        if (accountId != o.accountId) {
            return false;
        }
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals on the first
        // value.
        if (!Intrinsics.areEqual(query, o.query)) {
            return false;
        }
        if (!Intrinsics.areEqual(catalogId, o.catalogId)) {
            return false;
        }
        if (!Intrinsics.areEqual(nextTokenKey, o.nextTokenKey)) {
            return false;
        }
        if (limit != o.limit) {
            return false;
        }
        if (!Intrinsics.areEqual(cashedSearchProducts, o.cashedSearchProducts)) {
            return false;
        }
        if (
                !Intrinsics.areEqual(initSelectedProductTags, o.initSelectedProductTags)
        ) {
            return false;
        }
        if ((!Intrinsics.areEqual(initSearchSelectedProductTags, o.initSearchSelectedProductTags))) {
            return false;
        }
        if (
                !Intrinsics.areEqual(searchSelectedProductTags, o.searchSelectedProductTags)
        ) {
            return false;
        }
        if (
                !Intrinsics.areEqual(openedSearchProductCategories, o.openedSearchProductCategories)
        ) {
            return false;
        }
        if (
                (!Intrinsics.areEqual(selectedProductTags, o.selectedProductTags))
        ) {
            return false;
        }


        return true;
    }
}
