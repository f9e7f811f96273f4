/*
 * Supplies CreationExtras for a view model lookup, preferring the caller's producer and otherwise
 * using the activity's defaults.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProducer21(private val extrasProducer: Function0<CreationExtras?>?,
                                        private val activity: ComponentActivity) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The fallback is taken both when no producer was given and when the producer returns
        // null.
        extrasProducer?.invoke()?.let {
            return it
        }
        return activity.defaultViewModelCreationExtras
    }
}
