/*
 * A no-argument action that shows the recreate warning for its row's platform by casting the
 * holder's callback to RecreateOptionsDialog; codes outside showRecreateWarning's list show
 * nothing.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid.dialog.recreate.adapter

import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.recreate.RecreateOptionsDialog
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.recreate.model.RecreatePlatform

internal class PlatformWarningAction(
    private val holder: RecreatePlatformViewHolder,
    private val item: RecreatePlatform
) : () -> Unit {
    override fun invoke() {
        (holder.callback as RecreateOptionsDialog)
            .showRecreateWarning(item.platform)
    }
}
