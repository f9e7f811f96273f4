/*
 * Supplies the activity's default ViewModelProvider.Factory, which is read on each call rather
 * than cached.
 */
package com.symero.planyourgramScheduler.screens.dropbox

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
