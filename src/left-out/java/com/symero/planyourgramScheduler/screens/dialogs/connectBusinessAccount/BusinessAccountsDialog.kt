package com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import adapter.BusinessAccountListener
import adapter.BusinessAccountsAdapter
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.screens.BaseActivity
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.troubleshooting.TroubleConnectionDialog
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import app.jalmeria.ConnectionDialogs

class BusinessAccountsDialog : AccountsDialog(), BusinessAccountListener {
    private var reconnectType: BusinessIGReconnectType? = null

    override fun getTitleRes() = R.string.having_trouble_insta_title_underline

    override fun getDescriptionRes() = R.string.select_an_instagram_account_to_connect_to_plann

    override fun getAuthorizeTooltipRes() = R.string.tooltip_insta_authorize

    private val _viewModel: BusinessAccountsModel by viewModels { viewModelFactory }
    /**
     * A missing "from_page" argument becomes an empty string, so tracking still gets a non-null
     * value.
     */
    private val argument: String by lazy { requireArguments().getString("from_page") ?: "" }

    private val accountsAdapter = BusinessAccountsAdapter(this)

    override fun observeData() {
        with(getViewModel()) {
            super.observeData()

            observeInFragment(emailState) { troubleshootingEmail ->
                TroubleConnectionDialog.show(
                    troubleshootingEmail,
                    "IG_BUSINESS",
                    childFragmentManager,
                )
            }
            // Each emission of loadingState is tracked as a social account connection made through
            // the "facebook-login" flow.
            observeInFragment(loadingState) {
                MixpanelHelper.trackSocialAccountConnected(requireContext(), "facebook-login", argument)
            }

            // Throws if the host is not a BaseActivity, because the dialog is shown on the
            // activity's fragment manager rather than this dialog's.
            observeInFragment(sessionState) {
                ConnectionDialogs.show(
                    requireNotNull(context as? BaseActivity).supportFragmentManager,
                    "IG_BUSINESS",
                )
            }

            observeInFragment(errorState) { instaUserName ->
                val title = getString(R.string.business_account_dialog_account_already_connected_error_title)
                // The account name goes on its own line above the explanation text.
                val description = "$instaUserName\n${getString(R.string.business_account_dialog_account_instagram_already_connected_error_description)}"

                RegularBottomOneButtonDialog.newRegularBottomDialog(
                    title,
                    R.drawable.ic_dialog_bottom_warning_red,
                    description,
                    true,
                    R.string.got_it,
                ).show(
                    childFragmentManager,
                    "",
                )
            }

            observeInFragment(accounts2) { accounts ->
                accountsAdapter.setAccounts(accounts)
            }
        }
    }

    override fun getViewModel(): BusinessAccountsModel = _viewModel

    /**
     * Only the IG reconnect type disconnects the previous account first; every other value,
     * including null, attaches directly.
     */
    fun connectAccount(userId: Long, instagramId: String) {
        // Reconnecting an Instagram account first disconnects the previous one
        if (reconnectType == BusinessIGReconnectType.IG) {
            getViewModel().disconnectPreviousAndConnectBusiness(
                userId,
                instagramId,
                pageId,
            )
        } else {
            getViewModel().attachFbAccount(userId, instagramId, pageId)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created with the fragment, so it must be attached to the recycler before
        // account data can arrive.
        binding.recycler.adapter = accountsAdapter

        // A missing or non-matching "reconnect_type" argument leaves this null, so connectAccount
        // takes the plain attach path.
        reconnectType = requireArguments().getSerializable("reconnect_type") as? BusinessIGReconnectType

        // Runs after reconnectType is read so the view model receives the same value
        // connectAccount later checks.
        getViewModel().subscribeAccountData(
            userAccountId,
            reconnectType,
        )
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
