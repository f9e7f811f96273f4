package com.symero.planyourgramScheduler.screens.plans

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/*
supplies the ViewModelStore of the provided activity
 */
class PlansActivityViewModelStore(private val thisViewModels: ComponentActivity) : ()-> ViewModelStore {
    /**
     * Fetched from the activity on each call, so the ViewModels share the activity's lifetime.
     */
    override fun invoke(): ViewModelStore = thisViewModels.viewModelStore

}
