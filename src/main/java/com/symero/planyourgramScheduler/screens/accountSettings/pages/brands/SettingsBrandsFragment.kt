/*
 * Shows the account settings brand list and routes its actions to dialogs, toasts and the shared
 * connect-account flow. A delegate-based RecyclerView adapter draws six item kinds (workspace
 * header, brand header, account, empty slot, divider and footer), and a registry pairs each kind
 * with its own diff callback. Three view models come from one injected factory: an activity-scoped
 * one shared for account connection, and two fragment-scoped ones for the list and for
 * subscription limits. onViewCreated first subscribes to every LiveData, then attaches the
 * adapter, and last registers the two fragment-scoped view models as lifecycle observers.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.brands

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import base.ScreenFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.LimitationFeatureType
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType
import com.symero.planyourgramScheduler.databinding.FragmentSettingsBrandsBinding
import com.symero.planyourgramScheduler.screens.connectAccount.ConnectAccountHandler
import com.symero.planyourgramScheduler.screens.connectAccount.ConnectAccountViewModel
import com.symero.planyourgramScheduler.screens.connectAccount.ExtraBrands
import com.symero.planyourgramScheduler.screens.connectAccount.Linktree
import com.symero.planyourgramScheduler.screens.connectAccount.ShowAddNewBrand
import com.symero.planyourgramScheduler.screens.connectAccount.Plann
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomTwoOptionsDialog
import com.symero.planyourgramScheduler.screens.dialogs.createBrand.CreateBrandDialog
import com.symero.planyourgramScheduler.screens.workspace.delegates.AccountAdapterDelegate
import com.symero.planyourgramScheduler.screens.workspace.delegates.AccountItemDiffCallback
import com.symero.planyourgramScheduler.screens.workspace.delegates.AccountSettingsDiffCallback
import com.symero.planyourgramScheduler.screens.workspace.delegates.BrandDividerAdapterDelegate
import com.symero.planyourgramScheduler.screens.workspace.delegates.BrandDividerItem
import com.symero.planyourgramScheduler.screens.workspace.delegates.BrandHeaderAdapterDelegate
import com.symero.planyourgramScheduler.screens.workspace.delegates.BrandHeaderDiffCallback
import com.symero.planyourgramScheduler.screens.workspace.delegates.BrandHeaderItem
import com.symero.planyourgramScheduler.screens.workspace.delegates.DelegateItemDiffCallback
import com.symero.planyourgramScheduler.screens.workspace.delegates.EmptyAccountAdapterDelegate
import com.symero.planyourgramScheduler.screens.workspace.delegates.EmptyAccountDiffCallback
import com.symero.planyourgramScheduler.screens.workspace.delegates.EmptyAccountItem
import com.symero.planyourgramScheduler.screens.workspace.delegates.AccountItem
import com.symero.planyourgramScheduler.screens.workspace.delegates.WorkspaceFooterAdapterDelegate
import com.symero.planyourgramScheduler.screens.workspace.delegates.WorkspaceFooterItem
import com.symero.planyourgramScheduler.screens.workspace.delegates.WorkspaceHeaderAdapterDelegate
import com.symero.planyourgramScheduler.screens.workspace.delegates.WorkspaceHeaderItem
import com.symero.planyourgramScheduler.screens.workspace.delegates.WorkspaceItemDiffCallback
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.AppUtils
import com.symero.planyourgramScheduler.utils.MediaUtils
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateRegistry
import com.symero.planyourgramScheduler.utils.rv.delegate.RecyclerDelegationAdapter
import utils.showToast
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

/**
 * The view is inflated from the given layout, so onViewCreated only binds to it and never inflates
 * anything itself.
 */
class SettingsBrandsFragment : ScreenFragment(R.layout.fragment_settings_brands) {

