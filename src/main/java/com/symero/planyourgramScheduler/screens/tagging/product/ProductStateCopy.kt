package com.symero.planyourgramScheduler.screens.tagging.product

import com.symero.planyourgramScheduler.data.model.instagram.InstagramProductResponse
import com.symero.planyourgramScheduler.screens.tagging.shared.model.ProductTagItem

/** The state with the named fields replaced, as the product tagging screens copy it (the lists are shared, not copied). */
fun ProductState.copy(
    mediaId: Int = this.mediaId,
    accountId: Int = this.accountId,
    query: String? = this.query,
    catalogId: String? = this.catalogId,
    nextTokenKey: String? = this.nextTokenKey,
    limit: Int = this.limit,
    cashedSearchProducts: Set<InstagramProductResponse> = this.cashedSearchProducts,
    initSelectedProductTags: List<ProductTagItem> = this.initSelectedProductTags,
    initSearchSelectedProductTags: List<ProductTagItem> = this.initSearchSelectedProductTags,
    searchSelectedProductTags: List<ProductTagItem> = this.searchSelectedProductTags,
    openedSearchProductCategories: List<String> = this.openedSearchProductCategories,
    selectedProductTags: List<ProductTagItem> = this.selectedProductTags,
) = ProductState(mediaId, accountId, query, catalogId, nextTokenKey, limit, cashedSearchProducts, initSelectedProductTags,
    initSearchSelectedProductTags, searchSelectedProductTags, openedSearchProductCategories, selectedProductTags)
