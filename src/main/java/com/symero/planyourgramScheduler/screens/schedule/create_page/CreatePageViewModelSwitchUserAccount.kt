/*
 * Switches the data source's user account, then posts a dimensionErrorEvent.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

suspend fun CreatePageViewModel.switchUserAccount(newAccountId: Int) {
    dataSource.switchUserAccount(newAccountId)
    dimensionErrorEvent.postValue(Unit)
}
