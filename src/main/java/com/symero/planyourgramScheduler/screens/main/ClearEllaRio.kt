/*
 * Runs dataSource.clearEllaRioLocal within a coroutineScope and returns its result.
 */
package com.symero.planyourgramScheduler.screens.main

import kotlinx.coroutines.coroutineScope

suspend fun MainViewModel.clearEllaRio() = coroutineScope {
    dataSource.clearEllaRioLocal()
}
