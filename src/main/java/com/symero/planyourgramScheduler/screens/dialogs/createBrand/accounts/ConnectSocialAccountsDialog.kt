/*
 * Shows a full-screen dialog listing social platforms that can be linked to a brand and starts the
 * connect flow for the platform the user taps. The adapter calls back into connectPlatform, which
 * checks plan limits through the handler view model and then opens a platform-specific child
 * dialog. Business id, brand id and source page come from fragment arguments and are passed to
 * every child dialog. Where a child dialog reports success, the result goes to the hosting context
 * through AccountSelectionListener.
 */
package com.symero.planyourgramScheduler.screens.dialogs.createBrand.accounts

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import adapters.CreateBrandAccountAdapter
import adapters.GridSpanSizeLookup
import adapters.ConnectPlatformCallback
import base.BaseFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import dialogs.setupFullScreen
import androidx.fragment.app.FragmentManager
import androidx.core.os.bundleOf
import com.symero.planyourgramScheduler.data.model.user.UserAccount
import com.symero.planyourgramScheduler.databinding.DialogConnectSocialAccountsBinding
import com.symero.planyourgramScheduler.screens.connectAccount.ConnectAccountHandler
import com.symero.planyourgramScheduler.screens.connectAccount.ConnectAccountViewModel
import com.symero.planyourgramScheduler.screens.connectAccount.browser.pinterest.ConnectPinterestInfoDialog
import com.symero.planyourgramScheduler.screens.connectAccount.browser.youtube.ConnectYouTubeInfoDialog
import com.symero.planyourgramScheduler.screens.connectAccount.tiktok.TikTokInfoConnectDialog
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.ConnectInstagramAccountDialog
import com.symero.planyourgramScheduler.screens.dialogs.connect_linkedin.ConnectLinkedinAccountDialog
import com.symero.planyourgramScheduler.screens.dialogs.connectFacebookPage.FacebookAccountsDialog
import com.symero.planyourgramScheduler.utils.MediaUtils
import javax.inject.Inject

/**
 * Acts as its own ConnectPlatformCallback, so tile taps in the accounts adapter land in
 * connectPlatform on this instance.
 */
class ConnectSocialAccountsDialog : BaseFragment(), ConnectPlatformCallback {
    companion object {
        /**
         * Argument keys shared by the factory in ConnectTroubleshootingDefaults and the lazy
         * readers of businessId, brandId and fromPage below; changing one side alone makes the
         * reads return 0 or an empty string.
         */
        const val BUSINESS_ID = "business_id"
        const val BRAND_ID = "brand_id"
        const val FROM_PAGE = "from_page"
    }

    /** Opens the accounts step for a brand: the new brand's id and where it was made ([referrer]). */
    object ConnectTroubleshootingDefaults {
        /**
         * The second Int is stored under BRAND_ID whatever its parameter name suggests. Each call
         * builds a fresh dialog and shows it with an empty tag, so repeated calls can stack
         * several instances.
         */
        fun showTroubleshooting(businessId: Int, reason: Int, fragmentManager: FragmentManager, referrer: String) =
            ConnectSocialAccountsDialog().apply {
                arguments = bundleOf(BUSINESS_ID to businessId, BRAND_ID to reason, FROM_PAGE to referrer)
            }.show(fragmentManager, "")
    }

    /**
     * Must be set before any of the view-model delegates below is first read, because all three
     * build their instances through it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Held from onAttach, and stays null when the host does not implement the interface.
     */
    private var listener: AccountSelectionListener? = null

    /**
     * Scoped to this fragment and supplies the account list shown in the grid.
     */
    private val viewModel: ConnectAccountsViewModel by viewModels { viewModelFactory }
    /**
     * Activity-scoped, so its loading state is shared with other fragments of the same activity
     * that connect accounts.
     */
    private val connectAccountViewModel: ConnectAccountViewModel by activityViewModels { viewModelFactory }
    /**
     * Fragment-scoped handler used for per-platform limit checks and subscription type; it is also
     * registered as a lifecycle observer in onViewCreated.
     */
    private val limitationAccountViewModel: ConnectAccountHandler by viewModels { viewModelFactory }

