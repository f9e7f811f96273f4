/*
 * Supplies ViewModel creation extras from the given producer if one exists. Otherwise it falls
 * back to the activity's default extras.
 */
package com.symero.planyourgramScheduler.screens.shareCatcher

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ShareCatcherCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras)?,private val componentActivity: ComponentActivity) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: componentActivity.defaultViewModelCreationExtras
}
