package com.symero.planyourgramScheduler.screens.dropbox

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.databinding.ButtonsTitleBinding
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.troubleshooting.TroubleshootingHelper

/**
 * Two-button dialog reusing the rate dialog layout: message goes on the accent button, subtitle on
 * the gray one.
 */
internal class DropboxDialog(
    private val title: String,
    private val message: String,
    private val subtitle: String,
    internal val onAccept: (() -> Unit)?,
    internal val onDecline: (() -> Unit)?,
) : DialogFragment(R.layout.dialog_rate) {

    /** The fragment manager's re-creation (rotation, a restored process): its texts and callbacks are gone. */
    constructor() : this("", "", "", null, null)

    private val binding by lazy(LazyThreadSafetyMode.NONE) { DropboxDialogViewBinder()(this) as ButtonsTitleBinding }

    override fun onStart() {
        // Styled before super.onStart shows the dialog window.
        styleDialog()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A re-created dialog has lost its texts and callbacks, so it closes.
        if (savedInstanceState != null) return dismiss()
        // Not cancelable, so back or an outside tap cannot close it without calling onAccept or
        // onDecline.
        isCancelable = false
        binding.buttonAccent.text = message
        binding.buttonGray.text = subtitle
        binding.title.text = title

        // Debounced clicks tied to the lifecycle, so fast double taps cannot run a callback twice;
        // each runs its callback, if any, and closes the dialog.
        binding.buttonAccent.debouncedClicks(lifecycle, DropboxDialogAcceptClick(this))
        binding.buttonGray.debouncedClicks(lifecycle, DropboxDialogDeclineClick(this))
    }

    companion object {
        val FACTORY = TroubleshootingHelper()
    }
}
