/*
 * A view model runs a product-tag search screen. It first asks the repository whether the
 * logged-in account may tag products, then loads product pages for a query. Loading flags, an
 * error message and search UI states are pushed through flows. uiState keeps the token, the query
 * and the next-page key between calls, and each public method launches its own coroutine in
 * viewModelScope.
 */
package com.symero.planyourgramScheduler.screens.tagging.product

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.search.EmptySearchState
import app.search.ErrorSearchState
import app.search.LoadingMoreSearchState
import app.search.SearchResult
import app.search.SearchUiState
import com.symero.planyourgramScheduler.data.model.RequestResult
import com.symero.planyourgramScheduler.data.source.DataSource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ProductTagsViewModel(
    private val repository: DataSource,
    private var uiState: ProductTagsState
) : ViewModel() {

    private val loading = MutableStateFlow(true)
    private val loadingNextPage = MutableStateFlow(true)
    private val errorMessage = MutableStateFlow<String?>(null)
    /**
     * The unlimited extra buffer lets tryEmit hand over each state without suspending, even when a
     * collector is slow.
     */
    private val uiEvents = MutableSharedFlow<SearchUiState>(extraBufferCapacity = Channel.UNLIMITED)

    fun fetchInitProductTags() {
        viewModelScope.launch {
            uiEvents.tryEmit(LoadingMoreSearchState)
            loading.update { true }

            val eligibilityStatus = repository
                .getInstagramProductTagEligibilityStatus(uiState.userLoggedInToken)

            // If the scope was cancelled while the eligibility request ran, no state is updated.
            if (!isActive) return@launch

            eligibilityStatus.success
                ?.data?.let { data ->
                    if (data.shoppingProductTagEligibility) {
                        fetchCatalogId()
                    } else {
                        uiEvents.tryEmit(EmptySearchState)
                        loading.update { false }
                    }
                }
            // A timeout only sets errorMessage, and any other failure type switches the UI to the
            // error state. In both cases loading ends.
            eligibilityStatus.failure?.let { failure ->
                if (failure.type != RequestResult.FailureType.REQUEST_TIMEOUT) {
                    uiEvents.tryEmit(ErrorSearchState)
                } else {
                    errorMessage.update { failure.message }
                }
                loading.update { false }
            }
        }
    }

    private suspend fun fetchCatalogId() {
    }

    fun fetchNewProductsPage() {
        viewModelScope.launch {
            // Uses the query already stored in uiState, along with its current page key.
            fetchProducts(uiState.query)
        }
    }

    fun queryProducts(query: String) {
        viewModelScope.launch {
            // Emitting an empty result clears the old list before the new query runs.
            uiEvents.tryEmit(SearchResult(emptyList()))

            loadingNextPage.update { true }
            // Dropping the stored page key keeps the new query from reusing the last query's
            // paging position.
            uiState = uiState.copy(nextTokenKey = null)

            fetchProducts(query)

            // The flag is reset only if the coroutine was not cancelled during the fetch.
            if (isActive) {
                loadingNextPage.update { false }
            }
        }
    }

    private suspend fun fetchProducts(query: String?) {
    }
}
