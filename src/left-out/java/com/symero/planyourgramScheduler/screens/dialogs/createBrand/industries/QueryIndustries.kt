package com.symero.planyourgramScheduler.screens.dialogs.createBrand.industries

import app.survey.intOrZero
import com.symero.planyourgramScheduler.data.model.user.brand.BrandIndustryDataModel

internal suspend fun BrandIndustriesViewModelImpl.queryIndustries(query: String?) { // 1st page is handled here
    val emptyData = emptyList<BrandIndustryDataModel.Data>()

    // A new query always restarts at page one with an empty cache.
    state = state.copy(currentPage = 1, cachedIndustries = emptyData, query = query)
    // Null and one-character queries both count as length under two.
    if(query?.length.intOrZero() < 2) { // queries shorter than two characters just clear the list
        state = state.copy(
            cachedIndustries = emptyData
        )
        industries.value = emptyData
    } else {
        // Cleared only after fetchPage returns, even if it fetched nothing.
        pageState.value = true
        fetchPage()
        pageState.value = false
    }
}
