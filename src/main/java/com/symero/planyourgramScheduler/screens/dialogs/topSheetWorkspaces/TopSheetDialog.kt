/*
 * Shows a full-screen dialog whose sheet slides down from the top and lists workspaces, brands and
 * connected accounts in one delegate-driven RecyclerView. The lazily built adapter routes row
 * actions to MainWorkspaceViewModel and to small helper objects, while diffBuilder maps each row
 * type to its own diff callback. onViewCreated attaches the top-sheet behavior, which dismisses
 * the dialog once the sheet collapses, and then subscribes to the view models. Loading state
 * drives a progress overlay, connectState chooses a limit or upgrade dialog, and items fill the
 * list. viewModelFactory must be injected before any view-model property is first read.
 */
package com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces

import android.animation.LayoutTransition
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem
import base.BaseFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import app.databinding.TopSheetDialogBinding
import com.symero.planyourgramScheduler.screens.connectAccount.ConnectAccountHandler
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.LimitationFeatureType
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType
import com.symero.planyourgramScheduler.screens.connectAccount.ExtraBrands
import com.symero.planyourgramScheduler.screens.connectAccount.Linktree
import com.symero.planyourgramScheduler.screens.connectAccount.ShowAddNewBrand
import com.symero.planyourgramScheduler.screens.connectAccount.Plann
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomTwoOptionsDialog
import com.symero.planyourgramScheduler.screens.dialogs.createBrand.CreateBrandDialog
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.AppUtils
import com.symero.planyourgramScheduler.utils.MediaUtils
import com.symero.planyourgramScheduler.screens.connectAccount.ConnectAccountViewModel
import com.symero.planyourgramScheduler.screens.main.MainViewModel
import com.symero.planyourgramScheduler.screens.main.MainWorkspaceViewModel
import com.symero.planyourgramScheduler.screens.workspace.delegates.AccountAdapterDelegate
import com.symero.planyourgramScheduler.screens.workspace.delegates.AccountItem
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
import com.symero.planyourgramScheduler.screens.workspace.delegates.WorkspaceFooterAdapterDelegate
import com.symero.planyourgramScheduler.screens.workspace.delegates.WorkspaceFooterItem
import com.symero.planyourgramScheduler.screens.workspace.delegates.WorkspaceHeaderAdapterDelegate
import com.symero.planyourgramScheduler.screens.workspace.delegates.WorkspaceHeaderItem
import com.symero.planyourgramScheduler.screens.workspace.delegates.WorkspaceItemDiffCallback
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateRegistry
import com.symero.planyourgramScheduler.utils.rv.delegate.RecyclerDelegationAdapter
import javax.inject.Inject
import dialogs.setupFullScreen
import kotlin.LazyThreadSafetyMode
import util.navigationBarHeight
import util.statusBarHeight

class TopSheetDialog : BaseFragment() {

    /**
     * Each view-model delegate below returns this factory from its lambda, so reading any of them
     * before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val binding: TopSheetDialogBinding by viewBindingFragment { TopSheetBindingFactory()(this) }

    /**
     * viewModels scopes this instance to the fragment, so a newly created sheet gets fresh
     * workspace state.
     */
    val workspaceViewModel: MainWorkspaceViewModel by viewModels { viewModelFactory }

    /**
     * activityViewModels shares this instance with the host activity and its other fragments,
     * unlike the fragment-scoped ones.
     */
    private val mainViewModel: MainViewModel by activityViewModels {
        viewModelFactory
    }

    private val connectAccountViewModel: ConnectAccountViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * Fragment-scoped through viewModels. Its connectState decides which dialog opens in
     * onViewCreated, and BrandsLimitChecker in the footer row receives this same instance.
     */
    val accountLimitationViewModel: ConnectAccountHandler by viewModels { viewModelFactory }

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so only the main thread may touch this.
     * Each registered item class is paired with the callback that compares two items of that
     * class.
     */
    internal val diffBuilder by lazy(LazyThreadSafetyMode.NONE) {
        DelegateRegistry().apply {
            register(WorkspaceHeaderItem::class.java, WorkspaceItemDiffCallback.INSTANCE)
            register(BrandHeaderItem::class.java, BrandHeaderDiffCallback.instance)
            register(AccountItem::class.java, AccountItemDiffCallback.INSTANCE)
            register(EmptyAccountItem::class.java, EmptyAccountDiffCallback.instance)
            register(BrandDividerItem::class.java, DelegateItemDiffCallback.INSTANCE)
            register(WorkspaceFooterItem::class.java, AccountSettingsDiffCallback.instance)
        }
    }

