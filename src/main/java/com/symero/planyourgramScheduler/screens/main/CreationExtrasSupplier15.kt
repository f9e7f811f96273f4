package com.symero.planyourgramScheduler.screens.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies creation extras to a `viewModels` delegate: the producer's result if there is one,
 * otherwise the activity's defaults.
 */
class CreationExtrasSupplier15<B : ComponentActivity>(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: B,
) : () -> CreationExtras {
    /**
     * A non-null producer wins even when its extras are empty; the activity defaults are used only
     * when no producer is given.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
}
