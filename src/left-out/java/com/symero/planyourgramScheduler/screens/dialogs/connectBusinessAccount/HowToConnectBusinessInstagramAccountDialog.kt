package com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.camera.core.impl.utils.r_2
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.databinding.DialogBusinessInstagramStepsConnectBinding
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper

/**
 * Info dialog shown before connecting a business Instagram account; its only button dismisses it.
 */
class HowToConnectBusinessInstagramAccountDialog : DialogFragment(R.layout.dialog_business_instagram_steps_connect) {

    private val binding: DialogBusinessInstagramStepsConnectBinding by r_2.s0(this) { fragment: Fragment ->
        DialogBusinessInstagramStepsConnectBinding.bind(fragment.requireView())
    }

    var onDismissCallback: () -> Unit = {}

    /**
     * The callback runs before the base dismissal, so the owner is notified even if the fragment
     * is being torn down.
     */
    override fun onDismiss(dialog: DialogInterface) {
        onDismissCallback()
        super.onDismiss(dialog)
    }

    override fun onStart() {
        styleDialog(this)
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Debounced clicks tied to the lifecycle keep a double tap from calling dismiss twice.
        binding.buttonContinue.debouncedClicks(lifecycle) {
            dismiss()
        }

        // Logged once per view creation, so a recreated view logs the event again.
        MixpanelHelper.setPushToken(requireContext(), "Viewed IG Business Info Modal")
    }

    companion object
}
