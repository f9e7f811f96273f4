/*
 * Each observed BlockBody becomes a BlockDialog shown on the activity's fragment manager with an
 * empty tag, and each emission opens a new dialog.
 */
package com.symero.planyourgramScheduler.screens.main

import app.dialog.block.BlockDialog
import com.symero.planyourgramScheduler.data.model.user.BlockBody
import kotlin.jvm.internal.Lambda

internal class MainActivityObserveLambda20(private val activity: MainActivity) :
    Lambda<Unit>(1),
    Function1<BlockBody, Unit> {

    override fun invoke(it: BlockBody) {
        BlockDialog(it).show(activity.supportFragmentManager, "")
    }
}
