package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator

import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem
import app.industry.CreateNewIndustryItem
import app.industry.IndustryItem
import lists.toItemList

suspend fun CaptionGeneratorViewModel.searchAIIndustriesRequest(searchTerm: String) {
    // Terms under three characters after trimming clear the list without a request, e.g. "ab "
    // gives an empty list.
    if(searchTerm.trim().length < 3) {
        mutableAdjust.i(emptyList())
        return
    }
    val businessId = state.businessId ?: return
    mutableDraft.i(true)
    val result = repository.fetchAIIndustries(businessId, searchTerm)
    val response = result.success?.data?.map {
        IndustryItem(id = it.id, name = it.show, isSelected = false)
    }?.toMutableList<DelegateItem>()
    if (response != null) {
        // Move the currently selected industry to the top, marked as selected
        val find = response.firstOrNull { it.id == state.selectedIndustry?.id } as? IndustryItem
        if(find != null) {
            response.remove(find)
            response.add(0, find.copy(isSelected = true))
        }

        // Compares against the untrimmed term, while the create entry uses the trimmed one; the
        // create entry is always appended last.
        val exist = response.filterIsInstance<IndustryItem>().any { it.name == searchTerm }
        if(!exist) {
            response.add(CreateNewIndustryItem(searchTerm.trim()))
        }

        mutableAdjust.i(toItemList(response))
    }
    result.failure?.let { mutableSelectedTone.i(it.message) }
    mutableDraft.i(false)
}
