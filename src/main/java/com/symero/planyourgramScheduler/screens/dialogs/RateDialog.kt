/*
 * Shows a rating prompt as a DialogFragment: show() stores the caller's label under "arg_from" and
 * adds the fragment using the class's simple name as its tag. Once the view exists, a "Viewed Love
 * Plann" event is tracked with that label. Each of the two buttons passes its choice label to
 * MixpanelHelper.setPushToken, notifies the context if it implements DialogCallback, and
 * dismisses; the gray button also opens Instabug.
 */
package com.symero.planyourgramScheduler.screens.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.instabug.library.Instabug
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.databinding.DialogRateBinding
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper

class RateDialog : DialogFragment() {

    /**
     * Read only in onViewCreated, after the layout from onCreateView exists.
     */
    private val binding by viewBindingFragment(DialogRateBinding::bind)

    companion object {
        /** Shows the prompt over the screen that asks, named by [from] (its "arg_from"). */
        fun show(fragmentManager: FragmentManager, from: String) =
            RateDialog().apply { arguments = bundleOf("arg_from" to from) }
                .show(fragmentManager, RateDialog::class.java.simpleName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_rate, container, false)

    override fun onStart() {
        // styleDialog runs before super.onStart(), where a DialogFragment shows its dialog.
        styleDialog()
        super.onStart()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press and outside taps cannot close the prompt, so it closes only through one of
        // the two buttons.
        isCancelable = false

        binding.buttonGray.debouncedClicks(lifecycle) {
            /* user selected no */
            MixpanelHelper.setPushToken(requireContext(),"Clicked Not Really")
            Instabug.show()
            (context as? DialogCallback)?.onDismissed()
            dismiss()
        }

        binding.buttonAccent.debouncedClicks(lifecycle) {
            /* user selected yes */
            MixpanelHelper.setPushToken(requireContext(),"Clicked Heck Yes")
            (context as? DialogCallback)?.onConfirm()
            dismiss()
        }

        // requireArguments() never throws when the fragment comes from show(), and a missing label
        // is sent as an empty value rather than null.
        MixpanelHelper.trackEvent(requireContext(), "Viewed Love Plann") { put("From", requireArguments().getString("arg_from") ?: "") }
    }

}
