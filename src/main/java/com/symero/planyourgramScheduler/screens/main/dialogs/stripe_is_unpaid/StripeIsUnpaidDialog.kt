/*
 * Shows a non-cancelable dialog about an unpaid Stripe payment, with a link to the pricing page
 * and a support email link. The fragment registers its view model as a lifecycle observer, so each
 * resume sends a refresh event that can lead to refetching the authorized user. When the plan of
 * the user's primary business no longer reports unpaid Stripe, the view model emits on status and
 * the dialog dismisses itself.
 */
package com.symero.planyourgramScheduler.screens.main.dialogs.stripe_is_unpaid

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.collectFlowInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.databinding.DialogStripeIsUnpaidBinding
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.AppUtils
import com.symero.planyourgramScheduler.utils.sendEmail
import javax.inject.Inject
import spans.clickableSubstring

class StripeIsUnpaidDialog : BaseFragment() {
    companion object {
        /**
         * The class simple name is used as the fragment tag.
         */
        fun show(fragmentManager: FragmentManager) {
            StripeIsUnpaidDialog().show(fragmentManager, StripeIsUnpaidDialog::class.java.simpleName)
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * viewModelFactory must be injected before this delegate is first read, which happens in
     * onViewCreated.
     */
    private val viewModel by viewModels<StripeIsUnpaidViewModel> { viewModelFactory }

    private val binding by viewBindingFragment(DialogStripeIsUnpaidBinding::bind)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The back button and outside taps cannot close the dialog, so a status emission is the
        // only way it dismisses itself.
        isCancelable = false
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dialog_stripe_is_unpaid, container, false)
    }

    override fun onStart() {
        styleDialog()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        MixpanelHelper.setPushToken(
            requireContext(),
            "Failed payment modal shown"
        )

        binding.apply {
            buttonContinue.launchClicks(lifecycle = lifecycle) {
                val url = getString(R.string.link_web_pricing_unpaid)
                // The dialog stays open here; a later resume can refetch the user and close it.
                AppUtils.openUrlInCustomTabOrBrowser(requireContext(), url)
            }

            tvSubtitle.clickableSubstring(
                R.string.email_support,
                R.color.dark_gray,
                onClick = {
                    requireContext().sendEmail(getString(R.string.email_support), "", "")
                }
            )
        }

        // Each status emission means the plan no longer reports unpaid Stripe.
        collectFlowInFragment(viewModel.status) {
            dismiss()
        }

        // Adding the observer delivers onCreate, which starts the subscription, and each later
        // onResume sends a refresh.
        lifecycle.addObserver(viewModel)
    }
}
