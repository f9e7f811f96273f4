/*
 * Selects the picked workspace on the dialog's view model, then, 200 ms later in the dialog's
 * lifecycle scope, sets its bottom sheet state to 4 when a sheet exists.
 */
package com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WorkspaceSelectionListener(private val dialog: TopSheetDialog): (Int) -> Unit {
    override fun invoke(selectedWorkspaceId: Int) {
        with(dialog) {
            workspaceViewModel.selectWorkspace(selectedWorkspaceId)

            lifecycleScope.launch {
                delay(200)
                this@with.bottomSheetBehavior?.state = 4
            }
        }
    }
}
