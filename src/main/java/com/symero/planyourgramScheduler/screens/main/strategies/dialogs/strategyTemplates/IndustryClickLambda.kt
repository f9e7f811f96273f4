/*
 * Handles a tap on an industry. Without network it only shows the no-network message. Otherwise it
 * shows the suggestions progress layout and asks the view model to create strategies for that
 * industry, the stored account id and the dialog's container type.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategyTemplates

import android.view.View
import com.symero.planyourgramScheduler.data.model.themes.Industry
import app.databinding.SearchSuggestionsBinding
import com.symero.planyourgramScheduler.utils.FlowUtils

class IndustryClickLambda(
    private val dialog: StrategyTemplatesDialog,
    private val withBinding: SearchSuggestionsBinding
) : (Industry) -> Unit {
    override fun invoke(industry: Industry) {
        if (!FlowUtils.isNetworkAvailable(dialog.requireContext())) {
            FlowUtils.showNoNetworkMessage(dialog.requireContext())
            return
        }
        // Nothing is requested, and no progress shown, until AccountIdLambda has stored an account id.
        dialog.accountId?.let {
            withBinding.suggestionsLayout.root.visibility = View.VISIBLE
            dialog.viewModel.createStrategies(
                industry,
                it,
                dialog.containerType
            )
        }
    }
}
