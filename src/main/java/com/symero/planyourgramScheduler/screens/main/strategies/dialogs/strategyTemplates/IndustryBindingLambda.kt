/*
 * Binds the search-suggestions layout to a fragment's root view; requireView throws if the
 * fragment has no view yet.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategyTemplates

import androidx.fragment.app.Fragment
import app.databinding.SearchSuggestionsBinding

class IndustryBindingLambda : (Fragment) -> SearchSuggestionsBinding {
    override fun invoke(fragment: Fragment) =
        SearchSuggestionsBinding.bind(fragment.requireView())
}
