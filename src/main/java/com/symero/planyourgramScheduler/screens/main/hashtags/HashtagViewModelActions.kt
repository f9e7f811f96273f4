package com.symero.planyourgramScheduler.screens.main.hashtags

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.model.RequestResult
import kotlinx.coroutines.launch

/** The hashtag screens' calls; each runs its body in the view model's scope. */
val HashtagViewModel.saveStatus: LiveData<Pair<String, RequestResult.FailureType>> get() = _saveStatus

fun HashtagViewModel.fetchHashtagsSets(accountId: Int) { viewModelScope.launch { fetchHashtagsSetsBody(accountId) } }

fun HashtagViewModel.subscribeFeatureLimitationValues() { viewModelScope.launch { subscribeFeatureLimitationValuesBody() } }

fun HashtagViewModel.saveHashtagSet(tags: List<String>, name: String) { viewModelScope.launch { createHashSetBody(name, tags) } }
