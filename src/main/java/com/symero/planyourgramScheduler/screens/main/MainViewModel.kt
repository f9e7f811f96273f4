package com.symero.planyourgramScheduler.screens.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.PurchaseHistoryRecord

import com.symero.planyourgramScheduler.data.account.Account
import com.symero.planyourgramScheduler.data.model.BaseDataModel
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.RequestResult
import com.symero.planyourgramScheduler.data.model.user.AppDataBody
import com.symero.planyourgramScheduler.data.model.user.BlockBody
import com.symero.planyourgramScheduler.data.model.user.BusinessesWithAccounts
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlan
import com.symero.planyourgramScheduler.data.model.user.User
import com.symero.planyourgramScheduler.data.model.user.UserAccount
import com.symero.planyourgramScheduler.data.model.user.UserAccountKt.isInstagramOrNude
import com.symero.planyourgramScheduler.data.model.user.brand.Brand
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlanKt.getHasUnpaidStripe
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlanKt.getSubscriptionType
import com.symero.planyourgramScheduler.data.model.user.token.UserTokenModel
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepository
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetSubscriptionCategoryKt.getSubscriptionCategory
import com.symero.planyourgramScheduler.utils.SingleLiveEvent

import app.survey.SurveyUtils.intOrZero
import app.survey.SurveyUtils.longOrZero
import java.util.concurrent.TimeUnit
import io.intercom.android.sdk.Intercom

