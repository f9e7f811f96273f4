package com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces

import android.view.View

// Shows the offline label while there is no connection.
internal class TopSheetDialogOfflineObserver(
    private val dialog: TopSheetDialog
) : Function1<Boolean, Unit> {
    /**
     * Online hides the label with GONE, so it frees its layout space rather than leaving a blank
     * gap.
     */
    override fun invoke(isOnline: Boolean) {
        dialog.binding.textViewOffline.visibility = if (isOnline) View.GONE else View.VISIBLE
    }
}