    /**
     * Must be injected before onViewCreated, because the first view model delegate read there
     * builds its view model through this factory.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Fragment-scoped, so it is cleared with this fragment; it is also handed to the header and
     * account delegates, which call into it for collapse, expand and auto-post actions.
     */
    internal val workspaceViewModel by viewModels<SettingsBrandViewModel> { viewModelFactory }
    /**
     * Activity-scoped, so loading, error and connection results reach every fragment of the same
     * activity that observes it.
     */
    private val connectAccountViewModel by activityViewModels<ConnectAccountViewModel> { viewModelFactory }
    /**
     * Fragment-scoped; the footer delegate asks it to check the brand limit, and the outcome comes
     * back through connectState below.
     */
    internal val limitationAccountViewModel by viewModels<ConnectAccountHandler> { viewModelFactory }

    /**
     * Valid only while the view exists, so it is read only from onViewCreated and from observers
     * bound to the fragment.
     */
    internal val binding by viewBinding(FragmentSettingsBrandsBinding::bind)

    /**
     * Each item class is paired with the diff callback for its kind; the six entries match the six
     * delegates given to workspaceAdapter. LazyThreadSafetyMode.NONE means no locking, so it
     * should be read only from the main thread.
     */
    internal val diffBuilder by lazy(LazyThreadSafetyMode.NONE) {
        DelegateRegistry().also {
            /*workspace*/ it.register(WorkspaceHeaderItem::class.java, WorkspaceItemDiffCallback.INSTANCE)
            /*brand*/ it.register(BrandHeaderItem::class.java, BrandHeaderDiffCallback.instance)
            /*avatars*/ it.register(AccountItem::class.java, AccountItemDiffCallback.INSTANCE)
            /*empty*/ it.register(EmptyAccountItem::class.java, EmptyAccountDiffCallback.instance)
            /*divider*/ it.register(BrandDividerItem::class.java, DelegateItemDiffCallback.INSTANCE)
            /*footer*/ it.register(WorkspaceFooterItem::class.java, AccountSettingsDiffCallback.instance)
        }
    }

    /**
     * Built on its first read in onViewCreated and then kept for the life of the fragment
     * instance, so a recreated view gets the same adapter. Every delegate receives the fragment
     * lifecycle, and the callbacks passed in hold either this fragment or one of its view models.
     */
    internal val workspaceAdapter by lazy(LazyThreadSafetyMode.NONE) {
        RecyclerDelegationAdapter(WorkspaceAdapterScope(this)).apply {
            addDelegates(
                /*workspace*/ WorkspaceHeaderAdapterDelegate(
                    lifecycle, CollapseWorkspaceRef(workspaceViewModel), ExpandWorkspaceRef(workspaceViewModel)
                ),
                /*brand*/ BrandHeaderAdapterDelegate(
                    true,
                    lifecycle,
                    CreateBrandCallback(this@SettingsBrandsFragment)
                ),
                /*avatars*/ AccountAdapterDelegate(
                    lifecycle,
                    true,
                    true,
                    SwitchAccountCallback(this@SettingsBrandsFragment),
                    DisconnectAccountRef(this@SettingsBrandsFragment),
                    AutoPostRef(workspaceViewModel)
                ),
                /*empty*/ EmptyAccountAdapterDelegate(lifecycle, ShowConnectAccountFunction(this@SettingsBrandsFragment)),
                /*divider*/ BrandDividerAdapterDelegate(),
                /*footer*/ WorkspaceFooterAdapterDelegate(
                    lifecycle,
                    CheckBrandsLimitFunction(limitationAccountViewModel)
                )
            )
        }
    }

