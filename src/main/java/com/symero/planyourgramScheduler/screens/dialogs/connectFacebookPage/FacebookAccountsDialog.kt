/*
 * Lets the user choose a Facebook page to connect, building on AccountsDialog. onViewCreated
 * attaches the page adapter, starts loading account data for businessId and logs a start event.
 * observeViewModel routes view-model events to five places: the adapter list, a troubleshooting
 * dialog, an already-connected warning, a connected dialog on the host activity and a connection
 * analytics event. attachFbAccount passes the chosen page id to the view model, together with the
 * switch flag that newFacebookAccountsDialog stored in the arguments.
 */
package com.symero.planyourgramScheduler.screens.dialogs.connectFacebookPage

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.facebookpage.ConnectPageCallback
import ui.facebookpage.FacebookPageAdapter
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.screens.BaseActivity
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.AccountsDialog
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.troubleshooting.TroubleConnectionDialog
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import app.jalmeria.ConnectionDialogs
import org.json.JSONObject

class FacebookAccountsDialog : AccountsDialog(), ConnectPageCallback {

    override val viewModel by viewModels<FacebookAccountsViewModel> { viewModelFactory }

    private val adapter = FacebookPageAdapter(this)

    override val titleRes = R.string.having_trouble_facebook_title_underline

    override val headerText = R.string.select_an_facebook_page_to_connect_to_plann

    override val tooltipText = R.string.tooltip_facebook_authorize

    /**
     * Read lazily from the "from_page" argument, falling back to an empty string when the key is
     * missing; requireArguments throws if the dialog has no arguments bundle at all.
     */
    private val fromPage by lazy { requireArguments().getString("from_page") ?: "" }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.run {
            // Opens the troubleshooting dialog in the child fragment manager, tagged with platform
            // "FB".
            observeInFragment(viewModel.troubleshootingEmail) { email ->
                TroubleConnectionDialog.show(email, "FB", childFragmentManager)
            }
            observeInFragment(accountConnected) { accountTitle ->
                val context = requireContext()
                val properties = JSONObject()
                properties.put("Profile Type", "Facebook")
                properties.put("Platform", "FB")
                properties.put("From", fromPage)
                MixpanelHelper.getInstance(context).track(properties, "Social Account Connected")
            }
            // Shown on the host activity's fragment manager rather than the child one;
            // requireNotNull throws if the context is not a BaseActivity.
            observeInFragment(showConnectedDialog) { authData ->
                ConnectionDialogs.showAccountConnected(
                    (requireNotNull(context as? BaseActivity)).supportFragmentManager, "FB"
                )
            }
            observeInFragment(accountAlreadyConnected) { accountTitle ->
                RegularBottomOneButtonDialog.newInstance(
                    title = getString(R.string.business_account_dialog_account_already_connected_error_title),
                    icon = R.drawable.ic_dialog_bottom_warning_red,
                    subtitle = accountTitle + "\n" + getString(R.string.business_account_dialog_account_already_connected_error_description),
                    cancellable = true,
                    grayButtonText = R.string.got_it
                ).show(childFragmentManager, "")
            }
            // Each emitted list replaces the adapter content through submitList.
            observeInFragment(fbAccountItems) { result ->
                adapter.submitList(result)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerViewAccounts.adapter = adapter
        viewModel.run {
            // Launched in the view lifecycle scope, so the subscription is cancelled when the
            // dialog's view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch { subscribeAccountData(businessId) }
            val context = requireContext()
            val properties = JSONObject()
            properties.put("platform", "FB")
            properties.put("From", fromPage)
            MixpanelHelper.getInstance(context).track(properties, "Social Account Connect Started")
        }
    }

    fun attachFbAccount(fbId: Long) {
        val pageId = brandId
        val shouldSwitchToAccount =
            requireArguments().getBoolean("should_switch", false)
        // Runs on Dispatchers.IO in the fragment's own lifecycleScope, not the view's, so the
        // attach call is tied to the fragment's lifetime rather than its view's.
        lifecycleScope.launch(Dispatchers.IO) { viewModel.attachFbAccount(fbId, pageId, shouldSwitchToAccount) }
    }

    companion object {
        /**
         * The argument keys must match what this class reads: "from_page" is read by fromPage and
         * "should_switch" by attachFbAccount.
         */
        fun newFacebookAccountsDialog(businessId: Int, brandId: Int, fromPage: String, shouldSwitch: Boolean) =
            FacebookAccountsDialog().apply {
                arguments = androidx.core.os.bundleOf("business_id" to businessId, "brand_id" to brandId,
                    "from_page" to fromPage, "should_switch" to shouldSwitch)
            }
    }
}
