package com.symero.planyourgramScheduler.screens.schedule.youtube.playlists

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.screens.schedule.youtube._model.YoutubePresentationItem
import com.symero.planyourgramScheduler.utils.FlowUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@HiltViewModel
class YouTubePlaylistsViewModel
    @Inject
    constructor() : ViewModel() {
        private val _events = MutableLiveData<List<YoutubePresentationItem>>()
        val events = _events

        private val mQuery: MutableStateFlow<String> = MutableStateFlow("")
        // Starts empty, so the first publication is an empty list.
        private val mPlaylists: MutableStateFlow<List<YoutubePresentationItem>> = MutableStateFlow(mutableListOf())

        val query = mQuery.asStateFlow()
        val playlists = mPlaylists.asStateFlow()

        // Publishes the playlists whose title contains the current query, case-insensitively
        fun subscribe() {
            // Each call starts another collector, tied to viewModelScope and cancelled when the
            // ViewModel is cleared.
            viewModelScope.launch {
                // combine re-runs the filter whenever either the query or the playlist list
                // changes, so the filter stays current with both. The initial empty query matches
                // every title, so everything is published at first.
                FlowUtils.collectAll(
                    combine(mQuery, mPlaylists) { query, playlists ->
                        _events.value = playlists.filter { it.title.contains(query, true) }
                    },
                )
            }
        }
    }
