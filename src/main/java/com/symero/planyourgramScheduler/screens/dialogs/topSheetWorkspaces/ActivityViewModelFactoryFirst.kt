/*
 * Hands out the host activity's default ViewModelProvider.Factory, so view models are built by the
 * activity's factory, not the fragment's.
 */
package com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryFirst(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke() =
        fragment.requireActivity().defaultViewModelProviderFactory
}
