/*
 * Stores the id of the given account on StrategyTemplatesDialog, or sets it to null when no
 * account arrives.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategyTemplates

import com.symero.planyourgramScheduler.data.model.user.UserAccount

class AccountIdLambda(
    private val dialog: StrategyTemplatesDialog
) : (UserAccount?) -> Unit {
    override fun invoke(account: UserAccount?) {
        dialog.accountId = account?.id
    }
}