    /**
     * Observers are registered before the adapter is attached and before the view models join the
     * lifecycle, so the first values a view model publishes already have a subscriber.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(connectAccountViewModel) {
            // The progress overlay is visible exactly while the shared loading state is true.
            observeInFragment(loadingState) {
                binding.progressBinding.root.isVisible = it
            }
            observeInFragment(errorMessage) {
                showToast(requireContext(), it)
            }
            // An email reported for an already existing account is handled by
            // ConnectedAccountErrorHandler rather than by a toast.
            observeInFragment(existingAccountEmail, ConnectedAccountErrorHandler(this@SettingsBrandsFragment))
            // A finished connection from the shared view model is passed back so this screen's
            // list can reflect the new account.
            // (onAccountConnected stands in no file: its compiled slice celebrates the platform's first account;
            // the list follows the stored accounts, where the connection keeps the new one)
            observeInFragment(celebrationPlatform) {
                // The callback object is built anew for each emission and invoked with the emitted
                // platform.
                ConnectExternalAccountCallback(this@SettingsBrandsFragment)(it)
            }
        }
        // Only the four subtypes below are handled; because the when is used as a statement, any
        // other state is ignored.
        observeInFragment(limitationAccountViewModel.connectState) {
            when (it) {
                is ShowAddNewBrand -> CreateBrandDialog.showDialog(it.businessId, childFragmentManager)
                is Linktree -> MediaUtils.showLinktreeLimitDialog(
                    requireContext(),
                    it.limitValue,
                    it.businessId,
                    childFragmentManager
                )
                is Plann -> MediaUtils.showUpgradeSubscriptionDialog(
                    requireContext(),
                    it.limitValue,
                    it.targetSubscriptionType == SubscriptionType.plann_build,
                    it.targetSubscriptionType == SubscriptionType.plann_grow,
                    it.businessId,
                    childFragmentManager
                )
                is ExtraBrands -> {
                    // The limit hit is logged under the "Accounts" category with the brands
                    // feature type before the dialog is shown, so the event is recorded even if
                    // the user dismisses the dialog.
                    MixpanelHelper.trackLimitReached(
                        it.subscriptionCategory,
                        requireContext(),
                        "Accounts",
                        LimitationFeatureType.brands,
                        it.limitValue
                    )
                    val title = getString(R.string.dialog_settings_more_brands_title)
                    val subtitle = getString(R.string.dialog_settings_more_brands_subtitle)
                    // Built with the more-brands title and subtitle, while its two buttons use the
                    // more-members set-up and close strings.
                    val dialog = RegularBottomTwoOptionsDialog.newInstance(
                        R.drawable.ic_dialog_bottom_info,
                        title,
                        subtitle,
                        R.string.dialog_settings_more_members_set_it_up,
                        R.string.dialog_settings_more_members_close
                    )
                    // Confirming opens the desktop login page in the browser
                    dialog.onAccentButtonCallback = {
                        val url = getString(R.string.plann_desktop_login_page)
                        AppUtils.openUrl(requireContext(), url)
                    }
                    // Shown on the child fragment manager, so it belongs to this fragment and not
                    // to the activity.
                    dialog.show(childFragmentManager, "")
                }
            }
        }

        with(workspaceViewModel) {
            // Each emitted item list is cast to List<DelegateItem> and handed to
            // RecyclerListUpdateCallback, which receives the fragment.
            observeInFragment(items) { RecyclerListUpdateCallback(this@SettingsBrandsFragment)(it as List<DelegateItem>) }
            // The value from message is cast to Boolean and used as the empty-state visibility
            // flag.
            observeInFragment(message) { EmptyStateVisibilityCallback(this@SettingsBrandsFragment)(it as Boolean) }
            // The create button is hidden while the user owns a workspace.
            observeInFragment(status) { CreateWorkspaceButtonVisibilityCallback(this@SettingsBrandsFragment)(it as Boolean) }
            // A created workspace restarts onboarding; a failed request shows its message.
            observeInFragment(events) { WorkspaceCreatedCallback(this@SettingsBrandsFragment)(Unit) }
            // The value from accounts is cast to String and passed to WorkspaceNameToastCallback.
            observeInFragment(accounts) { WorkspaceNameToastCallback(this@SettingsBrandsFragment)(it as String) }
        }

        // Debounced so that fast repeated taps open only one confirmation.
        binding.btnCreateWorkspace.debouncedClicks(lifecycle) {
            // The emitted click value is passed on together with the fragment.
            showCreateWorkspaceDialog(this@SettingsBrandsFragment, it)
        }
        // Assigned after all observers are registered; later list emissions reach this same
        // adapter instance.
        binding.recyclerView.adapter = workspaceAdapter
        // LifecycleRegistry sends a newly added observer the events it has missed up to the
        // current state, so registering here still gives both view models their earlier lifecycle
        // callbacks.
        lifecycle.addObserver(workspaceViewModel)
        lifecycle.addObserver(limitationAccountViewModel)
    }

    companion object
}
