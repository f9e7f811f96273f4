/*
 * Returns the hosting activity's default view-model factory when invoked, so the fragment must be
 * attached at that moment.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.brands

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
