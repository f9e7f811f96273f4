/*
 * Fetches the current page of collections for a brand, using the brand's business id, and posts
 * any failure message. hasFetched is set after every attempt that passes the guard, whether it
 * succeeds or fails.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

import com.symero.planyourgramScheduler.data.model.RequestResult
import extensions.intOrZero

internal suspend fun EllaRioViewModel.fetchCollectionsRequest(brandId: Int) {
    // A running later-page request makes this a no-op. Page-one requests never set this flag.
    if (fetchInProgress) return

    val brand = dataSource.getBrand(brandId)
    val businessId = brand?.businessId.intOrZero()
    val response: RequestResult<*>

    // The first page shows the loader; later pages only block further paging requests
    if (state.page == 1) {
        loadingLive.postValue(true)
        response = dataSource.fetchEllaRio(businessId, brandId, state.page)
    } else {
        fetchInProgress = true
        response = dataSource.fetchEllaRio(businessId, brandId, state.page)
    }

    response.failure?.let { messageLive.postValue(it.message) }
    hasFetched = true
    // Both flags reset no matter which branch ran.
    loadingLive.postValue(false)
    fetchInProgress = false
}
