/*
 * Turns each emitted news list into display items and posts them to the view model's live data.
 * Before mapping, it looks up the stored user, that user's active account, the account's brand and
 * the brand's timezone, so every date is shown in the brand's timezone. Ids fall back through
 * orZero, and missing image, link, title and details become empty strings.
 */
package com.symero.planyourgramScheduler.screens.notifications.news

import androidx.core.text.HtmlCompat
import com.symero.planyourgramScheduler.data.model.notifications.News
import com.symero.planyourgramScheduler.utils.DateTimeUtils
import extensions.orZero
import kotlinx.coroutines.flow.FlowCollector
import app.news.NewsItem

class NewsListCollector(val viewModel: NewsViewModelImpl) : FlowCollector<List<News>> {

    override suspend fun emit(value: List<News>) {
        buildNewsItems(value)
    }

    suspend fun buildNewsItems(list: List<News>) {
        val user = viewModel.repository.getLocalUser()
        // With no stored user, the account id comes from orZero, and the account and brand lookups
        // still run with that id.
        val activeAccountId = user?.activeAccountId.orZero()
        val accountObj =
            viewModel.repository.getActiveUserAccountWithId(activeAccountId)
        val brandId = accountObj?.brandId.orZero()
        val brandObj = viewModel.repository.getBrand(brandId)
        val brandTimezone = brandObj?.brandTimezone

        // postValue is used because emit runs inside a coroutine that may not be on the main
        // thread; items are ordered newest first by date.
        viewModel.liveData.postValue(list.sortedByDescending { it.date }.map {
            NewsItem(
                it.id.orZero(),
                DateTimeUtils.reformatDate(
                    it.date,
                    "EEEE, MMM dd",
                    DateTimeUtils.getTimeZoneOrDefault(
                        brandTimezone
                    )
                ),
                it.imageUrl ?: "",
                it.link ?: "",
                it.title ?: "",
                // details arrive as HTML; line separators become newline characters
                HtmlCompat.fromHtml(it.details ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
                    .toString().trim().replace('\u2028', '\n')
            )
        })
    }
}
