/*
 * Returns the host activity's ViewModelStore, so view models kept there are shared across
 * fragments and outlive this one.
 */
package com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreFirst(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke() =
        fragment.requireActivity().viewModelStore
}
