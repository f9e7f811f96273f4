package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.generate_page.InputTextWatcher
import com.symero.planyourgramScheduler.screens.showMessage
import com.symero.planyourgramScheduler.screens.schedule.create_page.metadata_retriever.model.MediaMetaDataError
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContract
import android.widget.EditText
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.UpgradeDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.withStarted
import androidx.work.workDataOf
import app.createpage.adapter.MediaItemAdapter
import app.createpage.adapter.TitleListener
import app.databinding.ScheduleBinding
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.media.LocationTag
import com.symero.planyourgramScheduler.data.model.media.Media
import com.symero.planyourgramScheduler.data.model.media.MediaContainerKt
import com.symero.planyourgramScheduler.data.model.media.ContainerDataKt.getHasDiscloseVideoTikTok
import com.symero.planyourgramScheduler.data.model.strategies.Strategy
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetSubscriptionCategoryKt.getSubscriptionCategory
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.LimitationFeatureType
import com.symero.planyourgramScheduler.screens.BaseActivity
import com.symero.planyourgramScheduler.screens.ScreenState
import com.symero.planyourgramScheduler.screens.dialogs.DialogCallback
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomTwoOptionsDialog
import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadDialogHost
import com.symero.planyourgramScheduler.screens.ai_caption.AICaptionActivityContract
import com.symero.planyourgramScheduler.screens.ai_caption.assistant.AICaptionAssistantDialog
import com.symero.planyourgramScheduler.screens.ai_caption.ideas.generated.AIPostIdeasGeneratorViewModel
import com.symero.planyourgramScheduler.screens.ai_caption.ideas.info.AIPostIdeasDialog
import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadDialogDelegate
import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadPermissions
import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadViewModel
import com.symero.planyourgramScheduler.screens.dialogs.upload.config.UploadConfig
import com.symero.planyourgramScheduler.screens.dialogs.upload.config.UploadFromPage
import com.symero.planyourgramScheduler.screens.schedule.SaveOption
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account.CollectionCallback
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account.LinktreeViewModel
import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.HashtagActions
import com.symero.planyourgramScheduler.screens.schedule.create_page._utils.isScheduleTimeValid
import com.symero.planyourgramScheduler.screens.schedule.create_page.metadata_retriever.MediaRetrieverDelegate
import com.symero.planyourgramScheduler.screens.schedule.create_page.metadata_retriever.MetadataCallback
import com.symero.planyourgramScheduler.screens.tagging.location.LocationsListener
import com.symero.planyourgramScheduler.screens.tagging.accounts.AccountsTagsResultContract
import com.symero.planyourgramScheduler.screens.tagging.product.ProductTagsContract
import com.symero.planyourgramScheduler.screens.tagging.shared.model.AccountTagItem
import com.symero.planyourgramScheduler.screens.tagging.shared.model.CollaboratorTagItem
import com.symero.planyourgramScheduler.utils.MediaUtils
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import copypost.CopyAndPostNotifier
import extensions.intOrZero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The post composer, opened through CreatePageContract with the bundle as its extras; its view
 * model comes from the application's view-model factory. Without a container id it creates one
 * for the account, with one it opens the stored container; its save button saves (schedules) it.
 * Its media list shows the container's medias; a tap opens an image in the viewer, a video in the player.
 * The medias of a scheduled container are checked against the platform's rules (MediaRetrieverDelegate).
 */
