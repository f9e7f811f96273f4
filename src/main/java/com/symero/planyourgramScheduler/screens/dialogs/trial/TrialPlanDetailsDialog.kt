/*
 * Full-screen dialog built from the free-trial layout: onCreateDialog applies the FullScreenDialog
 * style and setupFullScreen, and the ready text and close icon both just dismiss it. Each time its
 * view is created, it logs a "Start Trial" action through the messaging analytics helper and calls
 * MixpanelHelper.setPushToken with "Trial Started".
 */
package com.symero.planyourgramScheduler.screens.dialogs.trial

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.databinding.FragmentFreeTrialBinding
import com.symero.planyourgramScheduler.statistics.MessagingAnalyticsHelper
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import dialogs.setupFullScreen

class TrialPlanDetailsDialog: DialogFragment(R.layout.fragment_free_trial) {
    private val binding by viewBindingFragment(FragmentFreeTrialBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MessagingAnalyticsHelper.trackUserLeapAction("Start Trial", requireActivity())
        with(binding) {
            tvReady.setOnClickListener { dismiss() }
            ivClose.setOnClickListener { dismiss() }
        }

        MixpanelHelper.setPushToken(requireContext(), "Trial Started")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.FullScreenDialog).also {
            it.setupFullScreen()
        }
    }

    /**
     * The tag is the class's simple name, so each shown instance can be found in the fragment
     * manager under that name.
     */
    companion object {
        /** Shows the trial's details on [fragmentManager] (the main screen's trial check). */
        fun show(fragmentManager: FragmentManager) =
            TrialPlanDetailsDialog().show(fragmentManager, TrialPlanDetailsDialog::class.java.simpleName)
    }
}
