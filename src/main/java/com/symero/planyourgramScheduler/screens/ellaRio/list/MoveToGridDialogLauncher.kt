/*
 * Shows RecreateOnGridDialog with the move options under the "option" argument key. Its recreate
 * callback goes to a RecreateContainerOnGridListener for the container ID held in the pair's first
 * element.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

import androidx.core.os.bundleOf
import com.symero.planyourgramScheduler.screens.ellaRio.dialog.RecreateOnGridDialog
import com.symero.planyourgramScheduler.screens.ellaRio.dialog.entity.MoveToGridOptions

class MoveToGridDialogLauncher(private val fragment: EllaRioFragment) :
    (Pair<String, MoveToGridOptions>) -> Unit {
    override fun invoke(data: Pair<String, MoveToGridOptions>) {
        RecreateOnGridDialog()
            .apply {
                arguments = bundleOf(
                    "option" to data.second
                )
                onRecreateContainerOnGrid = RecreateContainerOnGridListener(fragment, data.first)
            }
            .show(fragment.childFragmentManager, "")
    }
}
