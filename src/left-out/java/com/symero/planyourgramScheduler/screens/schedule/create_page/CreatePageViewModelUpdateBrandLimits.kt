/*
 * Has the data source update the given account's brand media limit.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

suspend fun CreatePageViewModel.updateBrandLimits(accountId: Int) {
    dataSource.updateBrandMediaLimit(accountId)
}
