package com.symero.planyourgramScheduler.screens.main

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadDialogDelegate
import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadViewModel
import com.symero.planyourgramScheduler.screens.dialogs.upload.config.UploadConfig
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.databinding.MainActivityBinding
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.screens.dashboard.LoginDashboardActivity
import com.symero.planyourgramScheduler.screens.BaseActivity
import com.symero.planyourgramScheduler.screens.ScreenState
import com.symero.planyourgramScheduler.screens.main.home.HomeFragment
import com.symero.planyourgramScheduler.screens.main.hashtags.HashtagsFragment
import com.symero.planyourgramScheduler.screens.main.strategies.StrategiesFragment
import com.symero.planyourgramScheduler.screens.main.results.ResultFragment
import com.symero.planyourgramScheduler.screens.main.media_collection.MediaCollectionMainFragment
import com.symero.planyourgramScheduler.screens.dialogs.topSheetWorkspaces.TopSheetDialog
import com.symero.planyourgramScheduler.screens.dialogs.DialogCallback
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.ConnectInstagramAccountDialog
import com.symero.planyourgramScheduler.screens.dialogs.endfreetrial.EndFreeTrialHost
import com.symero.planyourgramScheduler.screens.dialogs.createBrand.accounts.AccountSelectionListener
import com.symero.planyourgramScheduler.screens.connectAccount.ConnectAccountResultContract
import com.symero.planyourgramScheduler.screens.connectAccount.ConnectAccountViewModel
import com.symero.planyourgramScheduler.utils.FlowUtils
import com.symero.planyourgramScheduler.utils.paymentHelper.AiCreditsBillingHelper
import com.symero.planyourgramScheduler.utils.paymentHelper.SubscriptionBillingHelper
import javax.inject.Inject

/**
 * The launcher. A user without a token goes to the login dashboard; every notification, worker
 * and login path opens this screen.
 */
