/*
 * Delegates to the data source's cleanMediaToConvert, reached through the view model.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

internal class OnInternetDisconnected(private val viewModel: CreatePageViewModel) {

    suspend operator fun invoke() {
        viewModel.dataSource.cleanMediaToConvert()
    }
}
