package com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategyTemplates

import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.themes.Industry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The templates dialog's calls; each runs in the view model's own scope, off the main thread (the requests read the database). */
fun launchFetchActiveUserAccount(viewModel: StrategyTemplatesViewModelImpl) {
    viewModel.launch(Dispatchers.IO) {
        // The active account of the signed-in user is handed to the dialog (AccountIdLambda), which needs its id to create.
        val user = viewModel.repository.getLocalUser()
        viewModel.progressLive.postValue(user?.activeAccountId?.let { viewModel.repository.getActiveUserAccountWithId(it) })
    }
}

fun launchCreateStrategies(viewModel: StrategyTemplatesViewModelImpl, industry: Industry, accountId: Int, containerType: ContainerType) {
    viewModel.launch(Dispatchers.IO) {
        // The industry's prompts become the account's strategies, put ahead of its grid of containerType.
        val result = viewModel.repository.createStrategiesFromTemplates(industry, accountId, containerType)
        val failure = result.failure
        if (failure != null) viewModel.errorLive.postValue(failure.message)
        viewModel.successLive.postValue(failure == null)
    }
}