    /**
     * First read in onViewCreated, when it is assigned to the list, so lifecycle is available by
     * then. Header rows collapse and expand workspaces, and account rows switch the account
     * through workspaceViewModel. Disconnect, connect-from-empty-state and the brand limit check
     * go through helper objects that hold this fragment or the limitation view model.
     */
    internal val workspaceAdapter by lazy(LazyThreadSafetyMode.NONE) {
        RecyclerDelegationAdapter(null).apply {
            addDelegates(
                WorkspaceHeaderAdapterDelegate(
                    lifecycle,
                    workspaceViewModel::collapseWorkspace,
                    workspaceViewModel::expandWorkspace,
                ),
                BrandHeaderAdapterDelegate(
                    false,
                    lifecycle!!,
                    ::onBrandEditClick
                ),
                AccountAdapterDelegate(
                    lifecycle!!,
                    false,
                    true,
                    workspaceViewModel::switchAccount,
                    DisconnectAccountDialogRef(this@TopSheetDialog),
                    ::onAutopostDisabledClicked
                ),
                EmptyAccountAdapterDelegate(
                    lifecycle,
                    ConnectAccountRouter(this@TopSheetDialog)
                ),
                BrandDividerAdapterDelegate(),
                WorkspaceFooterAdapterDelegate(
                    lifecycle,
                    BrandsLimitChecker(accountLimitationViewModel)
                )
            )
        }
    }

    /**
     * Any transition to STATE_COLLAPSED closes the dialog, so dragging the sheet shut works the
     * same as tapping outside it; slide progress is ignored.
     */
    private val bottomSheetCallback = object : TopSheetBehavior.TopSheetCallback() {
        override fun onStateChanged(topSheet: View, newState: Int) {
            if (newState == TopSheetBehavior.STATE_COLLAPSED) {
                dismiss()
            }
        }

        override fun onSlide(topSheet: View, slideOffset: Float) = Unit
    }

