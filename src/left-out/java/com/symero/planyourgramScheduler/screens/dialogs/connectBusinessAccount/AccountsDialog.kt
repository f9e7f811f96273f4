package com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.lifecycle.p1_2
import base.BaseFragment
import com.bumptech.glide.d_2
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.login.i0_2
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.databinding.DialogBusinessAccountsBinding
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.AppUtils
import com.symero.planyourgramScheduler.utils.TextChangeListener
import com.symero.planyourgramScheduler.widgets.workspace.DividerItemDecoration
import compat.ColorCompat
import dagger.hilt.android.AndroidEntryPoint
import delegates.NotNullProperty
import facebook.FacebookLoginListener
import facebook.FacebookManager
import it.sephiroth.android.library.xtooltip.Tooltip
import it.sephiroth.android.library.xtooltip.b_2
import it.sephiroth.android.library.xtooltip.e_2
import javax.inject.Inject
import screen.DebugLog
import toast.showToast
import tooltip.ClosePolicyBuilder

/**
 * Full-screen dialog that lists accounts after a Facebook login. Subclasses supply the view model
 * and the title, header and tooltip strings.
 */
@AndroidEntryPoint()
abstract class AccountsDialog :
    BaseFragment(),
    FacebookLoginListener {

    @Inject
    lateinit var viewModelProvider: p1_2

    var brandId: Int? = null
    private var businessId: Int by NotNullProperty()

    var onDismissCallback: (() -> Unit)? = null

    private val binding by viewBindingFragment(DialogBusinessAccountsBinding::bind)

    private lateinit var facebookManager: FacebookManager

    abstract val viewModel: AccountsViewModel

    @get:StringRes
    abstract val titleRes: Int

    @get:StringRes
    abstract val headerText: Int

    @get:StringRes
    abstract val tooltipText: Int

    @SuppressLint("CheckResult")
    open fun observeViewModel() = with(viewModel) {

        this@AccountsDialog.observeInFragment(mutableAccounts) { isLoading ->
            isCancelable = !isLoading
            binding.layoutFullProgressbar.root.isVisible = isLoading
        }

        this@AccountsDialog.observeInFragment(resource) {
            showReconnectFacebookDialog()
        }

        this@AccountsDialog.observeInFragment(loading) { visible: Boolean ->
            with(binding) {
                groupAccountsProgressbar.isVisible = visible
            }
        }

        this@AccountsDialog.observeInFragment(accounts) { message ->
            requireContext().showToast(message)
        }

        this@AccountsDialog.observeInFragment(dismissEvent) {
            dismiss()
        }
    }

    /**
     * Shown when there is no Facebook access token, and again whenever resource emits. Continue
     * starts the Facebook login with this fragment as the result target.
     */
    private fun showReconnectFacebookDialog() {
        RegularBottomOneButtonDialog.newRegularBottomDialog(
            title = getString(R.string.facebook_connect_title),
            headerIcon = R.drawable.ic_dialog_bottom_info,
            text = getString(R.string.facebook_connect_details),
            isOneButtonDialog = true,
            secondButtonLabelRes = R.string.continue_title
        ).apply {
            onGrayButtonCallback = {
                MixpanelHelper.setPushToken(requireContext(), "Facebook Authorized")
                AppUtils.loginWithFacebookFragment(this@AccountsDialog)
            }
        }.show(childFragmentManager, "")
    }

    /**
     * A successful login means a fresh token exists, so the account list is fetched again.
     */
    override fun onFacebookLoginSuccess(result: i0_2) {
        viewModel.fetchAccounts()
    }

    override fun onFacebookCancel() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs after super and passes the result to the Facebook callback manager. Without this,
        // the login listener callbacks never fire.
        facebookManager.callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onFacebookError(error: FacebookException) {
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(
            requireContext(),
            R.style.FullScreenDialogWithSlideAnimation
        ).also { d_2.h(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_business_accounts, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The callback runs before super.onDismiss, while the fragment is still attached.
        onDismissCallback?.invoke()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bundle.getInt returns 0 for a missing key, so containsKey is what tells "no brand"
        // (null) apart from a brand id of 0.
        brandId = if (arguments?.containsKey("brand_id") == true)
            arguments?.getInt("brand_id")
        else null
        // requireNotNull only throws when there are no arguments. If arguments exist but lack the
        // key, businessId becomes 0.
        businessId = requireNotNull(arguments?.getInt("business_id"))

        with(binding) {

            tvTitle.setText(headerText)
            tvHaveConnectionProblem.setText(titleRes)

            ivBack.launchClicks(lifecycle = lifecycle) {
                dismiss()
            }

            searchView.setOnQueryTextListener(TextChangeListener { newText ->
                viewModel.errorMessage.set(newText)
            })

            textViewReauthorize.launchClicks(lifecycle = lifecycle) {
                MixpanelHelper.setPushToken(requireContext(), "Facebook Authorized")
                AppUtils.loginWithFacebookFragment(this@AccountsDialog)
            }

            icInfoReauth.launchClicks(lifecycle = lifecycle) {
                val closePolicyBuilder = ClosePolicyBuilder()
                closePolicyBuilder.consume(true)
                closePolicyBuilder.inside()
                closePolicyBuilder.outside()
                val tooltipBuilder = e_2(requireContext())
                tooltipBuilder.a(icInfoReauth, false)
                tooltipBuilder.c = getString(tooltipText)
                // The tooltip is at most 60% of the screen width, e.g. 1080 px gives 648 px.
                tooltipBuilder.e = (resources.displayMetrics.widthPixels * 0.6).toInt()
                tooltipBuilder.b(b_2(closePolicyBuilder.policy))
                tooltipBuilder.d(R.style.strategiesToolTipStyle)
                tooltipBuilder.l = true
                tooltipBuilder.j = 5000L
                tooltipBuilder.k = 300L
                tooltipBuilder.c()
                    .e(icInfoReauth, Tooltip.Gravity.TOP, true)
            }

            tvHaveConnectionProblem.launchClicks(lifecycle = lifecycle) {
                viewModel.showTroubleshootingDialog()
            }

            recyclerViewAccounts.apply {
                val decoration = DividerItemDecoration(context)
                val divider =
                    ColorCompat.getDrawable(requireContext(), R.drawable.divider_insta_account)
                // If the drawable cannot be loaded, the decoration keeps its default divider.
                if (divider != null) {
                    decoration.drawable = divider
                }
                clipToOutline = true
                addItemDecoration(decoration)
            }

            // Created here, before any login can start, because onActivityResult reads this
            // lateinit field. As a lifecycle observer, it follows the fragment's lifecycle.
            facebookManager = FacebookManager(this@AccountsDialog).also {
                it.start()
                lifecycle.addObserver(it)
            }

            with(viewModel) {
                observeViewModel()

                // With no current token, the user is asked to log in first. Otherwise accounts
                // load at once.
                if (AccessToken.getCurrentAccessToken()?.token == null) {
                    showReconnectFacebookDialog()
                } else {
                    fetchAccounts()
                }
            }

            // The full-screen style draws behind the system bars, so the container is padded by
            // the status bar height at the top and the navigation bar height at the bottom.
            container.setPadding(
                container.paddingLeft,
                DebugLog.statusBarHeight(resources),
                container.paddingRight,
                DebugLog.navigationBarHeight(resources)
            )
        }

    }
}
