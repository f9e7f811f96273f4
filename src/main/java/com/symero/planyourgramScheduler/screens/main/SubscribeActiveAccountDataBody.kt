/*
 * Collects the user, account, business and brand LiveData as a flow wrapped by
 * FlowUtils.flowOnDispatcher with Dispatchers.IO, skipping null emissions and handing every other
 * one to mergeActiveAccountData; it suspends for as long as that flow stays open.
 */
package com.symero.planyourgramScheduler.screens.main

import androidx.lifecycle.asFlow
import com.symero.planyourgramScheduler.utils.FlowUtils
import kotlinx.coroutines.Dispatchers

internal suspend fun MainViewModel.subscribeActiveAccountDataBody() {
  FlowUtils.flowOnDispatcher(dataSource.getUserWithAccountWithBusinessWithBrandLiveData().asFlow(), Dispatchers.IO).collect { data ->
    if (data == null)
      return@collect
    mergeActiveAccountData(data)
  }
}