    /**
     * Assigned only in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bottomSheetBehavior: TopSheetBehavior<FrameLayout>

    /**
     * A plain Dialog styled with the top-sheet theme and extended to full screen by
     * setupFullScreen, which is why system-bar padding is added at the end of onViewCreated.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.Theme_Design_TopSheetDialog)
        dialog.setupFullScreen()
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the host attaches the returned view itself.
        return inflater.inflate(R.layout.dialog_top_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the window draw no background of its own behind the inflated layout.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        with(binding) {
            // Tapping the area outside the sheet closes the dialog.
            backgroundView.setOnClickListener {
                dismiss()
            }
            // The callback is attached before the state is assigned, so collapses reported from
            // this point on dismiss the dialog.
            bottomSheetBehavior = TopSheetBehavior.from(containerTopSheet).apply {
                topSheetCallback = bottomSheetCallback
                state = 3
            }

            (workspacesContent.imageView as View).setOnClickListener {
                // The image inside the workspaces content acts as a close control.
                dismiss()
            }
            (workspacesContent.linearCountContainer as RecyclerView).adapter = workspaceAdapter
            (workspacesContent.layoutRoot as ViewGroup).layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        }

        // it!! throws a NullPointerException if the loading state ever emits null.
        observeInFragment(connectAccountViewModel.loadingState) {
            binding.progressLayout.root.isVisible = it!!
        }
        // A when used as a statement with no else, so connect states other than these four types
        // do nothing here.
        observeInFragment(accountLimitationViewModel.connectState) {
            when (it) {
                is ShowAddNewBrand -> {
                    CreateBrandDialog.showDialog(it.businessId, childFragmentManager)
                }
                is Linktree -> {
                    // For Linktree the limit value is what gets passed on as the current
                    // subscription type.
                    val currentSubscriptionType = it.limitValue
                    MediaUtils.showLinktreeLimitDialog(
                        requireContext(),
                        currentSubscriptionType,
                        it.businessId,
                        childFragmentManager
                    )
                }
                is Plann -> {
                    // The two flags are derived from the target plan. A target of plann_build
                    // gives true, false; plann_grow gives false, true; any other target gives
                    // false, false.
                    MediaUtils.showUpgradeSubscriptionDialog(
                        requireContext(),
                        it.limitValue,
                        (it.targetSubscriptionType == SubscriptionType.plann_build),
                        (it.targetSubscriptionType == SubscriptionType.plann_grow),
                        it.businessId,
                        childFragmentManager
                    )
                }
                is ExtraBrands -> {
                    // The limit-reached event is logged under "Accounts" for the brands feature
                    // before the dialog opens, so it is recorded even if the user closes the
                    // dialog right away.
                    MixpanelHelper.trackLimitReached(
                        it.subscriptionCategory,
                        requireContext(),
                        "Accounts",
                        LimitationFeatureType.brands,
                        it.limitValue
                    )
                    // Shown with an empty tag in the child fragment manager. The accent button
                    // opens the desktop login page from resources in a browser, and the other
                    // button only closes the dialog.
                    RegularBottomTwoOptionsDialog.newInstance(
                        R.drawable.ic_dialog_bottom_info,
                        getString(R.string.dialog_settings_more_brands_title),
                        getString(R.string.dialog_settings_more_brands_subtitle),
                        R.string.dialog_settings_more_members_set_it_up,
                        R.string.dialog_settings_more_members_close
                    ).apply {
                        onAccentButtonCallback = {
                            AppUtils.openUrl(requireContext(), getString(R.string.plann_desktop_login_page))
                        }
                    }.show(childFragmentManager, "")
                }
            }
        }
        // The unchecked cast assumes items emits a list of DelegateItem, and a wrong element type
        // fails only later when an element is used.
        @Suppress("UNCHECKED_CAST")
        observeInFragment(workspaceViewModel.items) { TopSheetDialogWorkspacesObserver(this)(it as List<DelegateItem>) }
        observeInFragment(workspaceViewModel.message) {}

        // Each value from accounts is cast to String, so any other type throws ClassCastException
        // inside the observer.
        observeInFragment(workspaceViewModel.accounts) { TopSheetDialogToastObserver(this)(it as String) }
        observeInFragment(mainViewModel.newUserFlag) {}
        // These observer objects receive this fragment, so they can reach its views and binding.
        observeInFragment(mainViewModel.hasInternetAccess, TopSheetDialogOfflineObserver(this))
        observeInFragment(mainViewModel.selectedBrandAlias, TopSheetDialogUserObserver(this))

        // Both view models receive this fragment's lifecycle events, not the view lifecycle's.
        lifecycle.addObserver(workspaceViewModel)
        lifecycle.addObserver(accountLimitationViewModel)

        // Because the dialog is full screen, these paddings push content out from under the status
        // bar and navigation bar.
        binding.userHolder.updatePadding(top = resources.statusBarHeight())

        binding.coordinatorLayout.updatePadding(bottom = resources.navigationBarHeight())

        binding.textViewOffline.updatePadding(top = resources.statusBarHeight())
    }

    /**
     * Only a short toast naming the account id; businessId is not used.
     */
    private fun onAccountDisconnectClicked(accountId: Int, businessId: Int) {
        Toast.makeText(requireContext(), "Disconnect clicked $accountId", Toast.LENGTH_SHORT).show()
    }

    /**
     * Passed to BrandHeaderAdapterDelegate as the edit action. It only shows a toast with brandId,
     * and businessId is not used.
     */
    private fun onBrandEditClick(businessId: Int, brandId: Int) {
        Toast.makeText(requireContext(), "Edit clicked $brandId", Toast.LENGTH_SHORT).show()
    }

    /**
     * Passed to AccountAdapterDelegate. It shows a toast with accountId and ignores canAutoPost.
     */
    private fun onAutopostDisabledClicked(accountId: Int, canAutoPost: Boolean) {
        Toast.makeText(requireContext(), "Autopost disabled clicked $accountId", Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Shows a toast naming brandId; businessId and platform are not used.
     */
    private fun onConnectAccountFromEmptyStateClicked(brandId: Int, businessId: Int, platform: String) {
        Toast.makeText(requireContext(), "Connect account clicked $brandId", Toast.LENGTH_SHORT)
            .show()
    }

    companion object
}