    /**
     * Built at construction with this as the callback, before the view exists; it is attached to
     * the RecyclerView only in onViewCreated.
     */
    private val accountsAdapter = CreateBrandAccountAdapter(this)

    private val binding by viewBinding(DialogConnectSocialAccountsBinding::bind)

    /**
     * Dispatches on the platform string sent by the adapter; an unrecognized value matches no
     * branch and does nothing.
     */
    override fun connectPlatform(platform: String) {
        when (platform) {
            "TIKTOK" -> {
                // The TikTok, Pinterest, LinkedIn, YouTube and Facebook branches all follow the
                // same pattern: the handler's isLimitReached result chooses between the plan-limit
                // dialog for the business's subscription type and that platform's connect dialog.
                val isLimitReached = limitationAccountViewModel.isLimitReached(businessId, "TIKTOK")
                if (!isLimitReached) {
                    //Get subscription type of the business id and prompt the relevant dialog
                    MediaUtils.showTiktokLimitDialog(
                        requireContext(),
                        parentFragmentManager,
                        limitationAccountViewModel.getSubscriptionType(businessId),
                        limitationAccountViewModel.uiState
                    )
                } else {
                    val connectTikTokDialog =
                        TikTokInfoConnectDialog.newInstance(
                            R.string.continue_with_tiktok,
                            fromPage,
                        )
                    // Reports the brand, source page and platform key to the host only when the
                    // TikTok dialog says the account is already connected.
                    connectTikTokDialog.onAlreadyConnectedCallback = fun() {
                        listener?.onAccountSelected(brandId, fromPage, "TIKTOK")
                    }
                    connectTikTokDialog.show(childFragmentManager, "")
                }
            }

            "PINTEREST" -> {
                val isLimitReached = limitationAccountViewModel.isLimitReached(businessId, "PINTEREST")
                if (!isLimitReached) {
                    //Get subscription type of the business id and prompt the relevant dialog
                    MediaUtils.showPinterestLimitDialog(
                        requireContext(),
                        parentFragmentManager,
                        limitationAccountViewModel.getSubscriptionType(businessId),
                        limitationAccountViewModel.uiState
                    )
                } else {
                    val dialog = ConnectPinterestInfoDialog.newInstance(fromPage)

                    // The same platform key used for dispatch is passed back to the listener, so
                    // hosts can match on it.
                    dialog.onConnectListener = fun() {
                        listener?.onAccountSelected(brandId, fromPage, "PINTEREST")
                    }
                    dialog.show(childFragmentManager, "")
                }
            }

            "LINKEDIN_PAGES"-> {
                val isLimitReached = limitationAccountViewModel.isLimitReached(businessId, "LINKEDIN_PAGES")
                if (!isLimitReached) {
                    //Get subscription type of the business id and prompt the relevant dialog
                    MediaUtils.showLinkedinLimitDialog(
                        requireContext(),
                        parentFragmentManager,
                        limitationAccountViewModel.getSubscriptionType(businessId),
                        limitationAccountViewModel.uiState
                    )
                } else {
                    // LinkedIn receives both ids and the source page directly, and no completion
                    // callback is set here.
                    val connectDialog =
                        ConnectLinkedinAccountDialog.newConnectLinkedinAccountDialog(
                            businessId,
                            brandId,
                            fromPage
                        )
                    connectDialog.show(childFragmentManager, "")
                }
            }

            "YOUTUBE" -> {
                val isLimitReached = limitationAccountViewModel.isLimitReached(businessId, "YOUTUBE")
                if (!isLimitReached) {
                    //Get subscription type of the business id and prompt the relevant dialog
                    MediaUtils.showYoutubeLimitDialog(
                        requireContext(),
                        parentFragmentManager,
                        limitationAccountViewModel.getSubscriptionType(businessId),
                        limitationAccountViewModel.uiState
                    )
                } else {
                    val connectYouTubeDialog =
                        ConnectYouTubeInfoDialog.newInstance(
                            fromPage,
                        )
                    connectYouTubeDialog.onConnectListener = fun() {
                        listener?.onAccountSelected(brandId, fromPage, "YOUTUBE")
                    }
                    connectYouTubeDialog.show(childFragmentManager, "")
                }
            }

            "FB" -> {
                val isLimitReached = limitationAccountViewModel.isLimitReached(businessId, "FB")
                if (!isLimitReached) {
                    //Get subscription type of the business id and prompt the relevant dialog
                    MediaUtils.showFacebookLimitDialog(
                        requireContext(),
                        parentFragmentManager,
                        limitationAccountViewModel.getSubscriptionType(businessId),
                        limitationAccountViewModel.uiState
                    )
                } else {
                    // Facebook also gets the ids directly with no completion callback; the
                    // trailing flag is passed unchanged to the dialog's factory.
                    val facebookAccountsDialog =
                        FacebookAccountsDialog.newFacebookAccountsDialog(businessId, brandId, fromPage, true)
                    facebookAccountsDialog.show(childFragmentManager, "")
                }
            }
            "IG_BUSINESS" -> {
                // Instagram business has no limit check and always opens its connect dialog.
                val connectInstagramDialog = ConnectInstagramAccountDialog.newConnectInstagramAccountDialog(
                    businessId,
                    brandId,
                    fromPage,
                )
                connectInstagramDialog.onConnectBusinessAccountThroughIG = fun() {
                    listener?.onAccountSelected(brandId, fromPage, "IG_BUSINESS")
                }
                connectInstagramDialog.show(childFragmentManager, "")
            }
        }
    }

