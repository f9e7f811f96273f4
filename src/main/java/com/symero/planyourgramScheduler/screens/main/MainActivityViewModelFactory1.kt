/*
 * Returns the activity's default ViewModelProvider.Factory, reading the property anew on each
 * invoke call rather than capturing it at construction.
 */
package com.symero.planyourgramScheduler.screens.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MainActivityViewModelFactory1(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
	override fun invoke(): ViewModelProvider.Factory {
		var factory: ViewModelProvider.Factory = this.activity.defaultViewModelProviderFactory
		return factory
	}
}
