package com.symero.planyourgramScheduler.screens.schedule.create_page

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** Default ViewModelProvider.Factory producer for a viewModels() delegate of CreatePageActivity. */
class ViewModelFactoryProducer16(
    private val thisViewModels: ComponentActivity
) : () -> ViewModelProvider.Factory {

    /**
     * This returns the activity's default factory, so no custom factory is used.
     */
    override fun invoke(): ViewModelProvider.Factory = thisViewModels.defaultViewModelProviderFactory
}
