/*
 * Shows SaveContainerDialog with the save options under the "option" argument key. Its grid-save
 * callback goes to a SaveContainerGridHandler for the container ID held in the pair's first
 * element.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

import androidx.core.os.bundleOf
import com.symero.planyourgramScheduler.screens.ellaRio.dialog.SaveContainerDialog
import com.symero.planyourgramScheduler.screens.ellaRio.dialog.entity.SaveOptions

class SaveContainerDialogLauncher(private val fragment: EllaRioFragment) :
    (Pair<String, SaveOptions>) -> Unit {
    override fun invoke(data: Pair<String, SaveOptions>) {
        SaveContainerDialog()
            .apply {
                arguments = bundleOf(
                    "option" to data.second
                )
                onSaveContainerOnGrid = SaveContainerGridHandler(fragment, data.first)
            }
            .show(fragment.childFragmentManager, "")
    }

}
