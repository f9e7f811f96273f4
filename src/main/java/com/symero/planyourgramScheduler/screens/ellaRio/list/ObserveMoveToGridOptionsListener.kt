/*
 * Shows a MoveToGridDialog that carries the options under the "option" argument key. The dialog's
 * container-type result is wired to MoveToGridContainerTypeListener, so the choice reaches the
 * view model's onMoveToGrid.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

import androidx.core.os.bundleOf
import com.symero.planyourgramScheduler.screens.ellaRio.dialog.MoveToGridDialog
import com.symero.planyourgramScheduler.screens.ellaRio.dialog.entity.MoveToGridOptions

class ObserveMoveToGridOptionsListener(
    private val fragment: EllaRioFragment
) : (MoveToGridOptions) -> Unit {
    override fun invoke(options: MoveToGridOptions) {
        MoveToGridDialog().apply {
            arguments = bundleOf(
                Pair("option", options)
            )
            // The callback is assigned before show, so it is already set when the dialog is
            // displayed.
            onMoveContainerToGrid = MoveToGridContainerTypeListener(fragment)
        }.show(fragment.childFragmentManager, "")
    }
}
