package com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces

import androidx.camera.core.impl.utils.r_2
import kotlinx.coroutines.CoroutineScope

/**
 * Supplies the coroutine scope of the top sheet dialog
 */
internal class TopSheetCoroutineScopeProvider(
    private val topSheetDialog: TopSheetDialog
) : Function0<CoroutineScope> {
    /**
     * A new value is requested from r_2.R on each call for this dialog.
     */
    override fun invoke(): CoroutineScope = r_2.R(topSheetDialog)
}
