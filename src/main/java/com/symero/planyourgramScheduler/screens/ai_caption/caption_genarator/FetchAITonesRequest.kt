/*
 * Loads the brand's tones into state.tones once and refilters them. Later calls reuse the cached
 * list and only call filterTones("").
 */
package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator

import app.industry.ToneItem

suspend fun CaptionGeneratorViewModel.fetchAITonesRequest() {
    if (state.tones.isNotEmpty()) {
        filterTones("")
        return
    }
    val brandId = state.brandId ?: return
    mutableDraft.postValue(true)
    val result = repository.fetchAITones(brandId)
    // Unique tones by id, skipping those without a value
    val filterList = result.success?.data
        ?.distinctBy { it.id }
        ?.filter { !it.value.isNullOrEmpty() }
        ?.map { ToneItem(it.id, it.show, false) }
    // Because distinctBy runs before the filter, [(1, ""), (1, "x")] keeps only (1, ""), which is
    // then dropped, so no tone 1 remains.
    if (filterList != null) {
        state = state.copy(tones = filterList)
        filterTones("")
    }
    result.failure?.let { mutableSelectedTone.postValue(it.message) }
    mutableDraft.postValue(false)
}
