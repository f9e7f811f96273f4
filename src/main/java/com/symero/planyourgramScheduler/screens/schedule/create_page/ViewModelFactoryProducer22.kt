/*
 * Returns the activity's defaultViewModelProviderFactory, looked up at every call instead of being
 * stored when constructed.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProducer22(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
