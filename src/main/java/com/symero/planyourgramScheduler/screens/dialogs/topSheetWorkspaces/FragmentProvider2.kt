package com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment as the owner producer for viewModels
 */
class FragmentProvider2(private val fragment: Fragment) : Function0<Fragment> {
    /**
     * Always returns the same fragment it was created with.
     */
    override fun invoke(): Fragment = fragment
}
