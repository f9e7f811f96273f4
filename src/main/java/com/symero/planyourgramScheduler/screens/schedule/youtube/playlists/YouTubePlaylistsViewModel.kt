package com.symero.planyourgramScheduler.screens.schedule.youtube.playlists

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.screens.schedule.youtube._model.YoutubePresentationItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class YouTubePlaylistsViewModel
    @Inject
    constructor() : ViewModel() {
        private val _events = MutableLiveData<List<YoutubePresentationItem>>()
        val events = _events

        private val mQuery: MutableStateFlow<String> = MutableStateFlow("")
        // Starts empty, so the first publication is an empty list.
        private val mPlaylists: MutableStateFlow<List<YoutubePresentationItem>> = MutableStateFlow(mutableListOf())

        // The dialog's search sets the query, a row's tap the playlists (ClickDispatcher case 21).
        val query = mQuery
        val playlists = mPlaylists

        init {
            subscribe()
        }

        /** The playlists the dialog opens with. */
        fun updatePlaylists(list: List<YoutubePresentationItem>) {
            mPlaylists.value = list
        }

        // Publishes the playlists whose title contains the current query, case-insensitively
        fun subscribe() {
            // Each call starts another collector, tied to viewModelScope and cancelled when the
            // ViewModel is cleared.
            viewModelScope.launch {
                // combine re-runs the filter whenever either the query or the playlist list
                // changes, so the filter stays current with both. The initial empty query matches
                // every title, so everything is published at first.
                combine(mQuery, mPlaylists) { query, playlists ->
                    _events.value = playlists.filter { it.title.contains(query, true) }
                }.collect()
            }
        }
    }
