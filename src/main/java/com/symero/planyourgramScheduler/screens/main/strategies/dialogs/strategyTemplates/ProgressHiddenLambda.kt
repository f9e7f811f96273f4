/*
 * Hides the suggestions progress layout when work ends and dismisses the dialog only on success;
 * the result must be non-null, because a null value throws.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategyTemplates

import android.view.View

class ProgressHiddenLambda(
    private val dialog: StrategyTemplatesDialog
) : (Boolean?) -> Unit {
    override fun invoke(isSuccess: Boolean?) {
        val binding = dialog.binding
        binding.suggestionsLayout.root.visibility = View.GONE
        if (isSuccess!!) {
            dialog.dismiss()
        }
    }
}