    /**
     * Lazy, so arguments are first read when a click or onViewCreated uses them; requireArguments
     * throws if the dialog was created without a bundle, and a missing key reads as 0.
     */
    private val businessId by lazy { requireArguments().getInt(BUSINESS_ID) }
    private val brandId by lazy { requireArguments().getInt(BRAND_ID) }
    /**
     * A missing source page becomes an empty string, so the child dialogs and the listener never
     * receive null.
     */
    private val fromPage by lazy { requireArguments().getString(FROM_PAGE) ?: "" }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is only the hosting context when that context implements
        // AccountSelectionListener; otherwise it stays null and every onAccountSelected call below
        // is skipped.
        listener = context as? AccountSelectionListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_connect_social_accounts, container, false)

    override fun onStart() {
        // Runs on every start, so the full-screen setup is reapplied after the dialog returns from
        // the background.
        dialog?.setupFullScreen()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The account list is pushed to the adapter on each emission, and the loading flag toggles
        // the progress overlay.
        observeInFragment(viewModel.accountsLiveData, accountsAdapter::submitList)
        observeInFragment(connectAccountViewModel.loadingState) { isLoading ->
            binding.layoutProgressbar.root.isVisible = isLoading
        }

        // Starts loading accounts for this business and brand once observers are in place, so the
        // first emission reaches the adapter.
        viewModel.subscribeWorkspace(businessId, brandId)

        // Debounced so rapid taps issue a single dismiss.
        binding.buttonDone.debouncedClicks(lifecycle) { dismiss() }

        binding.rvAccounts.adapter = accountsAdapter

        // With 6 spans, spacing is 6 / 2 = 3, which the lookup receives together with the number
        // of known platforms to size each tile.
        val gridLayoutManager = GridLayoutManager(requireContext(), 6)
        val spacing = gridLayoutManager.spanCount / 2
        gridLayoutManager.spanSizeLookup = GridSpanSizeLookup(spacing, UserAccount.platforms.size)
        binding.rvAccounts.layoutManager = gridLayoutManager

        // Bound to the fragment lifecycle rather than the view lifecycle, so the handler keeps
        // observing until the fragment itself is destroyed.
        lifecycle.addObserver(limitationAccountViewModel)
    }

}
