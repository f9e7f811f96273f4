/*
 * Searches industries for the current business and posts a list for display. The selected industry
 * comes first and is marked, and a create entry is added when no returned name equals the trimmed
 * term. The draft flag is posted around the network call.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator

import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem
import app.industry.CreateNewIndustryItem
import app.industry.IndustryItem

suspend fun CaptionGeneratorViewModel.searchAIIndustriesRequest(searchTerm: String) {
    // A term shorter than three characters after trimming clears the results without a request;
    // for example, " ab " trims to "ab" (2 characters) and posts an empty list.
    if(searchTerm.trim().length < 3) {
        mutableIndustrySearchResults.postValue(emptyList<DelegateItem>())
        return
    }
    val businessId = state.businessId ?: return
    mutableDraft.postValue(true)
    // The untrimmed term is what gets sent to the server.
    val result = repository.fetchAIIndustries(businessId, searchTerm)
    val response = result.success?.data?.map {
        IndustryItem(it.id, it.show, false)
    }?.toMutableList<DelegateItem>()
    if (response != null) {
        // Move the currently selected industry to the top, marked as selected
        val find = response.firstOrNull { it.id == state.selectedIndustry?.id } as? IndustryItem
        if(find != null) {
            response.remove(find)
            response.add(0, IndustryItem(find.id, find.name, true))
        }

        // Compares against the trimmed term, as the create entry does; the
        // create entry is always appended last.
        val exist = response.filterIsInstance<IndustryItem>().any { it.name == searchTerm.trim() }
        if(!exist) {
            response.add(CreateNewIndustryItem(searchTerm.trim()))
        }

        mutableIndustrySearchResults.postValue(response.toList())
    }
    result.failure?.let { mutableSelectedTone.postValue(it.message) }
    mutableDraft.postValue(false)
}
