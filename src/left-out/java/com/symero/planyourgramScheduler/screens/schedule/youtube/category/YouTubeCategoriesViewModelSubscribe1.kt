package com.symero.planyourgramScheduler.screens.schedule.youtube.category

import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.screens.schedule.create_page.SortComparator
import com.symero.planyourgramScheduler.utils.collectInViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

fun YouTubeCategoriesViewModel.subscribe(){
    // combine re-runs on every change to either the query or the list, so typing and a new
    // category list both refresh the output.
    viewModelScope.launch {
        // Publishes the sorted categories whose title contains the query, ignoring case
        combine(query, categories) { text, itemList ->
            mutableEvents.i(
                itemList
                    .sortedWith(SortComparator(4))
                    .filter { filter -> filter.title.contains(text, true) }
            )
        }.collectInViewModel()
    }
}
