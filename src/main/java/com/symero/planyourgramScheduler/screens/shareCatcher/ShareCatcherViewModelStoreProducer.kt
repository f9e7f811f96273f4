/*
 * Supplies the ViewModelStore of the activity passed at construction, read on each call.
 */
package com.symero.planyourgramScheduler.screens.shareCatcher

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ShareCatcherViewModelStoreProducer(private val componentActivity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = componentActivity.viewModelStore
}
