/*
 * Supplies the host activity's ViewModelStore, so view models resolved through it are kept at
 * activity scope.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class GridFragmentActivityViewModelsDefault1(private val thisActivityViewModels: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // requireActivity throws if the fragment is not attached.
        return thisActivityViewModels.requireActivity().viewModelStore
    }
}
