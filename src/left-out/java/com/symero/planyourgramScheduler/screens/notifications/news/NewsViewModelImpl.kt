package com.symero.planyourgramScheduler.screens.notifications.news

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.utils.DateTimeUtils
import kotlinx.coroutines.launch
import java.util.Calendar

class NewsViewModelImpl(private val repository: DataSource) : NewsViewModel() {

    /* Methods */

    fun subscribeNews() {
        // Collection is tied to viewModelScope, so it stops when the view model is cleared.
        viewModelScope.launch {
            repository.getNewsLive().asFlow().collect(NewsListCollector(this@NewsViewModelImpl))
        }
    }

    fun updateUsersLastSeen() {
        viewModelScope.launch {
            val time = Calendar.getInstance().time
            // An empty string is sent when UTC formatting yields null, so the update still runs.
            val timestamp = DateTimeUtils.formatUtc(time) ?: ""
            repository.updateUsersLastSeen(timestamp)
        }
    }
}
