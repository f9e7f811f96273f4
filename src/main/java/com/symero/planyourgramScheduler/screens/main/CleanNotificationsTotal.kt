/*
 * Delegates to dataSource.cleanNotificationsTotal inside a coroutineScope, suspending until done.
 */
package com.symero.planyourgramScheduler.screens.main

import kotlinx.coroutines.coroutineScope

suspend fun MainViewModel.cleanNotificationsTotal() = coroutineScope {
    dataSource.cleanNotificationsTotal()
}
