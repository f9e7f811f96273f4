/*
 * Hands each news list a flow emits to the view model's buildNewsItems.
 */
package com.symero.planyourgramScheduler.screens.notifications.news

import kotlinx.coroutines.flow.FlowCollector

class NewsListCollector(private val viewModel: NewsViewModelImpl) : FlowCollector<List<NewsItem>> {

    override suspend fun emit(news: List<NewsItem>) {
        viewModel.buildNewsItems(news)
    }
}
