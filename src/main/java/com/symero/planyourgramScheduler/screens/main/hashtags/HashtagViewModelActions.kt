package com.symero.planyourgramScheduler.screens.main.hashtags

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.model.RequestResult
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSetModel
import kotlinx.coroutines.launch

/** The hashtag screens' calls; each runs its body in the view model's scope. */
val HashtagViewModel.saveStatus: LiveData<Pair<String, RequestResult.FailureType>> get() = _saveStatus

fun HashtagViewModel.fetchHashtagsSets(accountId: Int) { viewModelScope.launch { fetchHashtagsSetsBody(accountId) } }

fun HashtagViewModel.subscribeFeatureLimitationValues() { viewModelScope.launch { subscribeFeatureLimitationValuesBody() } }

fun HashtagViewModel.saveHashtagSet(tags: List<String>, name: String) { viewModelScope.launch { createHashSetBody(name, tags) } }

/** The create/edit screen's events: back after a save, the progress overlay, and back after an update or delete. */
val HashtagViewModel.navigationEvents: LiveData<Unit> get() = _navigationEvents
val HashtagViewModel.errorMessages: LiveData<Boolean> get() = _errorMessages
val HashtagViewModel.messageEvents: LiveData<Unit> get() = _messageEvents

/** Updates [set] (by its id, 0 without one) to [tags] and [name]; tags already in the set keep their entity. */
fun HashtagViewModel.updateHashtagSet(set: HashtagSetModel, tags: List<String>, name: String) {
    viewModelScope.launch { updateHashSetBody(tags, set.tags, set.localId ?: 0, name) }
}

fun HashtagViewModel.deleteHashtagSet(setId: Int) { viewModelScope.launch { deleteHashtagSetBody(setId) } }
