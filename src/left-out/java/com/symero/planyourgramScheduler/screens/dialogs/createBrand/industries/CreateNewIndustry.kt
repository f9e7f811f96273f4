/*
 * Creates an industry from the typed term for the current business, with pageState true for the
 * request's duration.
 */
package com.symero.planyourgramScheduler.screens.dialogs.createBrand.industries

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.RequestResult

internal suspend fun BrandIndustriesViewModelImpl.createNewIndustry(term: String?) {
    pageState.value = true

    val result = repository.createBrandIndustry(term.orEmpty(), state.businessId)

    result.success?.data?.firstOrNull()?.let { loadingState.value = it }
    result.failure?.let {
        // Rate limiting shows a fixed string resource; any other failure shows the server's
        // message.
        if (it.type == RequestResult.FailureType.TOO_MANY_REQUEST) {
            createdEvent.value = R.string.brand_industry_create_limitation
        } else {
            errorMessage.value = it.message
        }
    }

    pageState.value = false
}
