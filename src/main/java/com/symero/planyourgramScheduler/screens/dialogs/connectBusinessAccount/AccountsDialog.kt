/*
 * Shows a full-screen dialog that lists business accounts, with search, a reauthorize link, an
 * info tooltip and a troubleshooting entry, and leaves the view model and three string resources
 * to subclasses. onViewCreated reads the brand and business ids from the arguments, wires the
 * click handlers and the Facebook manager, and attaches the view model observers. It then either
 * asks the user to reconnect Facebook or starts fetching accounts. A Facebook login goes through
 * onActivityResult into the manager's callback manager, and a successful login comes back to
 * onFacebookLoginSuccess, which fetches the accounts again.
 */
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
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import dialogs.setupFullScreen
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.login.LoginResult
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
import androidx.core.content.ContextCompat
import kotlin.properties.Delegates
import facebook.FacebookLoginListener
import facebook.FacebookManager
import it.sephiroth.android.library.xtooltip.ClosePolicy
import it.sephiroth.android.library.xtooltip.Tooltip
import javax.inject.Inject
import te.DebugLog
import utils.showToast

abstract class AccountsDialog :
    BaseFragment(),
    FacebookLoginListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Stays null when the arguments have no "brand_id" key, so an absent brand is never read as 0.
     */
    var brandId: Int? = null
    /**
     * Set in onViewCreated; reading it earlier throws because of the notNull delegate.
     */
    var businessId: Int by Delegates.notNull()

    /**
     * Called from onDismiss before the fragment's own dismissal handling.
     */
    var onDismissCallback: (() -> Unit)? = null

    /**
     * Binds to the layout inflated in onCreateView.
     */
    protected val binding by viewBindingFragment(DialogBusinessAccountsBinding::bind)

    /**
     * Assigned in onViewCreated; onActivityResult forwards results to it.
     */
    private lateinit var facebookManager: FacebookManager

    abstract val viewModel: BusinessAccountViewModel

    @get:StringRes
    abstract val titleRes: Int

    @get:StringRes
    abstract val headerText: Int

    @get:StringRes
    abstract val tooltipText: Int

    @SuppressLint("CheckResult")
    open fun observeViewModel() = with(viewModel) {

        // A true value blocks back and outside-tap dismissal and shows the full-screen progress
        // overlay; false or null undoes both.
        this@AccountsDialog.observeInFragment(getMutableAccounts()) { isLoading: Boolean? ->
            isCancelable = isLoading != true
            binding.layoutFullProgressbar.root.isVisible = isLoading == true
        }

        this@AccountsDialog.observeInFragment(getResource()) {
            // Any value on this stream opens the reconnect prompt, whatever its content.
            showReconnectFacebookDialog()
        }

        this@AccountsDialog.observeInFragment(getLoading()) { visible ->
            with(binding) {
                groupAccountsProgressbar.isVisible = visible == true
            }
        }

        // Each emitted value is shown as a toast through toString, so a null value is shown as the
        // text "null".
        this@AccountsDialog.observeInFragment(getAccounts()) { message ->
            showToast(requireContext(), message.toString())
        }

        this@AccountsDialog.observeInFragment(dismissEvent) {
            dismiss()
        }
    }

    private fun showReconnectFacebookDialog() {
        // The Continue button starts the same Facebook login flow as the reauthorize link.
        RegularBottomOneButtonDialog.newInstance(
            title = getString(R.string.facebook_connect_title),
            icon = R.drawable.ic_dialog_bottom_info,
            subtitle = getString(R.string.facebook_connect_details),
            cancellable = true,
            grayButtonText = R.string.continue_title,
            onGrayButtonCallback = {
                MixpanelHelper.setPushToken(requireContext(), "Facebook Authorized")
                AppUtils.loginWithFacebookFragment(this@AccountsDialog)
            }
        ).show(childFragmentManager, "")
    }

    override fun onFacebookLoginSuccess(result: LoginResult) {
        // Refetches the accounts so the list reflects the new Facebook token.
        viewModel.fetchAccounts()
    }

    /**
     * A cancelled login leaves the dialog as it is and does not refetch.
     */
    override fun onFacebookCancel() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Lets the Facebook SDK handle the login activity result, which then calls the listener
        // methods in this class.
        facebookManager.callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A login error is not reported, and the current state stays on screen.
     */
    override fun onFacebookError(error: FacebookException) {
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds a plain Dialog with the slide-animation full-screen style and applies the
        // full-screen setup before returning it.
        return Dialog(
            requireContext(),
            R.style.FullScreenDialogWithSlideAnimation
        ).also { it.setupFullScreen() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_business_accounts, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs the callback first, then the base dismissal.
        onDismissCallback?.invoke()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        brandId = if (arguments?.containsKey("brand_id") == true)
            arguments?.getInt("brand_id")
        else null
        // requireNotNull only throws when arguments is null; a missing key still gives 0 from
        // getInt.
        businessId = requireNotNull(arguments?.getInt("business_id"))

        with(binding) {

            // The header string is shown in tvTitle, and titleRes labels the connection-problem
            // link.
            tvTitle.setText(headerText)
            tvHaveConnectionProblem.setText(titleRes)

            ivBack.launchClicks(lifecycle = lifecycle) {
                dismiss()
            }

            searchView.setOnQueryTextListener(TextChangeListener { newText ->
                viewModel.errorMessage.value = newText
            })

            textViewReauthorize.launchClicks(lifecycle = lifecycle) {
                MixpanelHelper.setPushToken(requireContext(), "Facebook Authorized")
                AppUtils.loginWithFacebookFragment(this@AccountsDialog)
            }

            icInfoReauth.launchClicks(lifecycle = lifecycle) {
                // The tooltip closes on a touch inside or outside it and consumes that touch.
                val closePolicyBuilder = ClosePolicy.Builder()
                closePolicyBuilder.consume(true)
                closePolicyBuilder.inside(true)
                closePolicyBuilder.outside(true)
                val tooltipBuilder = Tooltip.Builder(requireContext())
                tooltipBuilder.anchor(icInfoReauth, 0, 0, false)
                tooltipBuilder.text(getString(tooltipText))
                // Limits the width to 60% of the screen, for example 648 px on a 1080 px wide
                // display.
                tooltipBuilder.maxWidth((resources.displayMetrics.widthPixels * 0.6).toInt())
                tooltipBuilder.closePolicy(closePolicyBuilder.build())
                tooltipBuilder.styleId(R.style.strategiesToolTipStyle)
                tooltipBuilder.overlay(true)
                // Shows the tooltip for 5 seconds, with a 300 ms fade.
                tooltipBuilder.showDuration(5000L)
                tooltipBuilder.fadeDuration(300L)
                tooltipBuilder.create()
                    .show(icInfoReauth, Tooltip.Gravity.TOP, true)
            }

            tvHaveConnectionProblem.launchClicks(lifecycle = lifecycle) {
                viewModel.showTroubleshootingDialog()
            }

            recyclerViewAccounts.apply {
                val decoration = DividerItemDecoration(context)
                // If the drawable is not found, the decoration keeps its default divider.
                val divider =
                    ContextCompat.getDrawable(requireContext(), R.drawable.divider_insta_account)
                if (divider != null) {
                    decoration.setDrawable(divider)
                }
                clipToOutline = true
                addItemDecoration(decoration)
            }

            // Created once the view exists and added to the lifecycle as an observer, so it
            // follows the fragment's lifecycle events.
            facebookManager = FacebookManager(this@AccountsDialog).also {
                it.start()
                lifecycle.addObserver(it)
            }

            with(viewModel) {
                // The observers are attached before the reconnect prompt or the fetch below
                // starts.
                observeViewModel()

                // With no current access token, the user is asked to reconnect instead of fetching
                // accounts that need Facebook access.
                if (AccessToken.getCurrentAccessToken()?.token == null) {
                    showReconnectFacebookDialog()
                } else {
                    fetchAccounts()
                }
            }

            // Keeps the existing left and right padding, and sets the top and bottom padding to
            // the status bar and navigation bar heights so the content sits clear of the system
            // bars.
            container.setPadding(
                container.paddingLeft,
                DebugLog.getStatusBarHeight(resources),
                container.paddingRight,
                DebugLog.getNavigationBarHeight(resources)
            )
        }

    }
}
