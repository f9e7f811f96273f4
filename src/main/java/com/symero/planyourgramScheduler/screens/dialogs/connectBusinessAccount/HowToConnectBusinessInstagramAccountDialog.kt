/*
 * Shows a how-to screen for connecting an Instagram business account, with a Continue button that
 * closes it. Every dismissal runs onDismissCallback, so the host can act once the user has read
 * the steps. Each time the view is created, a Mixpanel event is recorded.
 */
package com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.databinding.DialogBusinessInstagramStepsConnectBinding
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper

class HowToConnectBusinessInstagramAccountDialog : DialogFragment(R.layout.dialog_business_instagram_steps_connect) {

    private val binding by viewBindingFragment(DialogBusinessInstagramStepsConnectBinding::bind)

    /**
     * Defaults to doing nothing; the host assigns it to react when the dialog closes.
     */
    var onDismissCallback: () -> Unit = {}

    override fun onDismiss(dialog: DialogInterface) {
        // This runs for every dismissal, whether from Continue, back or a tap outside.
        onDismissCallback()
        super.onDismiss(dialog)
    }

    override fun onStart() {
        // Styling happens before super.onStart, which shows the dialog.
        styleDialog()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Debouncing keeps rapid taps from calling dismiss more than once.
        binding.buttonContinue.debouncedClicks(lifecycle) {
            dismiss()
        }

        MixpanelHelper.setPushToken(requireContext(), "Viewed IG Business Info Modal")
    }

    companion object
}
