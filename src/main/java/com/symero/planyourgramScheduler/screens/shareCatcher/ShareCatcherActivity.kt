/*
 * Receives media shared from another app, copies each shared item into the app cache, and lets the
 * user pick a workspace account and a post, story or reel type before the files are handed on for
 * upload or scheduling. onCreate wires up the view model, the views and the storage check, and
 * handleIntent then fills mediaPaths. The validators, the title, the media adapter and the upload
 * calls all read mediaPaths. The account list comes from businesses and selectedAccountId, and
 * each selected-platform flag looks up the selected account again every time it is read. Cached
 * copies are deleted when a new share arrives and when the user backs out.
 */
package com.symero.planyourgramScheduler.screens.shareCatcher

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingActivity
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.media.MediaContainerWithMedia
import com.symero.planyourgramScheduler.data.model.media.MediaToUploadKt.getMaxUploadDuration
import com.symero.planyourgramScheduler.data.model.user.BusinessesWithAccounts
import com.symero.planyourgramScheduler.data.model.user.TeamMember
import com.symero.planyourgramScheduler.data.model.user.User
import com.symero.planyourgramScheduler.data.model.user.UserAccount
import com.symero.planyourgramScheduler.data.model.user.brand.Brand
import com.symero.planyourgramScheduler.data.model.user.brand.BrandKt
import com.symero.planyourgramScheduler.databinding.ActivityShareCatcherBinding
import com.symero.planyourgramScheduler.screens.BaseActivity
import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadLimitationViewModel
import com.symero.planyourgramScheduler.screens.main.MainActivity
import com.symero.planyourgramScheduler.screens.shareCatcher.gridFragment.ShareGridFragment
import com.symero.planyourgramScheduler.services.container.ContainerService
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.MediaUtils
import extensions.intOrZero
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.bumptech.glide.c_2
import te.DebugLog
import util.statusBarHeight
import app.workspace.WorkspaceUser
import app.workspace.WorkspaceUserMapper.toWorkspaceUser
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class ShareCatcherActivity : BaseActivity(), CoroutineScope {
    /**
     * Read together with sheetVisible by onBackPressed: a back press while the sheet is shown and
     * not already leaving slides it down instead of closing the screen. slideSheet(true) clears
     * it.
     */
    var animatingOut = false
    var sheetVisible = false
    lateinit var businessesFiltered: List<MediaContainerWithMedia>
    /**
     * Workspaces with their accounts. Every account lookup flattens this list, so while it is null
     * no account resolves and each is...Selected flag reads false.
     */
    var businesses: List<BusinessesWithAccounts>? =
        null
    lateinit var selectedAccounts: List<String>
    var teamMembers: List<TeamMember>? =
        null
    /**
     * Matched against each workspace's team members in buildAccountItems, together with the
     * account id, to find the member whose rights decide canManageContent.
     */
    var teamMemberId: Int? = null
    /**
     * Handed to the media adapter as its account type and to getMaxUploadDuration.
     * validateVideoDurations asserts it with !!, so it must be set before that check runs.
     */
    var sharedText: String? = null
    var brand: Brand? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: ShareCatcherViewModel
    lateinit var accountsAdapter: ShareAccountAdapter
    /**
     * Both null and 0 count as no selection, in hasSelectedAccount and in updateAccountsAdapter.
     */
    var selectedAccountId: Int? = null
    /**
     * Written by buildAccountItems and read by updateAccountsAdapter, which does nothing while
     * this is null.
     */
    var filteredAccounts: ArrayList<WorkspaceUser>? = null
    var gridFragment: ShareGridFragment? = null
    var uploadInProgress = false

    /**
     * Main dispatcher plus a SupervisorJob: coroutines started with launch in handleIntent begin
     * on the UI thread, and a failure in one child does not cancel its siblings.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    /**
     * Preview list of the shared items. It receives the mediaPaths list itself through setImages,
     * and its containerType and accountType through updateViews.
     */
    val mediaAdapter = ShareImageAdapter()
    /**
     * Starts as POST to match radioButtonPost, which initViews checks.
     */
    var containerType = ContainerType.POST
    /**
     * Absolute paths of the cache copies, one for each shared item that copied successfully, in
     * the order the items were shared.
     */
    val mediaPaths = ArrayList<String>()
    /**
     * checkUploadLimits refuses every upload while this is false.
     */
    var online = true

    val binding: ActivityShareCatcherBinding by viewBindingActivity()

    /**
     * Created lazily through the injected factory, so viewModelFactory must be injected before the
     * first access. onCreate also registers it as a lifecycle observer.
     */
    private val uploadLimitationViewModel: UploadLimitationViewModel by viewModels { viewModelFactory }

    // Applies the selected account's restrictions to the container type choice
    internal fun onAccountSelected() {
        // lastOrNull means that when the same account id appears under several workspaces, the
        // last match wins. If businesses is null or nothing matches, no view changes at all.
        val account = businesses
            ?.flatMap { it.accounts ?: emptyList() }
            ?.lastOrNull { it.id == selectedAccountId }
        if (account != null) {
            updateViews()
            binding.apply {
                // Only an account with none of these five platform flags gets the story and reel
                // options and the 220-wide group. Any flagged account hides both options and
                // checks the group's first child, so a hidden choice cannot stay checked.
                if (!account.isTiktok && !account.isFacebook && !account.isPinterest && !account.isYouTubeShorts &&
                    !account.isLinkedin
                ) {
                    radioButtonStory.visibility = VISIBLE
                    radioButtonReel.visibility = VISIBLE
                    radioGroup.updateLayoutParams { width = c_2.k(220) }
                } else {
                    radioButtonReel.visibility = GONE
                    radioButtonStory.visibility = GONE
                    radioGroup.check(radioGroup.getChildAt(0).id)
                    radioGroup.updateLayoutParams { width = c_2.k(80) }
                }
            }
            updateTitle()
        }
    }

    /**
     * Flattens every workspace's accounts into WorkspaceUser items, in workspace order and then
     * account order, without merging duplicate ids. The permission value passed to the mapper
     * comes from MediaUtils.canManageContent, which gets the business and the team member whose
     * accountId matches the account and whose id equals teamMemberId. When no member matches, it
     * gets null. The new list replaces filteredAccounts and appears on screen only once
     * updateAccountsAdapter runs.
     */
    internal fun buildAccountItems() {
        val items = ArrayList<WorkspaceUser>()
        businesses?.forEach { businessWithAccounts ->
            businessWithAccounts.accounts?.forEach { account ->
                val business = businessWithAccounts.business
                val member = businessWithAccounts.teamMembers
                    ?.firstOrNull { it.accountId == account.id && it.id == teamMemberId }
                items.add(toWorkspaceUser(account, true, false, MediaUtils.canManageContent(business, member)))
            }
        }
        filteredAccounts = items
    }

    internal fun updateAccountsAdapter() {
        val accounts = filteredAccounts ?: return
        // A false key sorts before true, so enabled accounts come first. Null isEditor counts as
        // not enabled. The sort is stable, so the original order holds within each group.
        val sortedAccounts = accounts.sortedWith(compareBy<WorkspaceUser> { it.isEditor != true }).toMutableList()
        val currentId = selectedAccountId
        // Fall back to the first enabled account when the current selection is missing
        if (currentId == null || currentId == 0 || sortedAccounts.none { it.id == selectedAccountId }) {
            // Example: the selection is 7 but the sorted list holds account 5 (enabled) and
            // account 3. The selection becomes 5, and 5's containers load for the current
            // containerType. With no enabled account the selection becomes null and nothing loads.
            val firstEnabledId = sortedAccounts.firstOrNull { it.isEditor == true }?.id
            selectedAccountId = firstEnabledId
            if (firstEnabledId != null) {
                viewModel.loadMediaContainers(firstEnabledId, containerType)
            }
        }
        val adapter = accountsAdapter
        val accountId = selectedAccountId
        // The adapter's list is replaced and redrawn only when a selection was resolved. Otherwise
        // the adapter keeps its previous items.
        if (accountId != null) {
            adapter.accounts.clear()
            adapter.accounts.addAll(sortedAccounts)
            adapter.selectedId = accountId
            adapter.notifyDataSetChanged()
        } else {
            RuntimeException("lox null accountId")
        }
    }

    /**
     * Returns true when sharing must be blocked, the opposite sense of the validate... methods.
     * With a TikTok account selected up to 35 items pass, otherwise up to 10. For example, 12
     * items pass for TikTok but show a toast and block for any other account.
     */
    fun hasTooManyMedia(): Boolean {
        val exceedsLimit = if (isTiktokSelected) {
            mediaPaths.size > 35
        } else {
            mediaPaths.size > 10
        }

        if (exceedsLimit) {
            val errorMsg = if (isTiktokSelected) {
                R.string.activity_share_catcher_too_many_media
            } else {
                R.string.activity_share_catcher_too_many_media
            }
            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show()
            return true
        }
        return false
    }

    /**
     * Returns true when the upload must be blocked. The checks run in order (offline, monthly
     * media total, size of each video, monthly video count), and the first one that fails shows
     * its message and stops the rest. A null plan limit skips its check.
     */
    fun checkUploadLimits(): Boolean {
        if (!online) {
            showToast(R.string.activity_share_catcher_offline)
            return true
        }
        businesses?.flatMap { it.accounts ?: emptyList() }
            ?.find { it.id == selectedAccountId }
        val media = mediaPaths
        val limitInMonth = uploadLimitationViewModel.planLimits().mediaPerMonth
        if (limitInMonth != null) {
            val mediaCount = BrandKt.getUploadedMediaTotal(brand)
            // Example: mediaPerMonth is 30, the brand has already uploaded 28, and 3 items are
            // shared. 3 + 28 = 31 > 30, so the limit dialog opens.
            if (media.size + mediaCount > limitInMonth) {
                val subscriptionType = uploadLimitationViewModel.subscriptionType()
                MediaUtils.showMediaUploadLimitDialog(this, subscriptionType, limitInMonth, supportFragmentManager)
                return true
            }
        }
        val fileSizeLimit = uploadLimitationViewModel.planLimits().maxFileSize
        if (fileSizeLimit != null) {
            // Only non-image paths are size-checked. File.length() returns 0 for a missing file,
            // so a missing file never counts as too large.
            val videoMedia = media.filterNot { MediaUtils.isImagePath(it) }
            val overSizeFile = videoMedia.find { File(it).length() > fileSizeLimit }
            if (overSizeFile != null) {
                showToast(R.string.activity_share_catcher_file_too_large)
                return true
            }
        }
        val videoCountLimit = uploadLimitationViewModel.videosPerMonthLimit()
        if (videoCountLimit != null) {
            val videoCount =
                brand?.uploadedVideosCountMonth.intOrZero()
            val videoMedia = media.filterNot { MediaUtils.isImagePath(it) }
            // Example: the limit is 5, 4 videos are already uploaded this month, and 2 videos are
            // shared. 6 > 5 blocks the upload with the video limit dialog.
            val totalVideoCount = videoCount + videoMedia.size
            val reachedVideosLimit = totalVideoCount > videoCountLimit
            if (reachedVideosLimit) {
                val subscriptionType = uploadLimitationViewModel.subscriptionType()
                MediaUtils.showVideoUploadLimitDialog(this, videoCountLimit, subscriptionType, supportFragmentManager)
                return true
            }
        }
        return false
    }

    /**
     * Each of these flags flattens businesses again on every read and gives false when no account
     * resolves.
     */
    val isTiktokSelected: Boolean
        get() = findSelectedAccount()?.isTiktok ?: false

    val isFacebookSelected: Boolean
        get() = findSelectedAccount()?.isFacebook ?: false

    val isLinkedinSelected: Boolean
        get() = findSelectedAccount()?.isLinkedin ?: false

    val isYoutubeShortsSelected: Boolean
        get() = findSelectedAccount()?.isYouTubeShorts ?: false

    /**
     * Uses find, so the first account with a matching id wins. onAccountSelected uses lastOrNull
     * and picks the last one.
     */
    private fun findSelectedAccount() = businesses
        ?.flatMap { it.accounts ?: emptyList() }
        ?.let { list -> list.find { it.id == selectedAccountId } }

    /**
     * Reading this property has a side effect: every read with no selection (null or 0) shows a
     * toast.
     */
    val hasSelectedAccount: Boolean
        get() = if (selectedAccountId == null || selectedAccountId == 0) {
            Toast.makeText(this, R.string.activity_share_catcher_no_selected_user_error, Toast.LENGTH_SHORT)
                .show()
            false
        } else true

    /**
     * Returns true when every video fits. Each non-image path's duration is compared with the
     * maximum for the current containerType and sharedText, and the check stops at the first video
     * that is too long.
     */
    fun validateVideoDurations(): Boolean {
        val videoDurationExceeded = mediaPaths
            .filterNot { MediaUtils.isImagePath(it) }
            .firstOrNull {
                MediaUtils.getVideoDuration(this, it) > getMaxUploadDuration(containerType, sharedText!!)
            } != null
        return if (videoDurationExceeded) {
            Toast.makeText(this, R.string.activity_share_catcher_video_duration_error, Toast.LENGTH_SHORT)
                .show()
            false
        } else {
            true
        }
    }

    /**
     * Reloads the selected account's containers for the current type, then refreshes the buttons
     * and the title. The media adapter's type settings change only while sharedText is non-null.
     */
    fun updateViews() {
        selectedAccountId?.let { userId ->
            viewModel.loadMediaContainers(userId, containerType)
        }
        updateActionButtons()
        updateTitle()

        sharedText?.let {
            this.mediaAdapter.containerType = containerType
            this.mediaAdapter.accountType = it
        }
    }

    /**
     * From Android 10 (Q) on, the write-storage check is skipped. Below that, the intent is
     * handled unless the permission reads -1, the value of PackageManager.PERMISSION_DENIED.
     * Otherwise the permission is requested, and onRequestPermissionsResult continues from there.
     */
    fun checkStoragePermission(intent: Intent?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != -1
        ) {
            handleIntent(intent)
        } else {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 3456
            )
        }
    }

    /**
     * The draft and schedule buttons show only for non-reel types, and only when the selected
     * account is neither Pinterest nor YouTube Shorts. The early return skips the hiding below.
     * Both listeners are rebuilt on every call, with code 1 for draft and 2 for schedule.
     */
    fun updateActionButtons() {
        binding.apply {
            if (containerType != ContainerType.REEL) {
                val business = businesses
                    ?.flatMap { it.accounts ?: emptyList() }
                    ?.let { list -> list.find { it.id == selectedAccountId } }
                val isPinterestSelected = business?.isPinterest ?: false
                if (!isPinterestSelected && !isYoutubeShortsSelected) {
                    buttonSchedule.visibility = VISIBLE
                    buttonDraft.visibility = VISIBLE
                    buttonSchedule.setBackgroundResource(R.drawable.ripple_accent_button_rounded_18dp)
                    buttonDraft.setOnClickListener(ShareCatcherClickListener(this@ShareCatcherActivity, 1))
                    buttonSchedule.setOnClickListener(ShareCatcherClickListener(this@ShareCatcherActivity, 2))
                    return
                }
            }
            buttonSchedule.visibility = GONE
            buttonDraft.visibility = GONE
        }
    }

    /**
     * Passes every cached path, a flag set when more than one item is shared, the type, the
     * selected account and sharedText to ContainerService, tagged with the "share-to-plann" upload
     * type.
     */
    fun startUploadService(draft: Boolean) {
        startService(
            ContainerService.createUploadServiceIntent(
                this@ShareCatcherActivity,
                mediaPaths,
                mediaPaths.size > 1,
                containerType,
                selectedAccountId,
                sharedText,
                uploadType = "share-to-plann"
            )
        )
    }

    /**
     * Opens the main screen with the chosen type and account as extras, then finishes this screen
     * so back does not return to it. The cache copies are not deleted here.
     */
    fun openMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("CONTAINER_TYPE", containerType)
        intent.putExtra("USER_ID", selectedAccountId)
        startActivity(intent)
        finish()
    }

    /**
     * Picks the singular or plural string for the type from the item count, and a TikTok selection
     * overrides it. Example: STORY with 3 items gives create_stories, but with TikTok selected it
     * gives create_tiktoks.
     */
    fun updateTitle() {
        val title =
            if (containerType == ContainerType.POST && mediaPaths.size > 1)
                R.string.activity_share_catcher_create_posts
            else if (containerType == ContainerType.POST)
                R.string.activity_share_catcher_create_post
            else if (containerType == ContainerType.STORY && mediaPaths.size > 1)
                R.string.activity_share_catcher_create_stories
            else if (containerType == ContainerType.STORY)
                R.string.activity_share_catcher_create_story
            else if (containerType == ContainerType.REEL && mediaPaths.size > 1)
                R.string.activity_share_catcher_create_reels
            else if (containerType == ContainerType.REEL)
                R.string.activity_share_catcher_create_reel
            else 0

        val tiktokTitle =
            if (isTiktokSelected && mediaPaths.size > 1)
                R.string.activity_share_catcher_create_tiktoks
            else if (isTiktokSelected)
                R.string.activity_share_catcher_create_tiktok
            else title

        binding.buttonCreate.setText(tiktokTitle)
    }

    /**
     * Shows the progress text as item 1 of mediaPaths.size and asks the view model to upload every
     * path into the container, using the app's external pictures directory. It then finishes at
     * once without deleting the cache copies.
     */
    fun showProcessingMedia(media: MediaContainerWithMedia) {
        binding.apply {
            progressBar.visibility = VISIBLE
            textViewProcessing.text = getString(
                R.string.activity_share_catcher_processing_media,
                1,
                mediaPaths.size
            )
        }
        viewModel.uploadMedias(
            mediaPaths,
            media.mediaContainer,
            getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            sharedText.toString()
        )

        finish()
    }

    /**
     * Only the offline banner reacts to the connection state here.
     */
    override fun onNetworkChanged(connected: Boolean) {
        binding.textViewOffline.visibility = if (connected) GONE else VISIBLE
    }

    /**
     * While the sheet is shown and not leaving, back only slides it down. Otherwise every cached
     * copy is deleted before the screen closes. Permission denial and unknown share actions also
     * end up here.
     */
    override fun onBackPressed() {
        if (sheetVisible && !animatingOut) {
            slideSheet(false)
        } else {
            for (path in mediaPaths) {
                File(path).delete()
            }
            super.onBackPressed()
        }
    }

    /**
     * provideViewModel must run before checkStoragePermission, because handleIntent can write
     * viewModel.progressLive at once. initViews must also run first, because handleIntent uses the
     * media adapter and the bindings. The padding compensates for the edge-to-edge layout: the
     * container gets the navigation bar height at the bottom, and the offline banner gets the
     * status bar height at the top.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_share_catcher)

        provideViewModel()
        initViews()
        checkStoragePermission(intent)
        MixpanelHelper.track(this, "share to plann") { put("source", "share media") }

        binding.layoutContainer.updatePadding(bottom = DebugLog.getNavigationBarHeight(resources))

        binding.textViewOffline.updatePadding(
            top = resources.statusBarHeight()
        )
        lifecycle.addObserver(uploadLimitationViewModel)
    }

    private fun provideViewModel() {
        val model = ViewModelProvider(this, viewModelFactory)[ShareCatcherViewModel::class.java]
        viewModel = model
        // The user, the active account, the workspaces, the account's containers and the brand
        // arrive on the view model's streams; each lambda stores its value and refreshes the views.
        model.userLive.observe(this) { ShareCatcherActivityProvideViewModelLambda1(this).invoke(it as User?) }
        model.containersLive.observe(this) { ShareCatcherActivityProvideViewModelLambda2(this).invoke(it as UserAccount?) }
        model.workspacesLive.observe(this) {
            @Suppress("UNCHECKED_CAST")
            ShareCatcherActivityProvideViewModelLambda3(this).invoke(it as List<BusinessesWithAccounts>?)
        }
        model.errorLive.observe(this) {
            @Suppress("UNCHECKED_CAST")
            ShareCatcherActivityProvideViewModelLambda5(this).invoke(it as List<MediaContainerWithMedia>)
        }
        model.uploadStatusLive.observe(this) { ShareCatcherActivityProvideViewModelLambda11(this).invoke(it as Brand?) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        checkStoragePermission(intent)
    }

    /**
     * requestCode is not checked. all() on an empty result array is true, so an interrupted
     * request with no results still handles the intent. The intent used is the activity's current
     * one.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.all { it != PackageManager.PERMISSION_DENIED }) {
            handleIntent(intent)
        } else {
            Toast.makeText(
                this,
                getString(R.string.dropbox_file_activity_permission_request_download),
                Toast.LENGTH_LONG
            ).show()
            onBackPressed()
        }
    }

    /**
     * The container's layout listener and the cancel button both get listener code 0, and the done
     * button gets 3. The accounts list starts empty, with selectedAccountId or 0 as its selection,
     * where 0 means none.
     */
    private fun initViews() {
        binding.apply {
            layoutContainer.viewTreeObserver.addOnGlobalLayoutListener(
                ShareCatcherLayoutListener(this, this@ShareCatcherActivity, 0)
            )
        }
        // Cancel click
        binding.buttonCancel.setOnClickListener(
            ShareCatcherClickListener(
                this,
                0
            )
        )

        binding.apply {
            // Init accounts recycler
            recyclerViewAccounts.layoutManager = LinearLayoutManager(this@ShareCatcherActivity)
            accountsAdapter = ShareAccountAdapter(
                ArrayList<WorkspaceUser>(),
                this@ShareCatcherActivity,
                ShareCatcherActivityInitViewsLambda1,
                selectedAccountId ?: 0
            )
            accountsAdapter.onSelectionChanged = ShareCatcherActivityInitViewsLambda2(this@ShareCatcherActivity)
            recyclerViewAccounts.adapter = accountsAdapter

            val itemDivider = DividerItemDecoration(
                this@ShareCatcherActivity, DividerItemDecoration.VERTICAL
            )
            val divider = ContextCompat.getDrawable(this@ShareCatcherActivity, R.drawable.shape_divider_gray_1dp)
            if (divider != null) {
                itemDivider.setDrawable(divider)
            }
            recyclerViewAccounts.addItemDecoration(itemDivider)

            // Done button setup
            buttonCreate.setOnClickListener(
                ShareCatcherClickListener(
                    this@ShareCatcherActivity,
                    3
                )
            )

            // Type buttons setup
            radioButtonPost.isChecked = true
            // radioButtonPost was checked before any listener was attached, so that first check
            // fires no ContainerTypeCheckListener. Codes 0, 1 and 2 go to post, story and reel.
            radioButtonPost.setOnCheckedChangeListener(ContainerTypeCheckListener(this@ShareCatcherActivity, 0))
            radioButtonStory.setOnCheckedChangeListener(ContainerTypeCheckListener(this@ShareCatcherActivity, 1))
            radioButtonReel.setOnCheckedChangeListener(ContainerTypeCheckListener(this@ShareCatcherActivity, 2))
            updateActionButtons()
            updateTitle()

            // The position indexes mediaPaths directly, so the cache file is deleted before its
            // path is dropped.
            // Removing an item deletes its cache copy; removing the last one leaves through the
            // back path.
            mediaAdapter.removeListener = ShareCatcherActivityInitViewsLambda8(this@ShareCatcherActivity)
            // Horizontal, non-reversed list of the shared previews.
            recyclerViewMedia.layoutManager = LinearLayoutManager(
                this@ShareCatcherActivity,
                RecyclerView.HORIZONTAL,
                false
            )
            recyclerViewMedia.adapter = mediaAdapter
        }
    }

    /**
     * With a single value, ofFloat animates from the sheet's current translationY. Reversing
     * mid-slide therefore continues from wherever the sheet is. ShareCatcherAnimatorListener is
     * given the direction for the end of the animation.
     */
    fun slideSheet(slideUp: Boolean) {
        // Sheet ends at its resting place when sliding up, below its own height when sliding down
        val translateYStart = if (slideUp) 0f else binding.layoutSheet.height.toFloat()
        // Reset the sliding state when sliding up
        if (slideUp) animatingOut = false
        // Init animator
        val translateAnimator =
            ObjectAnimator.ofFloat(binding.layoutSheet, "translationY", translateYStart)
                .apply {
                    // Set duration
                    duration = 200L
                    // Start sliding
                    start()
                }
        // Final end listeners
        translateAnimator.addListener(
            ShareCatcherAnimatorListener(
                this,
                slideUp
            )
        )
    }

    private fun handleIntent(intent: Intent?) {
        // Drop media copied for a previous share
        for (path in mediaPaths) {
            File(path).delete()
        }
        mediaPaths.clear()
        // A null intent or any action other than the two send actions leaves the screen through
        // onBackPressed, which deletes nothing more because mediaPaths is already empty.
        when (intent?.action) {
            Intent.ACTION_SEND_MULTIPLE -> {
                binding.apply {
                    // Show ProgressBar
                    progressBar.visibility = VISIBLE
                    val clipData = intent.clipData
                    // Perform process in coroutine
                    launch(Dispatchers.Main) {
                        // Items are copied one at a time. Each copy runs on the IO dispatcher and
                        // resumes on main, so mediaPaths is only changed on the UI thread. Items
                        // without a uri, or whose copy returned an empty path, are skipped. The
                        // progress bar hides and the title refreshes even when nothing was valid.
                        clipData?.let { data ->
                            // Iterate over clip data items and add path to each item to list
                            for (index in 0 until data.itemCount) {
                                data.getItemAt(index).uri?.let { uri ->
                                    val path = withContext(Dispatchers.IO) { copyUriToCache(uri) }
                                    if (path.isNotEmpty()) mediaPaths.add(path)
                                }
                            }
                        }
                        // Update media if any items are valid
                        if (mediaPaths.isNotEmpty()) {
                            viewModel.progressLive.value = mediaPaths.size

                            mediaAdapter.setImages(mediaPaths)
                        }
                        // Hide ProgressBar
                        progressBar.visibility = GONE
                        // Update views
                        updateTitle()
                    }
                }
            }

            // Unlike the multi-item path, this copy runs directly on the calling thread. A GIF is
            // never copied; runnable code 1 is posted to the UI thread instead. If the copy fails,
            // progressLive still receives the current size, 0.
            Intent.ACTION_SEND -> {
                // Get uri of stream for one item
                intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)?.let {
                    // Continue unless shared item is GIF
                    if (contentResolver.getType(it) != "image/gif") {
                        // Add path to list and update media views
                        val path = copyUriToCache(it)
                        if (path.isNotEmpty()) mediaPaths.add(path)
                        viewModel.progressLive.value = mediaPaths.size

                        mediaAdapter.setImages(mediaPaths)
                    } else {
                        runOnUiThread(ShareCatcherRunnable(this, 1))
                    }
                }
            }

            else -> onBackPressed()
        }
    }

    /**
     * Returns the cache file's absolute path, or an empty string when the uri has no authority or
     * the copy throws. Any exception is printed, and the toast is posted to the UI thread because
     * this can run on the IO dispatcher. The extension is the MIME subtype after the last slash:
     * "video/mp4" gives a random UUID name ending in ".mp4".
     */
    private fun copyUriToCache(uri: Uri): String {
        if (uri.authority != null) {
            try {
                val type = contentResolver.getType(uri)
                val extension = type?.substring(
                    type.lastIndexOf("/") + 1
                )
                contentResolver.openInputStream(uri).use { `is` ->
                    val file = File(
                        cacheDir,
                        "${UUID.randomUUID()}.${extension}"
                    )
                    FileOutputStream(file).use { fos ->
                        val buffer = ByteArray(1024)
                        var len: Int
                        // Copies in 1 KB chunks until read returns -1 at the end of the stream.
                        // The nested use blocks close both streams, even on the early return
                        // below.
                        while (`is`!!.read(buffer).also { len = it } > 0) {
                            fos.write(buffer, 0, len)
                        }
                    }
                    return file.absolutePath
                }
            } catch (e: Exception) {
                e.printStackTrace()
                runOnUiThread {
                    Toast.makeText(
                        this,
                        R.string.activity_share_catcher_file_error, Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }
        return ""
    }

    /**
     * Returns true when the share is allowed. It blocks only when Facebook is selected and several
     * items include at least one non-image. Example: two photos and a video are blocked, while a
     * single video passes.
     */
    fun validateFacebookCarousel(): Boolean {
        if (isFacebookSelected) {
            val isCarousel = mediaPaths.size > 1
            val hasVideo = mediaPaths.map { MediaUtils.isImagePath(it) }.contains(false)
            if (isCarousel && hasVideo) {
                showToast(R.string.facebook_carousels_limit)
                return false
            }
        }
        return true
    }

    /**
     * For LinkedIn, a mix of several items with a video is blocked first, then more than 9 items.
     * So 10 images show the count message, and 10 items that include a video show the mix message.
     */
    fun validateLinkedinCarousel(): Boolean {
        if (isLinkedinSelected) {
            val isCarousel = mediaPaths.size > 1
            val hasVideo = mediaPaths.map { MediaUtils.isImagePath(it) }.contains(false)
            if (isCarousel && hasVideo) {
                showToast(R.string.linkedin_carousels_limit)
                return false
            }
            if (mediaPaths.size > 9) {
                showToast(R.string.linkedin_carousels_count_limit)
                return false
            }
        }
        return true
    }

    /**
     * Only the TikTok mix rule is checked here. The TikTok item count is limited to 35 separately,
     * in hasTooManyMedia.
     */
    fun validateTiktokCarousel(): Boolean {
        if (isTiktokSelected) {
            val isCarousel = mediaPaths.size > 1
            val hasVideo = mediaPaths.map { MediaUtils.isImagePath(it) }.contains(false)
            if (isCarousel && hasVideo) {
                showToast(R.string.tiktok_carousels_limit)
                return false
            }
        }
        return true
    }
}
