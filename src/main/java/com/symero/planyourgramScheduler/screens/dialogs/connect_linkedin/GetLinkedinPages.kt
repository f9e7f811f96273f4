/*
 * Loads the LinkedIn pages for an access token into pagesFlow, which subscribeAccountData combines
 * into the shown page list. pagesLoading stays set for the whole request.
 */
package com.symero.planyourgramScheduler.screens.dialogs.connect_linkedin

import com.symero.planyourgramScheduler.data.model.RequestResult
import com.symero.planyourgramScheduler.data.model.linkedin.GetLinkedInPageResponse

suspend fun ConnectLinkedinViewModelImpl.getLinkedinPages(accessToken: String) {
    pagesLoading.postValue(true)
    val result = repository.getLinkedinPages(accessToken)
    when (val success = result.success) {
        null -> {}
        else -> {
            val dataRaw = success.data as List<GetLinkedInPageResponse>?
            if (dataRaw != null) {
                // Direct assignment rather than postValue, so this expects to run where pagesFlow
                // may be set synchronously.
                pagesFlow.value = dataRaw
            }
        }
    }
    result.failure?.let {
        // A FORBIDDEN failure posts a navigation event, as fetchPages does when no usable token
        // exists. Other failures show their message.
        if (it.type == RequestResult.FailureType.FORBIDDEN) {
            navigationEvent.postValue(Unit)
        } else {
            errorMessage.postValue(it.message)
        }
    }
    // Cleared on every path, since nothing above returns early.
    pagesLoading.postValue(false)
}
