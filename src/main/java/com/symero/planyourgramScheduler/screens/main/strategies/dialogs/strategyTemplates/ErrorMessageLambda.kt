/*
 * Handles an error message for StrategyTemplatesDialog by hiding the suggestions progress layout
 * and showing the message as a short toast.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategyTemplates

import android.view.View
import android.widget.Toast

class ErrorMessageLambda(
    private val dialog: StrategyTemplatesDialog
) : (String?) -> Unit {
    override fun invoke(message: String?) {
        val binding = dialog.binding
        binding.suggestionsLayout.root.visibility = View.GONE
        Toast.makeText(dialog.requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
