/*
 * When invoked, runs deleteContainersSelected on the Default dispatcher inside the view model's
 * scope, so the work stays off the main thread and is cancelled with the view model.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteSelectedContainersAction(private val fragment: EllaRioFragment) : () -> Unit {
    override fun invoke() {
        val vm = fragment.viewModel
        vm.viewModelScope.launch(Dispatchers.Default) {
            deleteContainersSelected(vm)
        }
    }
}
