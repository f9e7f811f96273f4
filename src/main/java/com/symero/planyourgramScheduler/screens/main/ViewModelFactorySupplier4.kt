package com.symero.planyourgramScheduler.screens.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the activity's default view model factory to a `viewModels` delegate.
 */
class ViewModelFactorySupplier4<B : ComponentActivity>(
    private val owner: B,
) : () -> ViewModelProvider.Factory {
    /**
     * Read on each call, so the factory always matches the owner activity's current default.
     */
    override fun invoke(): ViewModelProvider.Factory =
        owner.defaultViewModelProviderFactory
}
