/*
 * Supplies the activity's default ViewModelProvider.Factory, read on each call rather than
 * captured at construction.
 */
package com.symero.planyourgramScheduler.screens.shareCatcher

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ShareCatcherViewModelFactoryProducer(private val componentActivity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = componentActivity.defaultViewModelProviderFactory
}
