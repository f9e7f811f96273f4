/*
 * A suspend click handler for one platform row: if the platform is enabled, it passes the platform
 * code to onRecreate and closes the dialog; otherwise it shows that platform's warning. It reaches
 * the dialog by casting the holder's callback, so any other host type throws ClassCastException.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid.dialog.recreate.adapter

import android.view.View
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.recreate.RecreateOptionsDialog
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.recreate.model.RecreatePlatform

internal class PlatformItemClick(
    private val item: RecreatePlatform,
    private val holder: RecreatePlatformViewHolder
) : suspend (View) -> Unit {
    override suspend fun invoke(view: View) {
        // Enabled platforms are recreated right away; disabled ones show a warning instead.
        if (item.isEnabled) {
            holder.callback.let {
                (it as RecreateOptionsDialog).apply {
                    // onRecreate runs before dismiss, so the callback sees the dialog while it is
                    // still attached.
                    onRecreate(item.platform)
                    dismiss()
                }
            }
        } else {
            holder.callback.let {
                (it as RecreateOptionsDialog).apply {
                    showRecreateWarning(item.platform)
                }
            }
        }
    }
}
