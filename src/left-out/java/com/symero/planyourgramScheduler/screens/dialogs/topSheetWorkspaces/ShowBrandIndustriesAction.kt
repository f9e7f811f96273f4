package com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces

import com.symero.planyourgramScheduler.screens.dialogs.createBrand.CreateBrandDialog

/**
 * Named Function2 that hands both ids and the parent fragment manager to CreateBrandDialog
 */
internal class ShowBrandIndustriesAction(
    private val topSheetDialog: TopSheetDialog
) : Function2<Int, Int, Unit> {
    /**
     * Both ids are passed in order, and the dialog is shown on the parent fragment manager rather
     * than the child one.
     */
    override fun invoke(first: Int, second: Int) {
        CreateBrandDialog.Companion.show(first, second, topSheetDialog.parentFragmentManager)
    }
}