class MainActivity : BaseActivity(), ActivityResultProvider, AccountSelectionListener, MainMarkerThree, MainMarker, EndFreeTrialHost,
    DialogCallback {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val mainViewModel: MainViewModel by lazy { ViewModelProvider(this, viewModelFactory)[MainViewModel::class.java] }

    val binding: MainActivityBinding by lazy { MainActivityBindingInitializer()(this) as MainActivityBinding }

    /** The in-app update check; built in onCreate, as its result launcher must be registered before the start. */
    var orientationListener: UpdateAppListener? = null

    /** Asks for the notification permission; the answer is not used further. */
    val gallerySourceLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { MainResultCallbacks.BOOLEAN_CALLBACK.onActivityResult(it) }

    /** The home grid, the screen the main screen opens on, and the screen shown now. */
    lateinit var homeFragment: HomeFragment
    var currentFragment: ScreenState? = null

    /** Opens the composer from the home grid's create button; its result ends the loading state. */
    val createPageLauncher = registerForActivityResult(CreatePageContract()) {
        mainViewModel.isLoading.value = false
        // A post planned on several platforms at once is celebrated.
        MainActivityResultCallback(this, 2).onActivityResult(it)
    }

    /** Opens the free stock screen of the home grid's upload sheet; its result may ask for the rate prompt. */
    val freeContentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        MainActivityResultCallback(this, 3).onActivityResult(it.data)
    }

    /** The upload sheet's other sources (a collection, Dropbox, the device's picker, Google Drive), answered as they finish. */
    private val uploadSourceContract = object : ActivityResultContract<Intent, Any?>() {
        override fun createIntent(context: Context, input: Intent) = input
        override fun parseResult(resultCode: Int, intent: Intent?): Any? = if (resultCode == RESULT_OK) intent else null
    }
    val mediaSourceLauncher = registerForActivityResult(uploadSourceContract, ActivityResultForwarder(this, 0))
    val dropboxLauncher = registerForActivityResult(uploadSourceContract, ActivityResultForwarder(this, 1))
    val imagePickerLauncher = registerForActivityResult(uploadSourceContract, ActivityResultForwarder(this, 2))
    val googleDriveLauncher = registerForActivityResult(uploadSourceContract, ActivityResultForwarder(this, 3))

    /** What an upload source added while offline is kept for later, as the free stock screen's (MainActivityResultCallback 3). */
    fun parseUploadSourceData(data: Intent?) {
        if (data?.getBooleanExtra("EXTRA_HAS_UPLOADED_MEDIAS", false) == true) showOfflineUploadSaved()
    }

    /** The slide of the option panel shown or hidden last (MainActivityObserveLambda13). */
    var animator: ObjectAnimator? = null

    /** The running tooltip sequence of a new account (MainActivityObserveLambda24), while it runs. */
    var navigationJob: Job? = null

    /** The tooltip sequence's steps, on the main screen's tooltip. */
    fun tooltipSequenceJob(): suspend CoroutineScope.() -> Unit = { runTooltipSequence(binding) }

    /** Once the sequence ends, however it ends, a later one may start. */
    fun tooltipSequenceCompletion(): (Throwable?) -> Unit = ClearNavigationJob(this)

    /** The billing helpers (subscriptions, AI credits), made once the owner's workspace is known (MainActivityFlowObserver 0). */
    @JvmField var billingHelper: SubscriptionBillingHelper? = null
    @JvmField var billingPurchaseHelper: AiCreditsBillingHelper? = null

    /** Set when each helper's first purchase record is validated, so that later records are not. */
    var isFirstResume = false

    /** The migrations whose progress dialog has been shown. */
    val pendingItems = HashSet<String>()
    var isOffline = false

    /** The composer's launcher, for the screens that open a container in it. */
    override fun getResultLauncher() = createPageLauncher

    /**
     * The upload sheet the create button opens for the accounts that start from media, on the home grid; a screen
     * it opens (Google Drive's) closes once its media are handed on.
     */
    val uploadDialogDelegate by lazy {
        UploadDialogDelegate(homeFragment, this, homeFragment.childFragmentManager,
            ViewModelProvider(homeFragment, viewModelFactory)[UploadViewModel::class.java]) {
            UploadConfig.defaultConfig().addIsFinishOnDemand(true)
        }
    }

    /** Connects the account of a platform picked for a brand (the new brand's accounts step) in the platform's sign-in. */
    val connectAccountViewModel: ConnectAccountViewModel by lazy { ViewModelProvider(this, viewModelFactory)[ConnectAccountViewModel::class.java] }
    private val connectAccountLauncher = registerForActivityResult(ConnectAccountResultContract(), MainActivityResultCallback(this, 1))

    override fun onAccountSelected(accountId: Int?, network: String, canvaUserId: String) {
        // The brand and the page it was picked on are kept on the view model for the sign-in's result.
        connectAccountViewModel.brandId = accountId
        connectAccountViewModel.source = network
        connectAccountLauncher.launch(ConnectAccountResultContract.createInput(canvaUserId))
    }

    /** The home page's Connect Instagram (a brand with no account yet): Instagram's connect dialog for the active brand. */
    override fun connectNewAccount() {
        val brandId = mainViewModel.uiState.brandId ?: return
        val dialog = ConnectInstagramAccountDialog.newConnectInstagramAccountDialog(mainViewModel.uiState.businessId ?: 0, brandId, "home")
        dialog.onConnectBusinessAccountThroughIG = { onAccountSelected(brandId, "home", "IG_BUSINESS") }
        dialog.show(supportFragmentManager, "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        homeFragment = supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
            ?: HomeFragment().also { supportFragmentManager.beginTransaction().add(R.id.fragment_container, it).commit() }
        currentFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? ScreenState ?: homeFragment
        mainViewModel.subscribeActiveAccountData()
        // The plan's limits (posts a month, uploads) follow into the same state.
        mainViewModel.subscribeFeatureLimitationValues()
        // The workspaces with their brands' accounts (the recreate's other platforms).
        mainViewModel.observeWorkspacesChanges()
        // The create button starts a post from the home grid.
        binding.floatingActionMenu.setOnClickListener { lifecycleScope.launch { handleHomeGridCreate(it) } }
        // The option panel of the grid's selection deletes the selected containers or moves them to on hold.
        binding.photosOptions.optionDelete.setOnClickListener { lifecycleScope.launch { PhotosOptionsDeleteClick(this@MainActivity)(it) } }
        binding.photosOptions.optionSwap.setOnClickListener { lifecycleScope.launch { PhotosOptionsSwapClick(this@MainActivity)(it) } }
        // Its "to media" moves the selected containers into a media collection.
        binding.photosOptions.optionToMedia.setOnClickListener { lifecycleScope.launch { PhotosOptionsOnlineClick(this@MainActivity)(it) } }
        // Its pin and unpin put the selected posts on top of the grid or take them off.
        binding.photosOptions.optionPin.setOnClickListener { pinDraftsOnline(this, it) }
        binding.photosOptions.optionUnpin.setOnClickListener { UnpinDraftsAction(this)() }
        // The grid's selection decides which of the panel's options are offered.
        mainViewModel.multiSelectState.observe(this, ObserveOptionsVisibilityLambda(this)::invoke)
        // The selection mode slides the option panel in, and hides the create button, while it lasts.
        mainViewModel.selectionMode.observe(this, MainActivityObserveLambda13(this)::invoke)
        // The strategies' selection mode slides their option panel in; the selected count decides its options.
        mainViewModel.fetchError.observe(this, MainActivityObserveLambda14(this)::invoke)
        mainViewModel.storyContainers.observe(this) { it?.let(ObserveStrategiesCountLambda(this)::invoke) }
        // While the strategies' delete, clear or add to the home grid runs, the main screen's progress shows.
        mainViewModel.containerIds.observe(this) { it?.let(ObserveRootVisibilityLambda(this)::invoke) }
        // Its add puts the selected strategies on the home grid; its delete asks the strategies screen to confirm deleting the selected strategies.
        binding.strategiesOptions.addToGridOption.setOnClickListener { lifecycleScope.launch { addSelectedPhotosToGrid(it) } }
        binding.strategiesOptions.deleteOption.setOnClickListener { (findStrategiesFragment() as StrategiesFragment?)?.onDeleteOnStrategySelected() }
        // The media library's selection mode slides its option panel in; the selected count decides its options.
        mainViewModel.reelsContainers.observe(this) { it?.let(MainActivityObserveLambda15(this)::invoke) }
        mainViewModel.pinnedContainers.observe(this) { it?.let(ObserveAddToGridCountLambda(this)::invoke) }
        // Its add offers the grids the selected media may go to; its delete asks to confirm deleting them.
        binding.ellaRioOptions.addToGridOption.setOnClickListener { updateMediaCollectionMoveOptions(this, it) }
        binding.ellaRioOptions.deleteOption.setOnClickListener { showMediaCollectionDeleteDialog(this, it) }
        // While the keyboard shows, the touch catcher lies over the screen: a touch hides the keyboard and goes on to what lies below.
        onKeyboard { isKeyboardVisible = it; binding.viewTouchCatcher.visibility = if (it) View.VISIBLE else View.GONE }
        binding.viewTouchCatcher.setOnTouchListener(KeyboardDismissTouchListener(this))
        orientationListener = UpdateAppListener(this)
        mainViewModel.loggedInState.observe(this, ObserveRefreshTokenLambda(this, mainViewModel)::invoke)
        // A change of the active account ends the grid's selection and updates the product tags of its media.
        mainViewModel.accountsLive.observe(this) { it?.let(ObserveProductTagsLambda(mainViewModel, this)::invoke) }
        // The view model's error texts (a failed request's message) are shown to the user.
        mainViewModel.errorMessage.observe(this, ErrorTextHandler(this)::invoke)
        // A user signed in without a real e-mail is asked for one (and, from Facebook, a password).
        mainViewModel._wrongUserEmail.observe(this) { observeLambda1_1(this)(it) }
        // The side navigation's header: the account's name and platform, the plan and what is left of its limits.
        mainViewModel.selectedBrandLive.observe(this) { observeLambda1_11(this)(it) }
        // The bottom navigation's More opens the side navigation; its Log out signs out.
        binding.navigationContent.txtStrategy.setOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }
        // Its Home, Hashtags, Strategy and Results show their screens in the fragment container.
        (binding.navigationContent.imgScheduled as View).setOnClickListener { selectHomeNavigation() }
        binding.navigationContent.imgPinned.setOnClickListener { showMainFragment(HashtagsFragment()) }
        binding.navigationContent.selectedStateView.setOnClickListener { showMainFragment(StrategiesFragment()) }
        binding.navigationContent.evriNiaLayout.setOnClickListener { showMainFragment(ResultFragment()) }
        // Its Media shows the brand's media library (the collections of EllaRioFragment).
        binding.navigationContent.imgScheduledExpired.setOnClickListener { showMainFragment(MediaCollectionMainFragment()) }
        binding.navigationDrawer.textViewLogout.setOnClickListener { signOutAction(it) }
        binding.navigationDrawer.textViewAccountSettings.setOnClickListener { openSettingsAction(it) }
        // Its Pricing and Upgrade rows open the plans.
        binding.navigationDrawer.textViewPricing.setOnClickListener { lifecycleScope.launch { SideNavPricingClick(this@MainActivity)(it) } }
        binding.navigationDrawer.textViewUpgrade.setOnClickListener { lifecycleScope.launch { SideNavUpgradeClick(this@MainActivity)(it) } }
        // Its help and resource rows open their pages.
        binding.navigationDrawer.textViewHelp.setOnClickListener { lifecycleScope.launch { SideNavHelpClick(this@MainActivity)(it) } }
        binding.navigationDrawer.textViewPrivacy.setOnClickListener { lifecycleScope.launch { SideNavPrivacyClick(this@MainActivity)(it) } }
        binding.navigationDrawer.textViewFreeResources.setOnClickListener { lifecycleScope.launch { SideNavResourcesClick(this@MainActivity)(it) } }
        // Its Contact row opens the bug-report SDK's prompt, online only.
        binding.navigationDrawer.textViewReport.setOnClickListener { lifecycleScope.launch { SideNavContactClick(this@MainActivity)(it) } }
        binding.navigationDrawer.textViewTermOfUse.setOnClickListener { lifecycleScope.launch { openTermsOfUse(it) } }
        binding.navigationDrawer.textViewTutorials.setOnClickListener { openTutorialsAction(it) }
        binding.navigationDrawer.textViewGrowth.setOnClickListener { openBlogAction(it) }
        binding.navigationDrawer.textViewAutoPost.setOnClickListener { openAutoPostHelpAction(it) }
        binding.navigationDrawer.textCurrentReelsTikTokTrends.setOnClickListener { openTrendsAction(it) }
        // Its Reply row opens the replies to the account's comments and mentions.
        binding.navigationDrawer.textViewReply.setOnClickListener { openReplyListAction(it) }
        // Its Notifications row opens the notification centre, online only.
        binding.navigationDrawer.textViewNotification.setOnClickListener { openNotificationCentreAction(it) }
        // A workspace whose Stripe payment failed gets the blocking unpaid dialog, once.
        mainViewModel.toastEvent.observe(this, MainActivityFlowObserver(mainViewModel.toastEvent, this, this, 2))
        // A free-plan user the server offers its trial again gets the reactivated trial's welcome, once.
        mainViewModel.dismissEvent.observe(this, MainActivityFlowObserver(mainViewModel.dismissEvent, this, this, 3))
        // A Facebook account's first home grid points out the create button, once.
        mainViewModel.navigationEvent.observe(this, MainActivityFlowObserver(mainViewModel.navigationEvent, this, this, 1))
        // The owner of a workspace gets its billing helpers, which validate the last purchase of each kind.
        mainViewModel.shareLive.observe(this, MainActivityFlowObserver(mainViewModel.shareLive, this, this, 0))
        // A token error of the active account opens the reconnect prompt.
        mainViewModel.scheduleEvent.observe(this) { it?.let(MainActivityObserveLambda23(this)::invoke) }
        // An Instagram account's migration that runs gets its progress dialog, once a migration.
        mainViewModel.instaMigrationLive.observe(this, MainActivityObserveLambda19(this)::invoke)
        // A new release's notes, once per release, open What's New.
        mainViewModel.refreshLive.observe(this) { (it as Unit?)?.let(MainActivityObserveLambda21(this)::invoke) }
        // A new account gets the main screen's tooltips, once its plan is checked.
        mainViewModel.fetchPostsLive.observe(this) { it?.let(MainActivityObserveLambda24(this)::invoke) }
        // A new account at the start of its trial gets the trial's details.
        mainViewModel.containerIdsLastSeen.observe(this) { it?.let(MainActivityObserveLambda25(this)::invoke) }
        // An expired trial's offer (its plans, or going on with the free plan), until it is recorded as shown.
        mainViewModel._showTimeFliesDialog.observe(this, MainActivityObserveLambda26(this)::invoke)
        // A workspace past its plan's brands or members (after the plan check) gets the choice of those to keep.
        mainViewModel.subscriptionWarning.observe(this) { it?.let(MainActivityObserveLambda27(this)::invoke) }
        // A special offer Play and the server both offer: the weekly impulse offer, or Black Friday's.
        mainViewModel._showWeeklyOffer.observe(this, MainActivityFlowObserver(mainViewModel._showWeeklyOffer, this, this, 4))
        mainViewModel._showBFDiscount.observe(this, MainActivityFlowObserver(mainViewModel._showBFDiscount, this, this, 5))
        // Unread notifications or news newer than the last seen show the dots of More and of the Notifications row.
        mainViewModel.timeFliesShown.observe(this) { it?.let(MainActivityObserveLambda17(this)::invoke) }
        // An upgrade asked for on a page of the main screen (its logo, the hashtags' Upgrade, results past the plan) opens it.
        mainViewModel.subscriptionPlanState.observe(this) {
            if (it == true) {
                mainViewModel.subscriptionPlanState.value = false
                handleSubscriptionCategory(this, "main-screen")
            }
        }
        // Offline, the offline mode's notice, at most once a week.
        mainViewModel._showAppVersionBlockDialog.observe(this, MainActivityObserveLambda22(this)::invoke)
        // The server's refusal of this app version (its block) shows what it says and the link it gives.
        mainViewModel.blockedBodyLive.observe(this) { it?.let(MainActivityObserveLambda20(this)::invoke) }
    }

    /** The rate prompt's yes (after the free stock screen asked for it). */
    override fun onConfirm() = ConfirmRateAction(this)()

    /** Media handed on for upload while offline are kept and sent once back online: the user is told so. */
    fun showOfflineUploadSaved() {
        if (!FlowUtils.isOnline(this)) showToast(R.string.main_offline_upload_saved)
    }

    /** An error text of the view model (a request's failure), shown as a toast; an empty one says nothing. */
    fun handleErrorText(text: String) {
        if (text.isNotBlank()) showToastText(text)
    }

    /** The end of the trial's second step went on with the free plan: the workspace is downgraded to it. */
    fun onSubscriptionCanceled() {
        // The data source reads Room, which refuses the main thread.
        mainViewModel.viewModelScope.launch(Dispatchers.IO) { mainViewModel.downgradeToFree() }
    }

    /** Offline (BaseActivity's connection check), the offline mode's notice is checked for. */
    override fun onNetworkChanged(isConnected: Boolean) {
        mainViewModel.hasInternetAccess.value = isConnected
        if (!isConnected) mainViewModel.checkShouldShowOfflineModePopup()
    }

    /** Online, the product tags of the account's posts and reels are updated from its shop (ProductTagUpdateMediaService, afresh). */
    fun updateProductTagsForMedias(accountId: Int) = runIfOnline(this, ProductTagUpdateRestart(this, accountId))

    /** The home grid's screen, and [runIfOnline], in the forms the actions call on the activity. */
    fun findHomeFragment(): HomeFragment? = findHomeFragment(this) as HomeFragment?

    fun runIfOnline(action: () -> Unit) = runIfOnline(this, action)

    /** The strategies screen while it is the one shown. */
    fun findStrategiesFragment(): ScreenState? = currentFragment as? StrategiesFragment

    /** The hashtags and results screens while they are the one shown (a platform without them leaves them). */
    val hashtagsFragment: ScreenState? get() = currentFragment as? HashtagsFragment
    val resultFragment: ScreenState? get() = currentFragment as? ResultFragment

    /** Set once the signed-in user is identified to the support chat (ObserveLambda1_11), which is not done again. */
    var isNavigationExpanded = false

    /** The account a shared post was made for (the share screen's "USER_ID"), while the extra is there. */
    fun getUserIdExtra(): Int? = intent?.getSerializableExtra("USER_ID") as Int?

    /** The grid the screen was opened for ("CONTAINER_TYPE", from the share screen and the media library). */
    fun getContainerTypeExtra(intent: Intent?): ContainerType? = intent?.getSerializableExtra("CONTAINER_TYPE") as ContainerType?

    /** The media library's screen while it is the one shown. */
    fun findMediaCollectionFragment(): MediaCollectionMainFragment? = currentFragment as? MediaCollectionMainFragment

    /** The container type of the home grid's page shown (posts while there is none). */
    val containerType: ContainerType get() = findHomeFragment()?.gridFragment?.containerType ?: ContainerType.POST

    /** An option of the selection's panel that can be used, or shown faded and not used. */
    fun setOptionEnabled(option: View, isEnabled: Boolean) {
        option.isEnabled = isEnabled
        option.alpha = if (isEnabled) 1f else 0.4f
    }


    /** Shows [screen] in the fragment container in place of the current one; the home grid stays, hidden. */
    fun showMainFragment(screen: ScreenState) {
        supportFragmentManager.beginTransaction().apply {
            currentFragment?.let { if (it === homeFragment) hide(it) else remove(it) }
            if (screen === homeFragment) show(screen) else add(R.id.fragment_container, screen)
        }.commit()
        currentFragment = screen
    }

    /** A bottom-navigation item chosen by the screen itself (ObserveNavigateMediaLambda): it does what its tap does. */
    fun onNavigationSelected(item: View) {
        item.performClick()
    }

    /** A message that may be empty: shown as the error texts are, and nothing for an empty one. */
    fun showOptionalMessage(message: String) = handleErrorText(message)

    /** Back to the home grid, as the other bottom-navigation screens do on back. */
    fun selectHomeNavigation() {
        if (currentFragment !== homeFragment) showMainFragment(homeFragment)
    }

    /** The account name of a main screen opens the workspace and account switcher. */
    fun navigateToProfile() = TopSheetDialog().show(supportFragmentManager, "")

    fun navigateToLogin() {
        startActivity(Intent(this, LoginDashboardActivity::class.java))
        finish()
    }

    companion object {
        /** The answer of an upload source the upload sheet opened (ActivityResultForwarder 0 to 3). */
        @JvmStatic
        fun handleIntentExtras(activity: MainActivity, intent: Intent?) = activity.parseUploadSourceData(intent)

        /** The home grid's screen of [activity]; null before it is made. */
        @JvmStatic
        fun findHomeFragment(activity: MainActivity): ScreenState? =
            if (activity::homeFragment.isInitialized) activity.homeFragment else null

        /** Runs [action] while the device is online; offline it does nothing. */
        @JvmStatic
        fun runIfOnline(activity: MainActivity, action: () -> Unit) {
            if (FlowUtils.isOnline(activity)) action()
        }
    }
}