class CreatePageActivity : BaseActivity(), TitleListener, HashtagActions, LocationsListener, MetadataCallback,
    DialogCallback, UploadDialogHost, CreatePageCallback {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: CreatePageViewModel by lazy { ViewModelProvider(this, viewModelFactory)[CreatePageViewModel::class.java] }

    /** The AI post ideas of the post's image, shared with the ideas dialogs. */
    val generatorViewModel = viewModels<AIPostIdeasGeneratorViewModel> { viewModelFactory }

    val binding: ScheduleBinding by lazy { CreatePageActivityViewBinding()(this) }

    val containerType: ContainerType get() = viewModel.state.draftContainerType

    val platform: String get() = viewModel.state.accountPlatform

    /** The names the page's rebind (CreatePageContentObserver) reads the state by. */
    val accountPlatform: String get() = viewModel.state.accountPlatform

    val draftContainerType: ContainerType get() = viewModel.state.draftContainerType

    val gridContainerType: ContainerType get() = viewModel.state.gridContainerType

    /** The strategy row above the medias: its label, colour and list (StrategyAdapter). */
    var dropdownHelper: DropdownHelper? = null

    /** The account's Linktree connection: its state shows the Instagram block's Linktree rows (ConnectLinktreeStateObserver). */
    val vm: LinktreeViewModel by lazy { ViewModelProvider(this, viewModelFactory)[LinktreeViewModel::class.java] }

    /** The upload sheet the add tile opens (AddMediaLimitAction), for this container. */
    var uploadDialogDelegate: UploadDialogDelegate? = null

    /** Reads the metadata of the medias the view model hands over (videoMediaEvent) and marks those the platform refuses. */
    var mediaRetrieverDelegate: MediaRetrieverDelegate? = null

    val mediaAdapter by lazy { MediaItemAdapter(viewModel.state.updatedContainer?.caption, containerType, this) }

    /** The caption the AI caption generator hands back follows the post's caption, after a blank line (CreatePageResultHandler 1). */
    private val aiCaptionLauncher = registerForActivityResult(AICaptionActivityContract(), CreatePageResultHandler(this, 1)::onActivityResult)

    /** The media source screen the upload sheet opens; what it added comes back to parseUploadSourceData. */
    private val mediaSourceLauncher = registerForActivityResult(object : ActivityResultContract<Intent, Intent?>() {
        override fun createIntent(context: Context, input: Intent) = input
        override fun parseResult(resultCode: Int, intent: Intent?) = if (resultCode == RESULT_OK) intent else null
    }, UploadSourceResultHandler(this, 0))

    /** The upload sheet's free stock option; the caption of the stock picked comes back into the post's (CreatePageResultHandler 3). */
    private val freeContentLauncher = registerForActivityResult(object : ActivityResultContract<Intent, Intent?>() {
        override fun createIntent(context: Context, input: Intent) = input
        override fun parseResult(resultCode: Int, intent: Intent?) = if (resultCode == RESULT_OK) intent else null
    }, CreatePageResultHandler(this, 3)::onActivityResult)

    override fun startFreeContent(intent: Intent) = freeContentLauncher.launch(intent)

    /** A video the free content could not add beside the post's medias: the platform's carousels hold photos only. */
    fun showCarouselVideoWarning() = showToast(when {
        platform == "FB" -> R.string.facebook_carousels_limit
        com.symero.planyourgramScheduler.data.model.user.UserAccountKt.isLinkedin(platform) -> R.string.linkedin_carousels_limit
        else -> R.string.tiktok_carousels_limit
    })

    /** A feature the account's login does not offer (the first comment, for an Instagram login): its message. */
    fun showLimitation(@StringRes message: Int) = showToast(message)

    /** The plan has no first comment: its upgrade. */
    fun showCommentNotAllowed() = UpgradeDialog.newInstance(
        getString(R.string.dialog_limitations_upgradable_first_comment_title),
        getString(R.string.dialog_limitations_upgradable_first_comment_subtitle),
    ).show(supportFragmentManager, "")

    /** Shows the post's caption in the caption field. */
    fun showCaption() = findViewById<EditText>(R.id.et_caption)?.setText(viewModel.state.updatedContainer?.caption)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_schedule_post)
        binding
        dropdownHelper = DropdownHelper(this, binding).also(::makeStrategyPopup)
        val type = ContainerType.valueOf(intent.getStringExtra(EXTRA_CONTAINER_TYPE) ?: ContainerType.POST.name)
        val accountId = intent.getIntExtra(EXTRA_ACCOUNT_ID, 0)
        // A post planned as a reel opens as a reel, kept on the grid it stands on.
        val draftType = if (intent.getBooleanExtra(EXTRA_IS_REELS_PLANNING, false)) ContainerType.REEL else type
        with(viewModel) {
            state = state.copy(
                draftContainerType = draftType, gridContainerType = type,
                accountPlatform = intent.getStringExtra(EXTRA_PLATFORM) ?: state.accountPlatform
            )
            subscribeAccountFlow()
            // The plan's limits (tagging, auto posting, cross posting, uploads) from the feature list.
            viewModelScope.launch { subscribeSubscriptionFeatureFlow() }
            // The brand's Facebook page, which an Instagram post may be cross-posted to.
            viewModelScope.launch { subscribeWorkspaces() }
            uploadDialogDelegate = UploadDialogDelegate(this@CreatePageActivity, this@CreatePageActivity, supportFragmentManager,
                ViewModelProvider(this@CreatePageActivity, viewModelFactory)[UploadViewModel::class.java]) {
                UploadConfig.defaultConfig().addContainerType(containerType).addContainerId(state.updatedContainer?.id)
                    .addFromPage(UploadFromPage.DRAFT)
            }
            binding.listView.adapter = mediaAdapter
            mediaRetrieverDelegate = MediaRetrieverDelegate(this@CreatePageActivity, this@CreatePageActivity)
            videoMediaEvent.observe(this@CreatePageActivity, CreatePageObserveLambda38(this@CreatePageActivity))
            storyRatioErrorEvent.observe(this@CreatePageActivity, CreatePageObserveLambda39(this@CreatePageActivity))
            progressUploadingLive.observe(this@CreatePageActivity, DraftListUpdater(this@CreatePageActivity))
            // Medias added: the list scrolls to the last one.
            uploadLimitEvent.observe(this@CreatePageActivity, ObserveLambda22(this@CreatePageActivity))
            // An upload into the post: the spinner turns and shows how far it is.
            youtubeLive.observe(this@CreatePageActivity, ObserveLambda23(this@CreatePageActivity))
            // A time picked on the calendar page: the page scrolls down and the focus goes.
            mediaRemovedEvent.observe(this@CreatePageActivity, CreatePageObserveLambda32(this@CreatePageActivity))
            deleteSuccess.observe(this@CreatePageActivity, FinishWithContainerResult(this@CreatePageActivity))
            durationErrorEvent.observe(this@CreatePageActivity, CreatePageObserveLambda4(this@CreatePageActivity))
            brandLimitEvent.observe(this@CreatePageActivity, ObserveLambda25(this@CreatePageActivity))
            // The plan's monthly posting limit met (checkScheduleLimit): its upgrade prompt.
            remainingPostsLive.observe(this@CreatePageActivity, ObserveSubscriptionLimitListener(this@CreatePageActivity))
            postLimitEvent.observe(this@CreatePageActivity, ObserveLambda24(this@CreatePageActivity))
            // A new time for a cross-posted Instagram post: its Facebook copy keeps its own (save and open it).
            crossPostRemovedEvent.observe(this@CreatePageActivity, CreatePageObserveLambda3(this@CreatePageActivity))
            // An Instagram auto-post today past the account's daily limit: save anyway or pick another time.
            crossPostEvent.observe(this@CreatePageActivity, ObserveLambda2(this@CreatePageActivity))
            autoPostEvent.observe(this@CreatePageActivity, CreatePageObserve44(this@CreatePageActivity))
            postNowSuccess.observe(this@CreatePageActivity, FinishWithContainerResult(this@CreatePageActivity))
            // The first schedule of a type on a platform is celebrated (changeScheduledTimeAndAutoPost).
            celebrationEvent.observe(this@CreatePageActivity, CreatePageObserveLambda29(this@CreatePageActivity))
            captionEvent.observe(this@CreatePageActivity, ObserveLambda26(this@CreatePageActivity))
            selectedMediaLive.observe(this@CreatePageActivity, ObserveLambda20(this@CreatePageActivity))
            // A container still waiting in the copy-and-post sequence asks whether it went out.
            sizeErrorEvent.observe(this@CreatePageActivity) {
                RegularBottomTwoOptionsDialog.newInstance(
                    R.drawable.ic_dialog_bottom_question, getString(R.string.copy_and_post_confirm_title), null,
                    R.string.copy_and_post_confirm_yes, R.string.copy_and_post_confirm_no,
                    onAccentButtonCallback = MediaPostedConfirmAction(this@CreatePageActivity),
                    onGrayButtonCallback = MediaPostedCancelAction(this@CreatePageActivity)
                ).show(supportFragmentManager, "")
            }
            errorMessage.observe(this@CreatePageActivity) { message -> message?.let(ErrorMessageShower(this@CreatePageActivity)) }
            // The TikTok block's disclosure: its dialog, and the warning when it moves a private video's level.
            frameRateErrorEvent.observe(this@CreatePageActivity, CreatePageObserveLambda36(this@CreatePageActivity))
            selfOnlyEvent.observe(this@CreatePageActivity, CreatePageObserveLambda37(this@CreatePageActivity))
            // A newly set or moved schedule time, once saved, is confirmed as the screen closes.
            titleEvent.observe(this@CreatePageActivity, ObserveLambda27(this@CreatePageActivity))
            closeScreenEvent.observe(this@CreatePageActivity, FinishOnEvent(this@CreatePageActivity))
            // A container opened from a notification and gone from the account's grid: it is not available.
            imageErrorEvent.observe(this@CreatePageActivity, CreatePageObserve40(this@CreatePageActivity))
            isLoading.observe(this@CreatePageActivity, ObserveLoadingVisibilityListener(this@CreatePageActivity))
            // A role that may not manage content (view only) locks the page's fields and blocks.
            editorLive.observe(this@CreatePageActivity, ScheduleFieldsEnabler(this@CreatePageActivity))
            // Each change of the container checks its time: a past one turns the time red and the save button off.
            containerLive.observe(this@CreatePageActivity) { validateScheduledTime() }
            // Each change of the container rebinds the page: caption, time, platform blocks, switches.
            containerLive.observe(this@CreatePageActivity) { it?.let(CreatePageContentObserver(this@CreatePageActivity)) }
            // After the rebind, which hides the location block of a post of one media: the selected media's location.
            containerLive.observe(this@CreatePageActivity) { if (containerType == ContainerType.POST) updateLocationState(selectedMediaLive.value) }
            boardNameLive.observe(this@CreatePageActivity, CreatePageTextObserver(this@CreatePageActivity))
            // The YouTube block shows the category and the playlists picked (their titles, as the pickers post them).
            playlistsLive.observe(this@CreatePageActivity) { binding.noteBinding.tvYoutubeCategory.text = it }
            youtubeCategoriesLive.observe(this@CreatePageActivity) { binding.noteBinding.tvYoutubePlaylists.text = it }
            // The account's strategies fill the strategy dropdown.
            publishedLive.observe(this@CreatePageActivity, ObserveStrategiesListener(this@CreatePageActivity))
            isLoading.observe(this@CreatePageActivity, ScheduleBindingLoadingListener(binding, this@CreatePageActivity))
            isScheduleValid.observe(this@CreatePageActivity, ScheduleButtonEnabler(this@CreatePageActivity))
            isScheduleValid.observe(this@CreatePageActivity, TimeTextColorUpdater(this@CreatePageActivity))
            // The rate prompt, when an action (a schedule from the calendar page) makes it due.
            errorsLive.observe(this@CreatePageActivity, RateDialogShower(this@CreatePageActivity))
            // A single image without a caption offers AI post ideas once (checkShouldShowCaptionIdeasGeneratorModal).
            scheduleEvent.observe(this@CreatePageActivity) { showAiIdeas(true) }
        }
        with(generatorViewModel.value) {
            generatingState.observe(this@CreatePageActivity, ObserveAIPostIdeasProgressListener(this@CreatePageActivity))
            ideasLiveData.observe(this@CreatePageActivity, ObserveAIPostIdeasImageGeneratedListener(this@CreatePageActivity))
            errorMessage.observe(this@CreatePageActivity, ObserveAIPostIdeasErrorListener(this@CreatePageActivity))
        }
        with(viewModel) {
            if (savedInstanceState == null && !intent.hasExtra(EXTRA_CONTAINER_ID)) {
                viewModelScope.launch(Dispatchers.IO) { createContainerWithDate(null, accountId, type, null) }
            } else if (savedInstanceState == null) {
                val containerId = intent.getIntExtra(EXTRA_CONTAINER_ID, 0)
                viewModelScope.launch(Dispatchers.IO) { fetchContainerCoroutine(intent.getBooleanExtra(EXTRA_FROM_NOTIFICATION, false), accountId, type, containerId) }
            }
        }
        findViewById<View>(R.id.text_view_save)?.setOnClickListener { saveWithOptionNone() }
        // The blocks' info icons explain their option.
        binding.statsBinding.iconThree.setOnClickListener { showShareToGridInfo() }
        binding.statsBinding.iconOne.setOnClickListener { showReelsInfoDialog() }
        binding.feedRecycler.ivInfoAutoAddMusic.setOnClickListener { showTiktokAutoAddMusicInfo() }
        binding.feedRecycler.ivInfoDiscloseContent.setOnClickListener { showTiktokVideoContentDisclosure() }
        // The disclose switch shows the stored disclosure until the dialog (or clearing it) changes the post.
        binding.feedRecycler.switchDiscloseContent.setOnClickListener { switch ->
            (switch as SwitchCompat).isChecked = getHasDiscloseVideoTikTok(viewModel.state.updatedContainer?.containerData)
            updateTikTokPrivacy()
        }
        // A YouTube video's or a pin's title goes into the post as it is typed, its length counted.
        binding.captionInput.addTextChangedListener(TitleTextWatcher(this, binding))
        // A pin's link typed goes into the post; one that is no web address is marked.
        (binding.mediaBinding.groupFacebook as EditText).addTextChangedListener(InputTextWatcher(this, 4))
        findViewById<View>(R.id.tv_delete)?.setOnClickListener { confirmDeleteContainer() }
        // The first comment's block opens its editor, as the account's login and plan allow.
        binding.titleBinding.imgPinned.launchClicks(lifecycle) { onCommentClickAction(it) }
        // The caption and the first comment typed go into the post.
        (binding.bottomBinding.tvMessagesUnread as EditText).doAfterTextChanged { text ->
            if ((viewModel.state.updatedContainer?.caption ?: "") != text.toString()) viewModel.setCaption(text.toString())
        }
        (binding.titleBinding.imgScheduledExpired as EditText).doAfterTextChanged { text ->
            viewModel.state.updatedContainer?.takeIf { (it.comment ?: "") != text.toString() }?.let {
                viewModel.state = viewModel.state.copy(updatedContainer = it.copy(comment = text.toString()))
            }
        }
        // The bottom navigation's post now publishes at once (Facebook, LinkedIn, YouTube, Pinterest); its
        // copy and post hands the post to the platform's app, with a reminder to confirm it went out.
        findViewById<View>(R.id.navigation_post_now)?.setOnClickListener { BottomNavPostNowAction(this)(it) }
        findViewById<View>(R.id.navigation_copy_and_post)?.setOnClickListener(CreatePageClickListener(this, 2))
        // Back goes first to a page shown over the composer (ShowFragmentAction), which closes unless it handles
        // back itself (isReady); else it saves what is unchanged and asks first about unsaved changes (WITH_BACK).
        onBackPressedDispatcher.addCallback(this) {
            (supportFragmentManager.findFragmentByTag("TAG_CREATE_PAGE") as? ScreenState)
                ?.let { if (!it.isReady()) supportFragmentManager.popBackStack() } ?: saveWithOption(SaveOption.WITH_BACK)
        }
        findViewById<View>(R.id.image_view_back)?.setOnClickListener { lifecycleScope.launch { onBackPressedAction(it) } }
        findViewById<View>(R.id.layout_ai_caption)?.setOnClickListener { trackCaptionBoxTap(); showAiAssistant("caption") }
        findViewById<View>(R.id.iv_ai_caption_bottom)?.setOnClickListener { trackKeyboardButtonTap(); showAiAssistant("keyboard") }
        findViewById<View>(R.id.board_pinterest)?.setOnClickListener { openPinterestBoards() }
        findViewById<View>(R.id.navigation_hashtags)?.setOnClickListener(CreatePageClickListener(this, 0))
        // The team icon opens the post's review thread (openEvriNia), or the plan's upgrade prompt.
        findViewById<View>(R.id.iv_team_collab)?.setOnClickListener { openEvriNia() }
        findViewById<View>(R.id.navigation_schedule)?.setOnClickListener { OpenCalendarAction(this)() }
        // The Instagram block's auto-post and Facebook cross-post switches: a plan without the feature offers its
        // upgrade (AutoPostLimitAction, CrossPostLimitAction) and the switch stays as it was; else the post takes the choice.
        binding.sheetBinding.postAutomatically.setOnClickListener { switch ->
            val checked = (switch as SwitchCompat).isChecked
            if (checked && viewModel.canAddMedia) {
                switch.isChecked = false
                AutoPostLimitAction(this)()
            } else viewModel.setAutoPost(checked)
        }
        binding.sheetBinding.crossPostBinding.crossPostSwitch.setOnClickListener { switch ->
            val checked = (switch as SwitchCompat).isChecked
            val state = autoPostState()
            // A post already shared to Facebook keeps its copy; else the plan's cross-posting and posting limits.
            if (state.crossPostToFacebookPreviouslySet || checked && (!state.isCrosspostAllowed || viewModel.isPostLimitReached)) {
                switch.isChecked = !checked
                CrossPostLimitAction(state, this)()
            } else viewModel.setCrossPosted(checked)
        }
        binding.sheetBinding.crossPostBinding.infoIcon.setOnClickListener { SetListenersInfoClickAction(this)(it) }
        lifecycleScope.launch { vm.uiState.collect { ConnectLinktreeStateObserver(this@CreatePageActivity)(it) } }
        // The Linktree rows: connect, reconnect, the grid's help and the links' info; the connection's effects.
        findViewById<View>(R.id.tv_connect_linktree_account)?.setOnClickListener { startLinktreeAuthentication() }
        findViewById<View>(R.id.tv_reconnect_linktree_account)?.setOnClickListener { reconnectLinktreeAuthentication() }
        findViewById<View>(R.id.tv_linktree_how_to_set_up_grid)?.setOnClickListener { openLinkToLinktreeHelp() }
        findViewById<View>(R.id.iv_info_schedule_linktree)?.setOnClickListener { showScheduleLinksToLinktreeInfo() }
        lifecycleScope.launch { vm.effects.collect { LinktreeEventHandler(this@CreatePageActivity)(it) } }
        vm.onEvent(CollectionCallback.INSTANCE)
    }

    /**
     * The strategy row's dropdown: a tap on the row (ClickListener 2) shows the account's strategies (the helper's
     * StrategyAdapter) in a popup under it, a second tap or a tap outside closes it (PopupDismissListener).
     */
    private fun makeStrategyPopup(helper: DropdownHelper) {
        val list = RecyclerView(this).apply { layoutManager = LinearLayoutManager(this@CreatePageActivity); adapter = helper.adapter }
        helper.popupWindow = PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true).apply { setOnDismissListener(PopupDismissListener(binding, helper)) }
        binding.timeView.setOnClickListener(ClickListener(2, helper, binding))
    }

    /** The account's Linktree connection (vm), as the Linktree dialogs' actions name it. */
    fun linktreeViewModel() = vm

    /** The calendar page: the day and time the post is scheduled for (CalendarCreatePageFragment). */
    fun showCalendar() = ShowCalendarAction(this)()

    /** The hashtag tabs add a set's tags to the caption through this view model. */
    override fun getPageViewModel(): CreatePageViewModel = viewModel

    /** The AI assistant sheet; the option picked there opens the caption generator or the post ideas. */
    fun showAiAssistant(from: String) {
        AICaptionAssistantDialog().apply { onTypeCallback = AiCaptionSelectionListener(this@CreatePageActivity, from) }
            .show(supportFragmentManager, AICaptionAssistantDialog::class.java.simpleName)
    }

    /**
     * The AI post ideas prompt: Generate asks ideas for the post's first image; shown by the check, it offers
     * "don't show again" in place of the credits left.
     */
    fun showAiIdeas(dontShowAgain: Boolean) {
        AIPostIdeasDialog().apply {
            arguments = bundleOf(AIPostIdeasDialog.KEY_DONT_SHOW_AGAIN_FLAG to dontShowAgain)
            onGeneratePostIdeaCallback = AIPostIdeasInfoHandler(this@CreatePageActivity)
            onDontShowMeAgain = AIPostIdeasInfoModalDontShowAction(this@CreatePageActivity)
            onSuccessPurchaseResult = AIPostIdeasInfoModalPurchasedAction(this@CreatePageActivity)
        }.show(supportFragmentManager, AIPostIdeasDialog::class.java.simpleName)
    }

    /** Opens the AI caption generator for this container's type; its caption comes back to aiCaptionLauncher. */
    fun applyAiCaption(from: String) {
        aiCaptionLauncher.launch(bundleOf("ARG_CONTAINER_TYPE" to viewModel.state.draftContainerType.name))
    }

    override fun onAddMediaTapped() = AddMediaAction(this)()

    fun openImage(url: String) = ImageClickAction(this, url)()

    fun openVideo(url: String) = VideoClickAction(this, url)()

    /** The more button of a media: its options (delete). */
    fun onMediaButtonClick(mediaId: Int, url: String) = MoreMediaClickAction(this, mediaId, url)()

    /** A media saved to the device's photos (DownloadMediaAction): the event, the loading overlay off, the snackbar. */
    fun downloadMediaSuccess(): (Any) -> Unit = DownloadMediaSavedAction(this)

    /** A media that could not be saved: the loading overlay off, the error. */
    fun downloadMediaFailure(): (Exception?) -> Unit = DownloadMediaErrorAction(this)

    /** The revert text of a media with effects. */
    fun onMediaTextClick(mediaId: Int, url: String) = RevertMediaClickAction(this, mediaId, url)()

    /** Shows the fragment over the composer (the layout container), as an action to run. */
    fun showFragmentAction(fragment: Fragment): () -> Unit = ShowFragmentAction(this, fragment)

    fun showFragment(action: () -> Unit) = action()

    /** Runs the action when the device's media may be read, as adding media needs; else asks for that first. */
    fun runWithPermission(action: () -> Unit) {
        if (UploadPermissions.permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
            action()
        } else {
            ActivityCompat.requestPermissions(this, UploadPermissions.permissions, 3456)
        }
    }

    /** Runs the action once the screen is started (at once when it is): the edit's download (PrepareImageEditAction). */
    fun runWhenReady(action: () -> Unit) {
        lifecycleScope.launch { withStarted(action) }
    }

    /** Saves the container with the option; the save runs on the view model's scope. */
    fun saveWithOption(saveOption: SaveOption) {
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.saveContainer(saveOption) }
    }

    fun viewModel() = viewModel

    fun currentContainerType() = containerType

    /** The delete confirmation of the container, with its title and message. */
    fun deleteContainer(@StringRes title: Int, @StringRes message: Int): () -> Unit = ShowDeleteContainerDialogAction(this, title, message)

    fun showDeleteContainerDialog(deleteContainerAction: () -> Unit) = deleteContainerAction()

    /** The location block's tap (CreatePageContentObserver): the picker, or the update/delete choice for a set location. */
    fun openLocationTagging(location: LocationTag?) = LocationTaggingAction(this, location)()

    /** The account tags' screen (AccountTaggingAction); the tags it hands back are saved on their media (CreatePageResultHandler 0). */
    val accountTagsLauncher = registerForActivityResult(AccountsTagsResultContract(), CreatePageResultHandler(this, 0))

    /** The account and collaborator tags of a media, against the post's tags on all its medias. */
    fun openAccountTagging(media: Media?) {
        val tags = media?.obtainMediaTags()?.getRequiredHolder()
        val holders = viewModel.state.medias.map { it.obtainMediaTags().getRequiredHolder() }
        AccountTaggingAction(
            this, media,
            tags?.accounts.orEmpty().map { AccountTagItem(it.x, it.y, it.name, it.pictureUrl) },
            tags?.collaborators.orEmpty().map { CollaboratorTagItem(it.x, it.y, it.name, it.pictureUrl) },
            holders.sumOf { it.accounts.orEmpty().size },
            holders.sumOf { it.collaborators.orEmpty().size },
        )()
    }

    /** The product tags' screen (updateProductTagging); the tags it hands back are saved on their media (CreatePageResultHandler 4). */
    val productTagsLauncher = registerForActivityResult(ProductTagsContract(), CreatePageResultHandler(this, 4))

    /** The product tags of a media, up to the platform's five on a media. */
    fun openProductTagging(media: Media?) {
        lifecycleScope.launch {
            updateProductTagging(this@CreatePageActivity, media, 5, media?.obtainMediaTags()?.getRequiredHolder()?.products)
        }
    }

    /** The selected media's tag blocks (ObserveLambda20, posts): its account and product tag counts; a tap opens their screens. */
    fun updateTagState(media: Media?) {
        val tags = media?.obtainMediaTags()?.getRequiredHolder()
        val accountCount = tags?.accounts.orEmpty().size + tags?.collaborators.orEmpty().size
        val productCount = tags?.products.orEmpty().size
        with(binding.statsBinding) {
            setNameText.text = if (accountCount > 0) accountCount.toString() else ""
            countText.text = if (productCount > 0) productCount.toString() else ""
            headerContainer.setOnClickListener { openAccountTagging(media) }
            actionContainer.setOnClickListener { openProductTagging(media) }
        }
    }

    /**
     * The selected media's location block (ObserveLambda20, posts): a post of one media shows the block while its
     * media is selected, with the media's location, and a tap picks, changes or removes it. A carousel's block is
     * the post's, bound with the container (CreatePageContentObserver).
     */
    fun updateLocationState(media: Media?) {
        if (isCarousel()) return
        val location = media?.mediaTags?.holder?.getLocationTag()
        with(binding.statsBinding) {
            statusContainer.visibility = if (media != null) View.VISIBLE else View.GONE
            subtitleText.text = location?.name ?: ""
            statusContainer.setOnClickListener { openLocationTagging(location) }
        }
    }

    /** The picked location goes on the first media, the one ClearLocationTagsAction clears, and is saved with its tags. */
    override fun onLocationTagSelected(locationTag: LocationTag) {
        viewModel.state.medias.firstOrNull()?.let { media ->
            media.obtainMediaTags().getRequiredHolder().saveLocationTag(locationTag)
            viewModel.tagMedia(media)
        }
    }

    val createPageViewModel get() = viewModel

    /** A strategy row's tap sets the post's strategy, or clears it when it was the one set. */
    override fun onStrategyChecked(strategy: Strategy) = StrategyClickAction(this, strategy)()

    /** The post is a carousel (of several medias, not a reel). */
    fun isCarousel() = MediaContainerKt.isCarouselContainer(viewModel.state.updatedContainer)

    /** A scheduled pin without a board: the board row's label turns red. */
    fun setPinterestBoardError(error: Boolean) = (binding.mediaBinding.infoIcon as TextView).setTextColor(errorColor(error))

    /** A scheduled video without its audience: the made-for-kids row's title turns red. */
    fun setMadeForKidsError(error: Boolean) = binding.noteBinding.tvYoutubeMadeForKidsTitle.setTextColor(errorColor(error))

    /** A scheduled video without its visibility: the visibility row turns red and is scrolled to (ObserveLambda28). */
    fun setVisibilityError(error: Boolean) = ObserveLambda28(this)(error)

    private fun errorColor(error: Boolean) = ContextCompat.getColor(this, if (error) R.color.red else R.color.colorPrimary)

    fun selectedPlatform() = platform

    /** The composer's media list, as the posting checks count it. */
    fun mediaContainers() = mediaAdapter

    fun currentPostItems() = mediaAdapter

    fun isBusy() = viewModel.isLoading.value == true

    /** Runs a tap's action (CreatePageClickListener's hashtags and copy-and-post, ClickListener's edit). */
    fun runAction(action: () -> Unit) = action()

    fun showError(@StringRes message: Int) = showToastText(getString(message))

    fun showCaptionRequired() = showError(R.string.caption_required_error)

    /** Posting goes on for an editor only. */
    fun runAfterChecks(action: () -> Unit) {
        if (viewModel.state.isEditor) action() else MediaUtils.showInvalidRoleToast(this)
    }

    /** The composer holds its container; to be scheduled, its time must lie ahead. */
    fun validate(withSchedule: Boolean): Boolean {
        val container = viewModel.state.updatedContainer ?: return false
        return !withSchedule || container.scheduledFor?.let { isScheduleTimeValid(it, viewModel.state.brandTimezone) } == true
    }

    /** Post now publishes the composer's container, when it holds one; else, if asked, says there is nothing to post. */
    fun canPostNow(showError: Boolean): Boolean {
        val canPost = viewModel.state.updatedContainer != null
        if (!canPost && showError) showError(R.string.nothing_to_post_error_title)
        return canPost
    }

    /** The plan's posting limit is met at the action (copy-and-post): the limit event (its prompt follows remainingPostsLive). */
    fun handlePostAction(action: String) = trackLimitReached(action)

    /** The limit event of the plan's monthly posting limit, met at [source]. */
    fun trackLimitReached(source: String) = MixpanelHelper.trackLimitReached(
        getSubscriptionCategory(viewModel.state.subscriptionType), this, source,
        LimitationFeatureType.posts_scheduling_limit_monthly, viewModel.state.mediaPostedLimit
    )

    /** The switches' state as the cross-post check (CrossPostLimitAction) reads it: the ui state, and whether the stored post was shared to Facebook. */
    fun autoPostState(): AutoPostState = with(viewModel.uiState.value) {
        AutoPostState(
            hasMedia, viewModel.state.isEditor, isCarousel, hasVideo, onlyCoverOnReel, hasScheduledMedia, activeAccountUsername,
            brandId, businessId, facebookUserName, hasFacebookAccount, facebookAccountId,
            viewModel.state.originalContainer?.crossPostedContainerId != null, userCanAutoPost,
            viewModel.state.updatedContainer?.canAutoPost == true, canAddDisclosureVideoTikTok, videoErrorLabelRes,
            notBusinessAccountErrorLabel?.let(::getString), tiktokPermissionLostErrorLabelRes, isNude, viewModel.state.accountPlatform,
            isReelVideoAudio, tikTokCheckBoxesState, isCarouselsAutopostAllowed, isStoryAutopostAllowed, isCrosspostAllowed
        )
    }

    /** The key of the container's copy-and-post reminder. */
    val pendingPostKey: String get() = "copy_and_post_" + viewModel.state.updatedContainer?.id

    /**
     * Copy-and-post: the caption goes to the clipboard, the container waits in the copy-and-post sequence
     * with a reminder queued (CopyAndPostWorker), and the platform's app opens, else its store page.
     */
    fun proceedWithSave() {
        val container = viewModel.state.updatedContainer ?: return
        getSystemService(ClipboardManager::class.java)
            ?.setPrimaryClip(ClipData.newPlainText("caption", container.caption.orEmpty()))
        viewModel.account.addContainerIdToCopyAndPostPendingSequence(container.id)
        CopyAndPostNotifier.schedulePendingNotification(
            applicationContext, pendingPostKey, workDataOf(
                "POST_NOW_ACCOUNT_ID" to viewModel.state.activeAccountId.intOrZero(),
                "POST_NOW_USER_NAME" to viewModel.state.accountUserName,
                "POST_NOW_CONTAINER_ID" to container.id,
                "POST_NOW_EXTRA_CONTAINER_TYPE" to containerType.type,
                "POST_NOW_EXTRA_PLATFORM" to platform
            )
        )
        val isTikTok = platform == "TIKTOK"
        packageManager.getLaunchIntentForPackage(getString(if (isTikTok) R.string.tiktok_package else R.string.instagram_package))
            ?.let { startActivity(it) }
            ?: if (isTikTok) InstallTiktokAction(this)() else InstallInstagramAction(this)()
    }

    /** A tap on one of the composer's buttons, named by [button]. */
    fun trackButtonClick(button: String) =
        MixpanelHelper.trackEvent(this, "Button Clicked") { put("Button", button); put("Screen", "create-page") }

    /** A click on the composer, named by [source]. */
    fun trackClick(source: String) = MixpanelHelper.trackEvent(this, "Clicked") { put("Source", source) }

    /** The help page on the media the platforms take, opened from a media's error label (ErrorMediaClickAction). */
    @StringRes
    fun errorMediaLabelRes(): Int = R.string.plann_help

    /** A media's error mark (ClickDispatcher 16): the rule the media breaks. */
    fun onMediaError(error: MediaMetaDataError) = showMessage(error.errResId)

    /** A saved schedule: its confirmation (the screen closes on deleteSuccess). */
    fun onScheduleSuccess() = showToastText(getString(R.string.schedule_success_message, containerType.type))

    /** The loading overlay over the composer while the view model loads. */
    fun setLoadingState(loading: Boolean) = ObserveLoadingVisibilityListener(this)(loading)

    /** The sheet's "from a collection" opens the media source screen for this container. */
    override fun startMediaSource(intent: Intent) = mediaSourceLauncher.launch(intent)

    /** What the media source screen added to the container is loaded again from the backend. */
    fun parseUploadSourceData(data: Intent?) {
        val containerId = viewModel.state.updatedContainer?.id ?: return
        if (data?.getBooleanExtra("EXTRA_HAS_UPLOADED_MEDIAS", false) == true) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.fetchContainerCoroutine(false, viewModel.state.activeAccountId.intOrZero(), gridContainerType, containerId)
            }
        }
    }

    /** The rate prompt's yes. */
    override fun onConfirm() = ConfirmRateDialogAction(this)()

    companion object {
        /** The help page of the post-now warnings (PostNowWarningDialogAction). */
        @StringRes
        fun postNowWarningMessageRes(activity: CreatePageActivity): Int = R.string.plann_help

        /** Before the screen closes on its event: the keyboard goes. */
        fun onBeforeFinish(activity: CreatePageActivity) {
            activity.currentFocus?.let {
                activity.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(it.windowToken, 0)
            }
        }

        private const val EXTRA_CONTAINER_TYPE = "EXTRA_CONTAINER_TYPE"
        private const val EXTRA_CONTAINER_ID = "EXTRA_CONTAINER_ID"
        private const val EXTRA_ACCOUNT_ID = "EXTRA_ACCOUNT_ID"
        private const val EXTRA_PLATFORM = "EXTRA_PLATFORM"
        private const val EXTRA_IS_REELS_PLANNING = "IS_REELS_PLANNING"
        private const val EXTRA_FROM_NOTIFICATION = "EXTRA_FROM_NOTIFICATION"

        /**
         * The composer for a container of the type on the account; a null id creates a new one; a reel flag opens it
         * as a reel; one opened from a notification is first looked for in the account's grid.
         */
        @JvmOverloads
        fun createIntent(
            context: Context, type: ContainerType, id: Int?, accountId: Int, platform: String?, isReel: Boolean = false,
            fromNotification: Boolean = false
        ): Intent =
            Intent(context, CreatePageActivity::class.java)
                .putExtra(EXTRA_CONTAINER_TYPE, type.name)
                .putExtra(EXTRA_ACCOUNT_ID, accountId)
                .putExtra(EXTRA_PLATFORM, platform)
                .putExtra(EXTRA_IS_REELS_PLANNING, isReel)
                .putExtra(EXTRA_FROM_NOTIFICATION, fromNotification)
                .apply { id?.let { putExtra(EXTRA_CONTAINER_ID, it) } }
    }
}
