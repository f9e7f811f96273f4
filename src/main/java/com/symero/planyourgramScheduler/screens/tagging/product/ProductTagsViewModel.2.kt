/*
 * Drives a screen for tagging catalog products on one media item, keeping all screen data in a
 * single ProductState and publishing parts of it through flows. Selection edits change
 * state.selectedProductTags, push a snapshot to selectedItems and recompute hasChanges against the
 * starting tags. Product loading runs fetchInitProductTags, then fetchCatalogId, then
 * fetchProducts. Search goes through queryProducts and paging through fetchNewProductsPage. Every
 * product fetch holds productsMutex, and each finished page is rebuilt by updateProductList into
 * list items sent on uiEvents.
 */
package com.symero.planyourgramScheduler.screens.tagging.product

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.search.IdleSearchState
import app.search.LoadingMoreSearchState
import app.search.LoadingSearchItem
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem
import app.search.SearchProductTagCategoryItem
import app.search.SearchProductTagItem
import app.search.SearchResult
import app.search.SearchState

import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.screens.tagging.shared.model.ProductTagItem

import kotlin.coroutines.coroutineContext
import kotlin.random.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ProductTagsViewModel(private val repository: DataSource) : ViewModel() {

    /**
     * Usually replaced through copy, but selectedProductTags and cashedSearchProducts are also
     * changed in place.
     */
    var state = ProductState()

    val eventFlow = MutableSharedFlow<Any>(replay = 1)
    val errorMessage = MutableStateFlow("")
    val hasChanges = MutableStateFlow(false)
    val selectedItems = MutableStateFlow<List<ProductTagItem>>(listOf())
    val loading = MutableStateFlow(false)
    val loadingNextPage = MutableStateFlow(false)
    val submitting = MutableStateFlow(false)
    /**
     * replay = 1 lets a collector that subscribes late still get the latest search state or result
     * list.
     */
    val uiEvents = MutableSharedFlow<SearchState>(replay = 1)

    /**
     * Each job is kept so a later call can cancel it or see that it is still running.
     */
    var queryJob: Job? = null
    var newAssetJob: Job? = null
    var initJob: Job? = null
    /**
     * Makes product fetches run one at a time, so two pages never interleave their writes to the
     * query, the token and the cache.
     */
    private val productsMutex = Mutex()

    /**
     * The screen's start: the media, its account, the limit of tags and the tags it already has
     * (also the ones a later change is told from).
     */
    fun setUpState(mediaId: Int, accId: Int, tagsLimit: Int, initSelectedProductTags: List<ProductTagItem>) {
        // The baseline is copied with toList and the working selection with toMutableList, so
        // in-place edits to the selection never change the baseline that updateDirtyState compares
        // against.
        state = state.copy(
            mediaId = mediaId,
            accountId = accId,
            limit = tagsLimit,
            initSelectedProductTags = initSelectedProductTags.toList(),
            selectedProductTags = initSelectedProductTags.toMutableList()
        )
        selectedItems.update { state.selectedProductTags.toList() }
        updateDirtyState()
    }

    /** A tag moved on the media: the selected tag of the same item takes its place. */
    fun updateProductTag(tag: ProductTagItem) {
        // Only the first tag with the same itemId is replaced, and an unknown itemId changes
        // nothing.
        val index = state.selectedProductTags.indexOfFirst { it.itemId == tag.itemId }
        if (index != -1) {
            state.selectedProductTags[index] = tag
            selectedItems.update { state.selectedProductTags.toList() }
            updateDirtyState()
        }
    }

    fun randomizeTagPositions() {
        val selectedFilterTagIds = state.searchSelectedProductTags.map { it.itemId }
        val selectedTagIds = state.selectedProductTags.map { it.itemId }
        // Example: with search-selected tags A, B and C and selected tag A, this gives B and C.
        val unselectedAvailableTagIds = selectedFilterTagIds.minus(selectedTagIds.toSet())

        // give the not yet selected tags new random positions
        val searchSelectedProductTags = if (unselectedAvailableTagIds.size > 1) {
            state.searchSelectedProductTags.map {
                // Only tags that already have an x get new x and y values, each in the range 0 to
                // 1.
                if (it.itemId in unselectedAvailableTagIds && it.x != null) {
                    it.copy(
                        x = Random.nextDouble(0.0, 1.0).toFloat(),
                        y = Random.nextDouble(0.0, 1.0).toFloat()
                    )
                } else it
            }
        } else state.searchSelectedProductTags

        // deep copy of all the tags
        state = state.copy(selectedProductTags = searchSelectedProductTags.map { it.copy() }.toMutableList())
    }

    fun removeTag(itemId: String) {
        // A missing itemId is a no-op, and only the first matching tag is removed.
        val tag = state.selectedProductTags.find {
            it.itemId == itemId
        }
        if (tag != null) {
            state.selectedProductTags.remove(tag)
            selectedItems.update {
                state.selectedProductTags.toList()
            }
            updateDirtyState()
        }
    }

    fun fetchInitProductTags() {
        // Cancelling first leaves only the latest start request running.
        initJob?.cancel()
        initJob = viewModelScope.launch(Dispatchers.IO) {
            loading.update { true }
            fetchCatalogId()
        }
    }

    private suspend fun fetchCatalogId() {
        val catalogRequest = repository.getProductCatalogs(state.accountId)
        // Returns if this job was cancelled while the request ran, for example by a newer
        // fetchInitProductTags.
        if (!coroutineContext.isActive) return
        catalogRequest.success?.data?.let { catalogs ->
            val catalog = catalogs.firstOrNull()
            // Only the first catalog is used. With none, LoadingMoreSearchState is emitted and no
            // products are requested.
            if (catalog == null) {
                uiEvents.tryEmit(LoadingMoreSearchState.INSTANCE)
            } else {
                state = state.copy(catalogId = catalog.catalogId)
                // The catalog id must be stored first because fetchProducts returns early without
                // it. The first page is fetched with a null query.
                productsMutex.withLock { fetchProducts(null) }
            }
            loading.update { false }
        }
        catalogRequest.failure?.let { error ->
            errorMessage.update { error.message }
            loading.update { false }
        }
    }

    fun fetchNewProductsPage() {
        // Repeated scroll triggers start at most one page request at a time.
        if (newAssetJob?.isActive == true) return

        newAssetJob = viewModelScope.launch(Dispatchers.IO) {
            // Passing the current query continues the same search instead of resetting it.
            productsMutex.withLock { fetchProducts(state.query) }
        }
    }

    private suspend fun fetchProducts(query: String?) {
        // reset search results
        if (query != state.query || state.nextTokenKey == null) {
            state = state.copy(query = query)
            state.cashedSearchProducts.clear()
        }

        // The query is already stored even when no catalog is known yet.
        val catalogId = state.catalogId ?: return

        // Pages hold 25 products, and a null query or token is sent as an empty string.
        val productsRequest = repository.getProducts(
            state.accountId,
            catalogId,
            state.query ?: "",
            25,
            state.nextTokenKey ?: ""
        )
        if (!coroutineContext.isActive) return
        productsRequest.success?.data?.let { products ->
            if (products.products.isEmpty()) {
                // An empty page leaves the token and the cached products unchanged.
                uiEvents.tryEmit(IdleSearchState.INSTANCE)
            } else {
                // pagination
                state = state.copy(nextTokenKey = products.next)

                state.cashedSearchProducts.addAll(products.products)
                updateProductList()
            }
        }
        productsRequest.failure?.let { error ->
            errorMessage.update { error.message }
        }
    }

    fun updateProductList() {
        val cashedSearchItems = mutableListOf<DelegateItem>()
        state.cashedSearchProducts.forEach {
            val filteredItems = mutableListOf<DelegateItem>()
            val tagIds = state.searchSelectedProductTags.map { it.itemId }
            val expendedProductIds = state.openedSearchProductCategories
            val variants = it.productVariants ?: listOf()
            // A product with variants becomes a header row, plus one row per variant while it is
            // expanded. A product without variants is a single row. Each row is marked selected
            // when its id is among the search-selected tag ids.
            if (variants.isNotEmpty()) {
                val expanded = expendedProductIds.contains(it.productId.toString())
                filteredItems.add(
                    SearchProductTagCategoryItem(
                        it.productId.toString(),
                        it.imageUrl ?: "",
                        it.productName ?: "",
                        expanded
                    )
                )

                if (expanded) {
                    variants.forEach { variant ->
                        filteredItems.add(
                            SearchProductTagItem(
                                variant.productVariantId.toString(),
                                it.productName ?: "",
                                it.productId.toString(),
                                variant.productVariantName,
                                it.imageUrl ?: "",
                                tagIds.contains(variant.productVariantId.toString())
                            )
                        )
                    }
                }
            } else {
                filteredItems.add(
                    SearchProductTagItem(
                        it.productId.toString(),
                        it.productName ?: "",
                        null,
                        null,
                        it.imageUrl ?: "",
                        tagIds.contains(it.productId.toString())
                    )
                )
            }
            cashedSearchItems.addAll(filteredItems.toList())
        }

        // infinite scroll
        if (state.nextTokenKey.isNullOrEmpty().not()) {
            cashedSearchItems.add(LoadingSearchItem.INSTANCE)
        }

        uiEvents.tryEmit(SearchResult(cashedSearchItems.toList()))
    }

    fun queryProducts(query: String) {
        // Cancelling both jobs keeps results of an older query or page from landing after the new
        // search starts.
        queryJob?.cancel()
        newAssetJob?.cancel()

        queryJob = viewModelScope.launch(Dispatchers.IO) {
            productsMutex.withLock {
                // reset
                state = state.copy(nextTokenKey = null)
                fetchProducts(query)
            }
        }
    }

    fun updateDirtyState() {
        // List equality, so the same tags in a different order, or a tag with a moved position,
        // count as a change.
        val dirty = state.selectedProductTags != state.initSelectedProductTags
        hasChanges.update { dirty }
    }
}