import kotlinx.coroutines.CoroutineExceptionHandler
import com.symero.planyourgramScheduler.data.source.remote.repositories.ReviewRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class MainViewModel(
    val account: Account,
    val repository: DataSource,
    val subscriptionFeatureRepository: SubscriptionFeatureRepository
) : ViewModel() {
    // The extension files of this class (and the half of it in MainViewModel.kt) name the data source so.
    val dataSource: DataSource get() = repository

    var postGridJob: Job? = null
    var isRefreshing = false
    var isFetching = false

    /**
     * Swallows every exception from the post grid refresh so a failure ends that job quietly
     * instead of crashing; the job then counts as done and the next call may start again.
     */
    private val postGridLimiter = CoroutineExceptionHandler { _, _ -> }

    val errorMessage: MutableLiveData<String> = MutableLiveData()
    /**
     * Replays the last event to a new collector.
     */
    val sharedEvents = MutableSharedFlow<Boolean?>(1)

    val loggedInState = MutableLiveData<Boolean>()
    /** The home grid's selection mode (the session check has loggedInState). */
    val selectionMode = MutableLiveData<Boolean>()
    /** The options the grid's selection offers (MultiSelectStateForwarder); the main screen's panel shows them. */
    val multiSelectState = MutableLiveData<MultiSelectOption>()
    /** Set while the composer opens from the home grid's create button; its result clears it. */
    val isLoading = MutableLiveData<Boolean>()
    val unreadNotificationCount = MutableLiveData<Any?>()
    val instaMigrationState = MutableLiveData<Any?>()
    val activeAccountLive = MutableLiveData<UserAccount>()
    val brandsLive = MutableLiveData<List<Brand>>()
    val containerIds = MutableLiveData<Boolean?>()
    val fetchError = MutableLiveData<Boolean>()
    val subscriptionPlanState = MutableLiveData<Boolean?>()
    val shareEvent = SingleLiveEvent<Any?>()
    val pendingTasks = MutableLiveData<Int?>()
    val downloadEvent = SingleLiveEvent<VerificationStatusState?>()
    val uploadEvent = SingleLiveEvent<Unit?>()
    val storyContainers = MutableLiveData<Int?>()
    val reelsContainers = MutableLiveData<Boolean?>()
    val pinnedContainers = MutableLiveData<Int?>()
    /** Whether the device is online, as the main screen last heard it. */
    val hasInternetAccess = MutableLiveData<Boolean>()
    val scheduleEvent = SingleLiveEvent<UserTokenModel?>()
    val deleteEvent = SingleLiveEvent<Unit?>()
    val publishedLive = MutableLiveData<UserAccount?>()
    val pendingMigration = MutableLiveData<Any?>()
    val reconnectPrompt = MutableLiveData<String?>()
    val newUserFlag = MutableLiveData<Boolean?>()
    val timeFliesShown = MutableLiveData<Boolean?>()
    /** The home page to show, by its container type (HomeFragment switches to it); the recreate's "see post" names it facebookEventAlias. */
    val logoutLive = MutableLiveData<ContainerType?>()
    val facebookEventAlias = logoutLive
    val resendEmailResult = MutableLiveData<Boolean?>()
    val switchAccountResult = MutableLiveData<Boolean?>()
    val tokenDebugLive = MutableLiveData<Any?>()
    val instaMigrationLive = repository.getInstaMigrationLive()
    val blockedBodyLive = MutableLiveData<BlockBody?>()
    val appVersionBlock = MutableLiveData<BlockBody?>()
    val fetchPostsLive = MutableLiveData<Boolean?>()
    /** A user signed in through Facebook or Google without a real e-mail: (within a day of sign-up, from Facebook). */
    val _wrongUserEmail = MutableLiveData<Pair<Boolean, Boolean>>()
    val containerIdsLastSeen =
        MutableLiveData<Boolean?>()

    val errorLive = MutableLiveData<String?>()
    val navigationEvent = MutableLiveData<Unit?>()
    val refreshLive =
        MutableLiveData<Any?>()


    val gridRefreshEvent = SingleLiveEvent<Any?>()
    /** The home grid's refresh: its end (RefreshDoneHandler) posts false. */
    val refreshState = MutableLiveData<Boolean>()
    /** The grids' texts and loading flag handed to the main screen (StringStateForwarder, LoadingStateForwarder). */
    val stringState = MutableLiveData<String>()
    val loadingState = MutableLiveData<Boolean>()
    /** What the grids' drags may do (GridItemTouchCallback, StrategiesGridDragCallback). */
    @JvmField val gridSettings = GridSettings()


    val singleEvent1 = SingleLiveEvent<Any?>()
    val singleEvent2 = SingleLiveEvent<Any?>()


    var uiState: UserViewState = UserViewState()

    var businessesState: WorkspaceViewState = WorkspaceViewState(emptyList())


    val selectedBrandLive = MutableLiveData<UserViewState>()
    val selectedBrandAlias = selectedBrandLive

    val accountsLive = MutableLiveData<Int?>()
    val accountsAlias = accountsLive

    val userLive = MutableLiveData<Int?>()
    val userAlias = userLive

    val planLive = MutableLiveData<Int?>()
    val planAlias = planLive

    // Alias for SingleLiveEvent
    val refreshEvent = SingleLiveEvent<ContainerType?>()
    val refreshAlias = refreshEvent

    // Alias for LiveData
    val shareLive = MutableLiveData<Int?>()
    val shareAlias = shareLive

    // Alias for SingleLiveEvent
    val toastEvent = SingleLiveEvent<Unit?>()
    val toastAlias = toastEvent

    // Alias for SingleLiveEvent
    val dismissEvent = SingleLiveEvent<String?>()
    val dismissAlias = dismissEvent

    /** Set when the offline mode's notice is due (checkShouldShowOfflineModePopup); MainActivity shows it. */
    val _showAppVersionBlockDialog = MutableLiveData<Boolean>()

    // Alias for LiveData
    val subscriptionWarning = MutableLiveData<Pair<SubscriptionPlan, Boolean>?>()
    val subscriptionWarningAlias = subscriptionWarning

    // Alias for LiveData
    val promptLive = MutableLiveData<Pair<Int?, Int?>?>()
    val promptAlias = promptLive

    init {
        SingleLiveEvent<String?>()
        // Login state, unread notifications and container cleanup start as soon as the ViewModel
        // is created; the first two run on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) { checkIfLoggedIn() }
        viewModelScope.launch(Dispatchers.IO) { runSubscribeHasUnreadNotifications() }
        viewModelScope.launch { clearUnusedContainerIdsLastSeenFromPostIdeasGeneratorasedOnImage() }
    }


    val subscriptionType: SubscriptionType
        get() = getSubscriptionType(uiState.subscriptionPlan)

    /**
     * Builds a fresh list of the accounts whose brandId matches the current brand, across all
     * businesses; businesses with null accounts are skipped.
     */
    val accountsForBrand: ArrayList<UserAccount>
        get() {
            val allAccounts = businessesState.businessList
                .mapNotNull { business -> business.accounts } // extract accounts list from each business
                .flatten() // merge all accounts into one list

            return ArrayList(
                allAccounts.filter { it.brandId == uiState.brandId }
            )
        }

    /** The answer to the rate prompt (MainActivity's ConfirmRateAction). */
    fun performReviewAction(action: ReviewRepository.ReviewActionType) {
        viewModelScope.launch(Dispatchers.IO) { performReviewActionBody(action) }
    }

    fun fetchNextInstagram(containerType: ContainerType, platform: String?) {
        viewModelScope.launch(Dispatchers.IO) { repository.fetchNextInstagram(containerType, platform) }
    }

    internal suspend fun fetchContainers(user: User?, body: AppDataBody?) {
        val dbAccount: UserAccount? =
            repository.getActiveUserAccountWithId(intOrZero(user?.activeAccountId))
        val activeAccountId = user?.activeAccountId

        // A missing user or active account id is treated as an unsupported platform: the message
        // is posted and the session is ended.
        if (user == null || activeAccountId == null) {
            errorMessage.postValue("Sorry, this platform is not supported on Android")
            logOut()
            return
        } else {
            // The token check runs in its own coroutine so the container fetches below do not wait
            // on it.
            viewModelScope.launch(Dispatchers.IO) {
                checkTokenDebug(
                    activeAccountId,
                    dbAccount?.businessId,
                    dbAccount?.brandId
                )
            }
        }

        val platform = dbAccount?.platform
        val dataResult = repository.fetchPostMediaContainers(
            activeAccountId, body
        )

        // Only a block body flagged for app version reaches blockedBodyLive; other error bodies
        // are ignored here.
        dataResult.failure?.errorBody?.errorBody?.let { errorBodyObj ->
            if (errorBodyObj is BlockBody && errorBodyObj.block_app_version) {
                blockedBodyLive.postValue(errorBodyObj)
            }
        }

        // Pinned containers apply to Instagram and TikTok, while stories and reels below apply to
        // Instagram only.
        if (isInstagramOrNude(platform) || platform == "TIKTOK") {
            // Fetch pinned containers
            repository.fetchPinnedMediaContainers(activeAccountId)
        }
        if (isInstagramOrNude(platform)) {
            handleResult(repository.fetchStoryMediaContainers(activeAccountId))
            handleResult(repository.fetchReelsMediaContainers(activeAccountId))
        }

        // Fetch published
        repository.fetchPublished(activeAccountId, ContainerType.POST, null, platform ?: "Nude")
    }

    /**
     * Returns true if the result failed or reported an error, false if it succeeded.
     */
    internal fun handleResult(result: RequestResult<*>): Boolean {
        // Branches are checked in order: an authorization failure logs out before the generic
        // failure branch can catch it.
        return when {
            result.failure?.type == RequestResult.FailureType.AUTHORIZATION -> {
                logOut()
                true
            }

            result.failure != null -> {
                // Non-auth failure — bail out
                true
            }

            result.success == null -> {
                // A missing success payload is reported with an empty message.
                errorMessage.postValue("")
                true
            }

            (result.success as BaseDataModel<*>).success == false -> {
                errorMessage.postValue((result.success as BaseDataModel<*>).message ?: "")
                true
            }

            else -> false
        }
    }

    fun logOut() {
        // Runs outside viewModelScope so the logout still completes if this ViewModel is cleared,
        // as it may be right after a forced logout.
        GlobalScope.launch(Dispatchers.IO) {
            // The delete event is emitted before any logout step runs, so observers react even if
            // a later step fails.
            deleteEvent.postValue(Unit)
            // Intercom.client() throws IllegalStateException when the SDK was never initialised;
            // logout continues regardless.
            try { Intercom.client().logout() } catch (e: IllegalStateException) {}
            repository.logout()
            account.logOut()
            sharedEvents.tryEmit(false)
        }
    }

    fun fetchInitData(appVersion: String?) {
        // On the IO dispatcher as the rest of the view model's data-source calls: the local reads
        // below query Room, which refuses the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.getAuthorizedUser()
            var user: User? = result.success?.data
            // reload the user from the local store once the result has been handled
            if (handleResult(result)) {
                // When handleResult returns true, the user is re-read from the local store and
                // replaces the one taken from the network result.
                user = repository.getLocalUser()
            }
            // The primary business is the one whose primaryUserId matches this user; with no
            // match, plan checks see a null plan.
            val business = user?.businesses?.find { it.primaryUserId == user?.id }
            val paymentType =
                getSubscriptionType(business?.subscriptionPlan)
            val unpaidStripe = getHasUnpaidStripe(business?.subscriptionPlan)
            val isReactivation = user?.isEligibleForTrialReactivation == true
            // Only free-plan users eligible for reactivation get the dismiss alert, which takes
            // priority over the unpaid-payment alert below.
            val showDismissAlert = paymentType == SubscriptionType.plann_free && isReactivation

            // show dismiss sub alert if the user is in trial reactivation
            if (showDismissAlert) {
                dismissEvent.postValue(user?.firstName ?: "")
                repository.trialReactivation()
            }

            // show payment issue alert if the Stripe payment is unpaid and the subscription category is the default one
            else if (unpaidStripe && getSubscriptionCategory(paymentType) == SubscriptionCategory.plann_default) {
                toastEvent.postValue(Unit)
            }

            val body = AppDataBody(
                appVersion = appVersion,
                userId = user?.id ?: -1,
                workspaceId = user?.businessId ?: -1
            )
            fetchContainers(user, body)
        }
    }

    /**
     * Fetches the latest news and the notifications total for the given business.
     */
    fun fetchNewsAndNotificationsStatus(businessId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val business = repository.getLocalBusiness(businessId)
            // Both requests are skipped when the business is not stored locally or has no uuid.
            if (!business?.uuid.isNullOrEmpty()) {
                repository.fetchLatestNews()
                repository.getNotificationsTotal(businessId)
            }
        }
    }

    fun fetchSubscriptionFeatureRepository() {
        viewModelScope.launch {
            subscriptionFeatureRepository.fetchFeatureLimitationData()
        }
    }

    private var workspacesChangesJob: Job? = null

    fun observeWorkspacesChanges() {
        workspacesChangesJob?.cancel()
        workspacesChangesJob = viewModelScope.launch {
            // Each workspace change re-runs processWorkspaces; collection lasts until the next
            // call or until the view model's scope is cancelled.
            dataSource.getWorkspacesLive().asFlow().flowOn(Dispatchers.IO).filterNotNull().collect(WorkspacesCollector(this@MainViewModel))
        }
    }

    /** Set while the strategies selected are added to the home grid; the add clears it. */
    val addInProgress = MutableLiveData<Boolean>()

    /** Set once a verification e-mail went out; the banner's later resends only say so again. */
    var isLoaded = false

    fun resendVerificationEmail() {
        viewModelScope.launch { resendVerificationEmailBody() }
    }

    /** Keeps the messaging token (`InitRefreshToken`), sending it to the server when it replaces a stored one. */
    fun setUpFirebaseToken(token: String) {
        viewModelScope.launch(Dispatchers.IO) { setUpFirebaseTokenBody(token) }
    }

    fun setIsNewUser() {
        viewModelScope.launch(Dispatchers.IO) { setIsNewUserBody(false) }
    }

    fun setIsTimeFliesShown(bool: Boolean) {
        viewModelScope.launch(Dispatchers.IO) { setIsTimeFliesShownBody(bool) }
    }

    /** Shows the end of the trial's offer (checkShouldShowTimeFliesDialog), once until it is recorded as shown. */
    val _showTimeFliesDialog = SingleLiveEvent<Unit>()

    /** The special offers found available (checkAvailableOffers): Black Friday's, true once its last days began, and the weekly one. */
    val _showBFDiscount = SingleLiveEvent<Boolean>()
    val _showWeeklyOffer = SingleLiveEvent<Unit>()

    fun setEndOfTrialShown(shown: Boolean) = setIsTimeFliesShown(shown)

    fun shouldShowReconnectPrompt(): Boolean {
        // A missing timestamp counts as 0, so the prompt shows on first check. Account id falls
        // back to 0 when unset.
        val lastCheck =
            longOrZero(account.getIGPersonalPromptReconnectTimestampShown(intOrZero(uiState.activeAccountId)))
        val now = System.currentTimeMillis()
        val oneDayMillis = TimeUnit.DAYS.toMillis(1)

        // Showing the prompt records the current time, so it returns true at most once per 24
        // hours per account.
        return if (now > lastCheck + oneDayMillis) {
            account.setIGPersonalPromptReconnectTimestampShown(
                intOrZero(uiState.activeAccountId),
                now
            )
            true
        } else {
            false
        }
    }

    /** Validates the last subscription bought on Play for the owner's workspace, then checks its trial and limits. */
    fun validateLastBoughtPurchase(purchase: PurchaseHistoryRecord?, ownerBusinessId: Int) {
        viewModelScope.launch(Dispatchers.IO) { runValidateLastBoughtPurchase(purchase, ownerBusinessId) }
    }

    /** Validates the last one-time product (AI credits) bought on Play for the owner's workspace. */
    fun validateLastBoughtProductPurchase(purchase: PurchaseHistoryRecord?, ownerBusinessId: Int) {
        viewModelScope.launch(Dispatchers.IO) { runValidateLastBoughtProductPurchase(purchase, ownerBusinessId) }
    }

    /** The main screen's tooltips have been shown: the account is no longer a new one. */
    fun onTooltipSequenceFinished() = account.setIsNew(false)

    fun switchAccountWithAccountId(accountId: Int?) {
        viewModelScope.launch(Dispatchers.IO) { runSwitchAccountWithAccountId(accountId) }
    }


    /** Follows the signed-in user's active account, business and brand into the screen's state. */
    private var activeAccountDataJob: Job? = null

    fun subscribeActiveAccountData() {
        activeAccountDataJob?.cancel()
        activeAccountDataJob = viewModelScope.launch { subscribeActiveAccountDataBody() }
    }

    /** The plan's feature limits: each new set replaces the last in uiState (MainStateCollector's limits step). */
    internal val featureLimitations = MainStateCollector(this, 1)

    /** Follows the feature limits of the active workspace's plan into the screen's state. */
    private var featureLimitationValuesJob: Job? = null

    fun subscribeFeatureLimitationValues() {
        featureLimitationValuesJob?.cancel()
        featureLimitationValuesJob = viewModelScope.launch { subscribeFeatureLimitationValuesBody() }
    }

    /** Merges one snapshot of the active account's data into uiState (MainStateCollector's user step). */
    internal suspend fun mergeActiveAccountData(data: com.symero.planyourgramScheduler.data.model.user.UserWithAccountWithBusinessWithBrand) {
        MainStateCollector(this, 0).emit(data)
    }

    /** Triggers a background refresh of post grid data. */
    fun updatePostGrid() {
        // Launches a new refresh only when no job exists or the previous one has finished; a job
        // still running is left alone, so repeated calls never stack refreshes.
        if (postGridJob?.isCompleted != false || postGridJob?.isCancelled != false) {
            postGridJob = viewModelScope.launch(Dispatchers.IO + postGridLimiter) { runUpdatePostGrid() }
        }
    }


    companion object {
        fun checkSubscriptionLimits(viewModel: MainViewModel, data: BusinessesWithAccounts?) {
            val plan = data?.business?.subscriptionPlan ?: return
            val planType = getSubscriptionType(plan)

            // This plan type never gets a limit warning, whatever the counts.
            if (planType == SubscriptionType.linktree_premium) return

            val brandCount = intOrZero(data?.brands?.size)

            // Members are counted once per id, so duplicate entries in the team list do not
            // inflate the count.
            val memberCount = intOrZero(data?.teamMembers
                ?.distinctBy { it.id }
                ?.size)

            val hasPaidAccounts = data?.accounts?.any { it.isPaidAccount }

            val isFreePlanWithPaidAccounts =
                hasPaidAccounts == true && planType == SubscriptionType.plann_free

            // A warning is posted when the plan's own limit check trips, or when a free plan holds
            // any paid account.
            if (plan.hasExcessiveAccountsOrMembers(
                    brandCount,
                    memberCount
                ) || isFreePlanWithPaidAccounts
            ) {
                // False only when the account count is within the plan but the member count is not
                val hasExceededLimits =
                    brandCount > (plan.accountCount ?: 1) || memberCount <= (plan.userCount ?: 1)
                viewModel.subscriptionWarning.postValue(Pair(plan, hasExceededLimits))
            }
        }
    }
}

/** Hands one set of feature limits to the limits step, which replaces the ones before. */
internal suspend fun MainStateCollector.clearAndAddAll(data: Any) = emit(data)
