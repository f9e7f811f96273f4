/*
 * Returns the activity's default ViewModelProvider.Factory, reading the property each time invoke
 * runs instead of storing it when constructed.
 */
package com.symero.planyourgramScheduler.screens.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MainActivityViewModelFactory10(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
	override fun invoke(): ViewModelProvider.Factory {
		var factory: ViewModelProvider.Factory = this.activity.defaultViewModelProviderFactory
		return factory
	}
}
