package com.symero.planyourgramScheduler.screens.schedule.create_page

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/** Creation-extras producer for a viewModels() delegate of CreatePageActivity; falls back to the activity's default extras. */
class ViewModelExtrasProducer15(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisViewModels: ComponentActivity
) : () -> CreationExtras {

    /**
     * If extrasProducer is null or returns null, the activity's default creation extras are used.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
}
