package com.symero.planyourgramScheduler.screens.main.strategies

import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.model.ContainerType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The strategies screen's calls; each runs its request in the view model's scope, off the main thread (the requests read the database). */
fun launchFetchStrategiesByAccount(viewModel: StrategiesViewModelImpl, accountId: Int) {
    viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.fetchStrategiesByAccountRequest(accountId) }
}

fun launchResetAccountStrategies(viewModel: StrategiesViewModelImpl, accountId: Int) {
    viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.resetAccountStrategiesRequest(accountId) }
}

fun launchAddStrategy(viewModel: StrategiesViewModelImpl, accountId: Int, strategyId: Int, containerType: ContainerType) {
    viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.addStrategyRequest(accountId, strategyId, containerType) }
}

fun launchDeleteStrategy(viewModel: StrategiesViewModelImpl, strategyId: Int) {
    viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.deleteStrategyRequest(strategyId) }
}
