/*
 * Keeps a live news list for the screen and records the user's last-seen time. On creation it
 * launches two IO coroutines in viewModelScope. One stores a UTC timestamp. The other collects the
 * repository's news live data as a flow and passes each list to buildNewsItems.
 */
package com.symero.planyourgramScheduler.screens.notifications.news

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.account.Account
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.utils.DateTimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.news.NewsItem
import java.util.Calendar

class NewsViewModelImpl(val repository: DataSource, val account: Account) : NewsViewModel() {

    @JvmField
    val liveData = MutableLiveData<List<NewsItem>>()

    override fun getLiveData(): MutableLiveData<List<NewsItem>> = liveData

    init {
        updateUsersLastSeen()
        subscribeNews()
    }

    /* Methods */

    fun subscribeNews() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getNewsLive().asFlow().collect(NewsListCollector(this@NewsViewModelImpl))
        }
    }

    fun updateUsersLastSeen() {
        viewModelScope.launch(Dispatchers.IO) {
            val time = Calendar.getInstance().time
            // If formatting returns null, an empty string is stored instead.
            val timestamp = DateTimeUtils.formatUtc(time) ?: ""
            repository.updateUsersLastSeen(timestamp)
        }
    }
}
