/*
 * Asks the dialog's view model to reset the current account's strategies, and does nothing while
 * the account or its id is null.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.dialogs.topSheetStrategy

class ResetAccountStrategiesAction(private val dialog:TopSheetStrategyDialog):()->Unit {
    override fun invoke() {
        val accountId = dialog.userAccount?.id
        if (accountId != null) {
            dialog.viewModel.resetAccountStrategies(accountId)
        }
    }
}
