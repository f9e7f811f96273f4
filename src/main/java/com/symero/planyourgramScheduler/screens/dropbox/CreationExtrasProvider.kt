/*
 * Supplies ViewModel creation extras, using the given producer when there is one and the
 * activity's defaults otherwise.
 */
package com.symero.planyourgramScheduler.screens.dropbox

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // With a null producer this returns defaultViewModelCreationExtras; a non-null producer's
        // result is used as is.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
