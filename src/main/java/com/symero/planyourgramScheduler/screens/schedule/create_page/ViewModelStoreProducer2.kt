/*
 * Returns the activity's ViewModelStore on each call, so view models resolved through it live in
 * that activity's scope.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProducer2(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
