/*
 * Supplies the host activity's default ViewModelProvider.Factory, read each time invoke runs,
 * which throws if the fragment is detached.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class GridFragmentActivityViewModelsDefault3(private val thisActivityViewModels: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }
}
