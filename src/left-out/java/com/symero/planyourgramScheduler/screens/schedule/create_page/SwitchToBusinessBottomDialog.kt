/*
 * Shows a dialog with a continue button, a cancel button and a help link. Continue runs a callback
 * that the caller assigns, then closes the dialog. Cancel only closes it. The help text opens the
 * link held in a string resource. Every click handler is bound to the fragment's lifecycle.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.databinding.DialogSwitchToBusinessBinding
import com.symero.planyourgramScheduler.utils.AppUtils

class SwitchToBusinessBottomDialog : DialogFragment(R.layout.dialog_switch_to_business) {
    private val binding by viewBinding(DialogSwitchToBusinessBinding::bind)
    /**
     * Holds a no-op until the caller assigns it. As a plain property, it is not kept when the
     * fragment is recreated.
     */
    var onContinueCallback: () -> Unit = {}

    override fun onStart() {
        styleDialog(this)
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            buttonContinue.launchClicks(lifecycle = lifecycle) {
                // The callback runs before dismiss, so it executes while the fragment is still
                // attached.
                onContinueCallback()
                dismiss()
            }
            buttonCancel.launchClicks(lifecycle = lifecycle) {
                dismiss()
            }
            tvHelpSwitchingToBusinessAccount.debouncedClicks(lifecycle = lifecycle) {
                // requireContext throws if the fragment is detached when the click arrives.
                AppUtils.openUrl(requireContext(), getString(R.string.turn_to_business_account_link))
            }
        }
    }
}
