package com.symero.planyourgramScheduler.screens.shareCatcher.gridFragment

import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import javax.inject.Inject

/**
 * The share screen's grid of the chosen account's posts, which the screen keeps in gridFragment.
 * The application's injector fills its view-model factory when it attaches.
 */
class ShareGridFragment : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
}
