package com.symero.planyourgramScheduler.screens.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the activity's [ViewModelStore] to a `viewModels` delegate.
 */
class ViewModelStoreSupplier17<B : ComponentActivity>(
    private val owner: B,
) : () -> ViewModelStore {
    /**
     * The store is read from the activity on each call, so the activity must be created before the
     * delegate is first used.
     */
    override fun invoke(): ViewModelStore = owner.viewModelStore
}
