/*
 * Opens the create-brand dialog for an account index and a brand index, using the activity's
 * fragment manager.
 */
package com.symero.planyourgramScheduler.screens.main

import com.symero.planyourgramScheduler.screens.dialogs.createBrand.CreateBrandDialog
import cr.Function2
import kotlin.jvm.internal.Lambda

private class ShowCreateBrandDialogLambda(private val activity: MainActivity) : Lambda<Unit>(2), Function2<Int, Int, Unit> {
    override fun invoke(accIndex: Int, brandIndex: Int) {
        // Both indexes pass through unchanged, and no range check happens here.
        CreateBrandDialog.showDialog(accIndex, brandIndex, activity.supportFragmentManager)
    }
}
