/*
 * Supplies the activity's ViewModelStore, which is read on each call rather than captured up
 * front.
 */
package com.symero.planyourgramScheduler.screens.dropbox

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
