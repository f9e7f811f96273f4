/*
 * Passes the version to dataSource.updateAccountsAppVersion and returns its result.
 */
package com.symero.planyourgramScheduler.screens.main

internal suspend fun MainViewModel.runUpdateAppVersion(version: Long) = dataSource.updateAccountsAppVersion(version)
