/*
 * Lets the user pick an account from BusinessAccountsModel's list and connect it. onViewCreated
 * attaches the adapter, reads the reconnect type from the arguments and starts the model's account
 * subscription. observeViewModel turns the model's streams into actions: a troubleshooting dialog,
 * a Mixpanel event, a session dialog, an already-connected warning, and list updates.
 * connectAccount uses the reconnect type read at view creation to choose between
 * disconnect-then-connect and a plain attach. newInstance builds the argument bundle whose
 * "from_page" and "reconnect_type" keys this class reads.
 */
package com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import connect.account.BusinessAccountsAdapter
import connect.account.ConnectAccountCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.screens.BaseActivity
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.troubleshooting.TroubleConnectionDialog
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import app.jalmeria.ConnectionDialogs

class BusinessAccountsDialog : AccountsDialog(), ConnectAccountCallback {
    /**
     * Stays null until onViewCreated reads it. It is also null when the argument is missing or of
     * another type; in that case connectAccount takes the plain attach branch.
     */
    private var reconnectType: BusinessIGReconnectType? = null

    override val titleRes = R.string.having_trouble_insta_title_underline

    override val headerText = R.string.select_an_instagram_account_to_connect_to_plann

    override val tooltipText = R.string.tooltip_insta_authorize

    private val _viewModel: BusinessAccountsModel by viewModels { viewModelFactory }
    /**
     * A missing "from_page" argument becomes an empty string, which is then sent as the source
     * page in the Mixpanel event.
     */
    private val argument: String by lazy { requireArguments().getString("from_page") ?: "" }

    private val accountsAdapter = BusinessAccountsAdapter(this)

    override fun observeViewModel() {
        with(viewModel) {
            super.observeViewModel()

            observeInFragment(troubleshootingEmail) { troubleshootingEmail ->
                TroubleConnectionDialog.show(
                    troubleshootingEmail,
                    "IG_BUSINESS",
                    childFragmentManager,
                )
            }
            // The emitted value is ignored, so each emission of loadingState logs one connection
            // event.
            observeInFragment(loadingState) {
                MixpanelHelper.trackSocialAccountConnected(requireContext(), "facebook-login", argument)
            }

            observeInFragment(sessionState) {
                // requireNotNull throws if the host is not a BaseActivity. The activity's fragment
                // manager is used here, so this dialog is attached to the activity rather than
                // nested in this one.
                ConnectionDialogs.show(
                    requireNotNull(context as? BaseActivity).supportFragmentManager,
                    "IG_BUSINESS",
                )
            }

            observeInFragment(errorState) { instaUserName ->
                val title = getString(R.string.business_account_dialog_account_already_connected_error_title)
                // The emitted user name goes on its own line above the localized description, e.g.
                // "name\n<description>".
                val description = "$instaUserName\n${getString(R.string.business_account_dialog_account_instagram_already_connected_error_description)}"

                RegularBottomOneButtonDialog.newInstance(
                    R.drawable.ic_dialog_bottom_warning_red,
                    title,
                    description,
                    R.string.got_it,
                    true,
                ).show(
                    childFragmentManager,
                    "",
                )
            }

            observeInFragment(accounts2) { accounts ->
                accountsAdapter.submitList(accounts)
            }
        }
    }

    override val viewModel: BusinessAccountsModel get() = _viewModel

    fun connectAccount(userId: Long, instagramId: String) {
        // Reconnecting an Instagram account first disconnects the previous one
        if (reconnectType == BusinessIGReconnectType.IG) {
            // Runs on the IO dispatcher in the fragment's lifecycleScope, so it is cancelled when
            // the fragment is destroyed. The attachFbAccount branch instead runs on the calling
            // thread.
            lifecycleScope.launch(Dispatchers.IO) {
                viewModel.disconnectPreviousAndConnectBusiness(
                    userId,
                    instagramId,
                    brandId,
                )
            }
        } else {
            viewModel.attachFbAccount(userId, instagramId, brandId)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerViewAccounts.adapter = accountsAdapter

        // The safe cast turns a missing or differently typed value into null instead of throwing.
        reconnectType = requireArguments().getSerializable("reconnect_type") as? BusinessIGReconnectType

        // This must run after reconnectType is set so the subscription gets the right type. It
        // uses the view's lifecycle, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.subscribeAccountData(
                businessId,
                reconnectType,
            )
        }
    }

    companion object {
        const val INITIAL_STATE = 0

        fun newInstance(businessId: Int, brandId: Int, fromPage: String, reconnectType: BusinessIGReconnectType?) =
            BusinessAccountsDialog().apply {
                // A null reconnectType is stored as null, and the cast in onViewCreated reads it
                // back as null.
                arguments = androidx.core.os.bundleOf("business_id" to businessId, "brand_id" to brandId,
                    "from_page" to fromPage, "reconnect_type" to reconnectType)
            }
    }
}
