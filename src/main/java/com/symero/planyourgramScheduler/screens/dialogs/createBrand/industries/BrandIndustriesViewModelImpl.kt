package com.symero.planyourgramScheduler.screens.dialogs.createBrand.industries

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import industryitems.BrandIndustryItem
import industryitems.CreateItem
import industryitems.IndustryCategory
import industryitems.LoadingItem
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.utils.SingleLiveEvent
import extensions.intOrZero
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Industry listing
 */
class BrandIndustriesViewModelImpl(
    private val repository: DataSource
) : IndustriesViewModel() {

    /**
     * Cancelled whenever a new search starts, so a stale search can't overwrite the newer one's
     * state.
     */
    private var queryJob: Job? = null
    private var fetchJob: Job? = null
    private val stateLock = Mutex()
    val query: LiveData<Boolean> = MutableLiveData()
    val page: MutableLiveData<String?> = MutableLiveData()
    val industries: MutableLiveData<Int> = MutableLiveData()
    val selectedIndustry: MutableLiveData<List<Any?>> = MutableLiveData()
    private val industryListState: SingleLiveEvent<Any> = SingleLiveEvent()

    override fun getQueryLiveData() = query
    override fun getPageLiveData() = page
    override fun getIndustriesLiveData() = industries
    override fun getSelectedIndustryLiveData() = selectedIndustry
    override fun getIndustryListState() = industryListState
    override fun loadNextPage() = fetchNewPage()
    override fun search(value: String) = createNewIndustry(value)
    override fun onQueryChanged(query: String) = queryIndustries(query)
    override fun selectIndustry(industryId: Int?, businessId: Int?) = initData(industryId, businessId)

    private var state = IndustriesViewData(1, null, emptyList<Any>(), -1, null)

    fun fetchNewPage() {
        // A page load already running is left alone, so repeated scroll triggers don't skip pages
        // or load one twice.
        if (fetchJob?.isActive == true) return
        fetchJob = viewModelScope.launch(Dispatchers.Default) { stateLock.withLock {
            state = IndustriesViewData(state.currentPage + 1, state.selectedIndustryId, state.cachedIndustries, state.businessId, state.query)
            // The page is rolled back on failure, so a retry asks for the same page.
            if (!fetchPage()) {
                state = IndustriesViewData(state.currentPage - 1, state.selectedIndustryId, state.cachedIndustries, state.businessId, state.query)
            }
        } }
    }

    fun createNewIndustry(name: String) {
        viewModelScope.launch(Dispatchers.Default) { stateLock.withLock {
            val industry = repository.createBrandIndustry(name, state.businessId)
            // If the scope was cancelled while saving, nothing is reloaded or posted.
            if (!isActive) return@launch
            industry.success?.let {
                //Reload the list so the created industry is shown
                state = IndustriesViewData(1, state.selectedIndustryId, emptyList<Any>(), state.businessId, state.query)
                // Reset returns to the first page so the new industry appears in a fresh listing,
                // not one appended to old pages.
                fetchPage()
            }

            industry.failure?.let { error ->
                //Emit error on the page
                page.postValue(error.message)
            }
        } }
    }

    fun queryIndustries(query: String) {
        queryJob?.cancel()
        // A paging request from the old search is cancelled too, or its results would merge into
        // the new query's list.
        fetchJob?.cancel()

        queryJob = viewModelScope.launch(Dispatchers.Default) { stateLock.withLock {
            // A blank query is stored as null, so the search runs unfiltered instead of matching
            // whitespace.
            state = IndustriesViewData(1, state.selectedIndustryId, emptyList<Any>(), state.businessId, query.takeUnless { it.isBlank() })
            fetchPage()
        } }
    }


    fun initData(brandIndustry: Int?, businessId: Int?) {
        viewModelScope.launch(Dispatchers.Default) { stateLock.withLock {
            // A missing business id becomes -1, the same value the initial state holds.
            state = IndustriesViewData(1, brandIndustry, emptyList<Any>(), businessId ?: -1, state.query)
            fetchPage()
        } }
    }

    private suspend fun fetchPage(): Boolean {
        val fetch = repository.fetchBrandIndustries(state.businessId, state.currentPage, state.query.orEmpty())
        // A cancelled request (for example, replaced by a new search) must not touch state or post
        // a list.
        if (!coroutineContext.isActive) return true
        fetch.success?.let { response ->
            val cachedIndustries = state.cachedIndustries
            val newIndustry = mutableListOf<Any>()

            newIndustry.addAll(response.data.orEmpty()
            //Convert pagination entity to page state entity
                .map { industry ->
                    BrandIndustryItem(
                        industry.id.toString(),
                        id = industry.id,
                        industry.name,
                        isSelected = state.selectedIndustryId?.let { selectedId ->
                            industry.id == selectedId
                        } ?: false,
                        category = IndustryCategory(industry.category?.catSubcat, industry.category?.name, industry.category?.parent)
                    )
                })

            //Place a loading more individual on the last position of the list
            val loadMore = response.meta?.currentPage.intOrZero() < response.meta?.totalPages.intOrZero()
            // For example, meta currentPage 2 of totalPages 5 adds the loader; missing meta counts
            // as 0 of 0, so no loader.
            if (loadMore) { newIndustry.add(LoadingItem) }

            //Insert a create individual if an input query does not exist on the
            // main list. The input query(search bar) will be the label of the create individual.
            else {
                //Check if an industry named like the query is already listed
                val preventCreation = (cachedIndustries + newIndustry).filterIsInstance<BrandIndustryItem>()
                    .takeIf(List<BrandIndustryItem>::isNotEmpty)?.any { (_, _, name) ->
                        name == state.query?.trim() } ?: false

                // The create row is only offered on the last page, and only when no listed name
                // equals the trimmed query; an empty listing always offers it.
                if(!preventCreation) {
                    newIndustry.add(CreateItem(state.query?.trim().orEmpty()))
                }
            }

            //Merge new industries with a cached response
            cachedIndustries.plus(newIndustry)
                .let {
                    //populate cached data by filtering out the label item
                    state = IndustriesViewData(state.currentPage, state.selectedIndustryId, it.filterIsInstance<BrandIndustryItem>(), state.businessId, state.query)

                    //update the active industry list
                    selectedIndustry.postValue(it)
                }

        }

        // Success and failure are checked separately, so a result carrying both would post a list
        // and an error.
        fetch.failure?.let { error ->
            //Emit error on the page
            page.postValue(error.message)
            return false
        }
        return true
    }
}
