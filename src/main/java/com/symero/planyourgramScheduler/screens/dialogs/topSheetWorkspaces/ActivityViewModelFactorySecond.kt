/*
 * Hands out the host activity's default ViewModelProvider.Factory; it must run while the fragment
 * is attached, or requireActivity throws.
 */
package com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactorySecond(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
