/*
 * Shows a full-screen dialog in which the user picks LinkedIn pages to connect to a business.
 * onViewCreated reads the launch arguments (business and brand ids, origin, reconnect flag), wires
 * the views, and then asks the view model to subscribe to that business's account data and fetch
 * pages. From then on the screen is driven by observed view-model streams. Page lists feed the
 * adapter, loading flags toggle the progress views and whether the dialog can be cancelled, and
 * events open bottom dialogs, open a pages dialog on the host activity, or close this dialog.
 * Re-authorization, started from the reauthorize text or the reconnect prompt, always goes through
 * linkedinPagesLauncher with the "LINKEDIN_PAGES" input.
 */
package com.symero.planyourgramScheduler.screens.dialogs.connect_linkedin

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.databinding.DialogConnectLinkedinBinding
import com.symero.planyourgramScheduler.framework.google.GoogleResultDispatcher
import com.symero.planyourgramScheduler.screens.connectAccount.ConnectAccountResultContract
import com.symero.planyourgramScheduler.screens.BaseActivity
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.TextChangeListener
import com.symero.planyourgramScheduler.widgets.workspace.DividerItemDecoration
import app.ui.connect.ConnectAccountsAdapter
import app.ui.connect.ConnectCallback
import dialogs.setupFullScreen
import util.navigationBarHeight
import util.statusBarHeight
import utils.showToast
import javax.inject.Inject
import kotlin.properties.Delegates
import org.json.JSONObject

class ConnectLinkedinAccountDialog : BaseFragment(), ConnectCallback {

    private val binding by viewBindingFragment<DialogConnectLinkedinBinding>()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    val viewModel by viewModels<ConnectLinkedinViewModel>() { viewModelFactory }
    /**
     * Both ids use notNull delegates, so reading either one before onViewCreated assigns it throws
     * IllegalStateException.
     */
    var brandId: Int by Delegates.notNull()
    private var businessId: Int by Delegates.notNull()
    var from: String = ""
    private val accountsAdapter =
        ConnectAccountsAdapter(this)
    var isReconnect: Boolean by Delegates.notNull()

    /**
     * Registered in a property initializer so the launcher exists during fragment creation, as the
     * Activity Result API requires registration before the fragment is started; results go to
     * GoogleResultDispatcher.
     */
    private val linkedinPagesLauncher = registerForActivityResult(
        ConnectAccountResultContract(),
        GoogleResultDispatcher(this, 3)
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.FullScreenDialogWithSlideAnimation).also {
            it.setupFullScreen()
        }
    }

    /**
     * Runs before super.onDismiss, so the owner hears of the dismissal first; it is a no-op unless
     * a caller replaces it.
     */
    var onDismissCallback: () -> Unit = {}
    override fun onDismiss(dialog: DialogInterface) {
        onDismissCallback()
        super.onDismiss(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_connect_linkedin, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireNotNull fails only when the arguments bundle is null, because getInt returns 0
        // for a missing key; a missing "from" string does throw, since getString returns null.
        brandId = requireNotNull(arguments?.getInt("brand_id"))
        businessId = requireNotNull(arguments?.getInt("business_id"))
        from = requireNotNull(arguments?.getString("from"))
        // newConnectLinkedinAccountDialog never puts "reconnect", so dialogs built by that factory
        // fetch pages with isReconnect false.
        isReconnect = arguments?.getBoolean("reconnect", false) ?: false
        with(binding) {
            ivBack.launchClicks(lifecycle = lifecycle) { dismiss() }
            // Each query change is written straight into statusFlow; any filtering happens in the
            // view model.
            searchView.setOnQueryTextListener(TextChangeListener { viewModel.statusFlow.value = it })

            textViewReauthorize.launchClicks(lifecycle = lifecycle) {
                linkedinPagesLauncher.launch(ConnectAccountResultContract.createInput("LINKEDIN_PAGES"))
            }

            recyclerViewAccounts.clipToOutline = true
            recyclerViewAccounts.addItemDecoration(DividerItemDecoration(recyclerViewAccounts.context).also {
                ContextCompat.getDrawable(requireContext(), R.drawable.divider_insta_account)?.let { drawable ->
                    it.setDrawable(drawable)
                }
            })
            recyclerViewAccounts.adapter = accountsAdapter
        }
        observeInFragment(viewModel.pages) {
            accountsAdapter.submitList(it)
        }

        // While account data loads, the dialog cannot be dismissed by back press or an outside
        // touch, and the full-screen progress overlay is shown.
        observeInFragment(viewModel.accountState) { isLoading ->
            isCancelable = !isLoading
            binding.layoutFullProgressbar.root.isVisible = isLoading
        }

        // The prompt's continue button starts the same re-authorization flow as
        // textViewReauthorize.
        observeInFragment(viewModel.navigationEvent) {
            RegularBottomOneButtonDialog.newInstance(
                title = getString(R.string.linkedin_reconnect_title),
                icon = R.drawable.ic_dialog_bottom_info,
                subtitle = getString(R.string.linkedin_reconnect_details),
                grayButtonText = R.string.continue_title,
                onGrayButtonCallback = {
                    linkedinPagesLauncher.launch(ConnectAccountResultContract.createInput("LINKEDIN_PAGES"))
                }
            ).show(childFragmentManager, "")
        }

        observeInFragment(viewModel.pagesLoading) { isLoading ->
            binding.groupAccountsProgressbar.isVisible = isLoading
        }

        observeInFragment(viewModel.errorMessage) { showToast(requireContext(), it) }

        observeInFragment(viewModel.connectEvent) {
            dismiss()
        }

        // The host context must be a BaseActivity or requireNotNull throws; the pages dialog goes
        // on the activity's fragment manager rather than childFragmentManager, so it is not a
        // child of this dialog.
        observeInFragment(viewModel.celebrationEvent) {
            val activity = requireNotNull(context as? BaseActivity)
            activity.supportFragmentManager
                .showPagesDialog("LINKEDIN_PAGES")
        }

        // The event's value is formatted into the subtitle string as its argument.
        observeInFragment(viewModel.toastEvent) {
            RegularBottomOneButtonDialog.newInstance(
                title = getString(R.string.business_account_dialog_account_already_connected_error_title),
                icon = R.drawable.ic_dialog_bottom_warning_red,
                subtitle = getString(R.string.linkedin_account_connected_to_another_title, it),
                grayButtonText = R.string.got_it,
            )
                .show(childFragmentManager, "")
        }

        // The start event is sent on every view creation, so recreating the view sends it again.
        MixpanelHelper.getMixpanelInstance(requireContext()).track(
            JSONObject().apply {
                put("platform", "LINKEDIN")
                put("From", from)
            }, "Social Account Connect Started"
        )

        // All observers are registered above before these loads are started.
        viewModel.subscribeAccountData(businessId)
        viewModel.fetchPages(isReconnect)
        // The dialog is full screen, so the content is padded by the status-bar and navigation-bar
        // heights to keep it clear of the system bars.
        binding.container.updatePadding(
            top = resources.statusBarHeight(),
            bottom = resources.navigationBarHeight()
        )
    }

    companion object {
        /**
         * Packs the values under the keys that onViewCreated reads; "reconnect" is left out.
         */
        fun newConnectLinkedinAccountDialog(businessId: Int, brandId: Int, from: String) = ConnectLinkedinAccountDialog().apply {
            arguments = bundleOf("business_id" to businessId, "brand_id" to brandId, "from" to from)
        }
    }
}
