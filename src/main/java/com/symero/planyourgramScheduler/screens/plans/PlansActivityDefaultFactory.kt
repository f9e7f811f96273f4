package com.symero.planyourgramScheduler.screens.plans

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * retrieves the default ViewModel factory from the provided activity, which is typically used to create the ViewModel instance.
 */
class PlansActivityDefaultFactory(private val thisViewModels: ComponentActivity) : ()-> ViewModelProvider.Factory {
        /**
         * Read on every call instead of being cached, so each call reflects the activity's current
         * default factory.
         */
        override fun invoke(): ViewModelProvider.Factory = thisViewModels.defaultViewModelProviderFactory
}
