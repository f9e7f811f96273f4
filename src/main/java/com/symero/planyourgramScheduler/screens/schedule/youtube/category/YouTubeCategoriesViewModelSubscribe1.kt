/*
 * Keeps the view model's shown category list matched to its current query and full category list,
 * until viewModelScope is cancelled.
 */
package com.symero.planyourgramScheduler.screens.schedule.youtube.category

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

fun YouTubeCategoriesViewModel.subscribe(){
    // The title sort is case-sensitive, so "Zoo" sorts before "apple".
    viewModelScope.launch {
        // Publishes the sorted categories whose title contains the query, ignoring case
        combine(query, categories) { text, itemList ->
            mutableEvents.postValue(
                itemList
                    .sortedWith(compareBy { it.title })
                    .filter { filter -> filter.title.contains(text, true) }
            )
        }.collect()
    }
}
