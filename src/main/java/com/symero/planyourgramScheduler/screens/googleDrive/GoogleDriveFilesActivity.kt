/*
 * Lets the user sign in with a Google account that has Drive scopes, browse and search Drive
 * folders, download one chosen file into the app's external pictures directory and, after a
 * confirmation dialog, queue it for upload. onStart calls connectGoogleAccount, which either
 * builds a DriveFileLoader from the last signed-in account or starts the sign-in flow that
 * onActivityResult completes; both paths then list the root with openFolder(null). driveSession,
 * folderStack, pendingDownloadFile and the running processedCount are shared by the listing,
 * back-navigation and download code. Outcomes are reported through setResult with the flags
 * gathered in resultIntentBundle, and the activity finishes early only when FINISH_ON_DEMAND was
 * set or a limit or warning path asks for it.
 */
package com.symero.planyourgramScheduler.screens.googleDrive

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.api.services.drive.DriveScopes
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingActivity
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInOwner
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.ContainerTypeKt.typeFromString
import com.symero.planyourgramScheduler.data.model.user.UserAccountKt.isInstagram
import app.databinding.DropboxFolderBinding
import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadLimitationViewModel
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.troubleshooting.TroubleshootingHelper
import com.symero.planyourgramScheduler.screens.dropbox.SearchClearWatcher
import com.symero.planyourgramScheduler.screens.dropbox.SearchEditorActionListener
import com.symero.planyourgramScheduler.screens.imagePicker.ImagePickerController
import com.symero.planyourgramScheduler.services.container.ContainerService
import com.symero.planyourgramScheduler.services.upload.UploadService
import com.symero.planyourgramScheduler.utils.FlowUtils.isNetworkAvailable as networkAvailable
import com.symero.planyourgramScheduler.utils.MediaUtils
import extensions.intOrZero
import util.navigationBarHeight
import util.statusBarHeight
import javax.inject.Inject
import toast.ToastUtils

/**
 * The adapter's click callback receives this activity, which is why folderStack,
 * pendingDownloadFile, openFolder and downloadFile are not private.
 */
class GoogleDriveFilesActivity : BaseActivity() {
    /**
     * Null means signed out: openFolder and searchAndLoadData then show a login error instead of
     * loading, and the logout button shows the login label.
     */
    private var driveSession: DriveFileLoader? = null
    /**
     * Folder ids opened below the root, the last one being the folder on screen; empty means the
     * root, which is listed with openFolder(null).
     */
    val folderStack = mutableListOf<String>()
    private var accountPlatform: String = "IG_BUSINESS"
    private var containerType: ContainerType = ContainerType.POST
    /**
     * Number of files the caller allows in this session; the default -1 stays when TOTAL_COUNT is
     * absent, so 0 already reaches it in the check in downloadFile.
     */
    private var totalCount: Int = -1
    /**
     * Counts files confirmed in the download dialog that passed the monthly media check; it grows
     * even if a later duration or video-limit check rejects the file.
     */
    private var processedCount: Int = 0
    private var containerId: Int = -1
    private var isGlobalLaunch: Boolean = false
    private var finishOnDemand: Boolean = false
    private var adapter: DriveFilesAdapter? = null
    private var collectionId: String? = null
    /**
     * Maximum number of videos still schedulable; Integer.MAX_VALUE, the default, never triggers
     * the video-limit dialog.
     */
    private var videoScheduledLimit = Integer.MAX_VALUE
    private var reelFilterParams: MediaFilterParams? = null
    private var placeholderTargetId: String? = null
    /**
     * Collects result flags across the session; every setResult call sends the whole bundle, so
     * flags set earlier stay in later results.
     */
    private val resultIntentBundle by lazy { Bundle() }

    /**
     * Starts true and only becomes false after the first onResume, so a download that ends before
     * the screen is resumed shows no dialog.
     */
    private var isPaused = true

    /**
     * Set while the sign-in activity is open so onStart does not launch a second sign-in when the
     * screen comes back.
     */
    private var signInPending = false

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: ImagePickerController by viewModels { viewModelFactory }
    /**
     * The file downloadFile works on; it is cleared when the user cancels or the media limit
     * blocks it, but not after a successful upload.
     */
    var pendingDownloadFile: DriveFileItem? = null

    val binding by viewBindingActivity(DropboxFolderBinding::bind)

    private val uploadLimitationViewModel: UploadLimitationViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dropbox_folder)
        // A missing CONTAINER_TYPE extra passes an empty string to typeFromString.
        containerType =
            typeFromString(intent.getStringExtra("CONTAINER_TYPE") ?: "")
        // ACCOUNT_PLATFORM is required: without it the !! throws and the activity crashes in
        // onCreate.
        accountPlatform = intent.getStringExtra("ACCOUNT_PLATFORM")!!
        totalCount = intent.getIntExtra("TOTAL_COUNT", totalCount)
        // createIntent leaves this extra out when the container id is null, so -1 stands for no
        // existing container and downloads go to ContainerService instead of viewModel.addMedia.
        containerId = intent.getIntExtra("EXTRA_CONTAINER_ID", -1)
        isGlobalLaunch = intent.getBooleanExtra("IS_GLOBAL_LAUNCH", isGlobalLaunch)
        finishOnDemand = intent.getBooleanExtra("FINISH_ON_DEMAND", finishOnDemand)
        collectionId = intent.getStringExtra("COLLECTION_ID")
        videoScheduledLimit = intent.getIntExtra("EXTRA_VIDEO_SCHEDULED_LIMIT_COUNT", Integer.MAX_VALUE)
        // The extra holds an enum name; a name that does not match a MediaFilterParams constant
        // makes valueOf throw IllegalArgumentException.
        reelFilterParams = intent.getStringExtra("REEL_FILTER_PARAMS")?.let { MediaFilterParams.valueOf(it) }
        placeholderTargetId = intent.getStringExtra("PLACEHOLDER_TARGET_ID")

        binding.textDropboxLogout.text = getString(R.string.dropbox_file_activity_login)
        binding.textDropboxLogout.setOnClickListener {
            // One button toggles between login and logout depending on whether a Drive session
            // exists.
            val isLoggedIn = driveSession != null
            if (isLoggedIn) {
                driveSession = null
                folderStack.clear()
                binding.textEmail.visibility = View.GONE
                binding.textEmail.text = ""
                adapter?.clearItems(null)
                binding.emptySearchFoundLayout.visibility = View.GONE
                binding.emptyFolderLayout.visibility = View.GONE
                binding.recyclerFiles.visibility = View.VISIBLE
                binding.textDropboxLogout.text = getString(R.string.dropbox_file_activity_login)
                // After signOut completes, getLastSignedInAccount returns no account, so
                // connectGoogleAccount falls through to the sign-in intent and the account chooser
                // appears again.
                getGoogleSignInClient().signOut().addOnCompleteListener {
                    connectGoogleAccount()
                }
            } else {
                connectGoogleAccount()
            }
        }
        binding.textDropboxDone.setOnClickListener {
            // Done returns whatever flags have been collected so far, even if nothing was
            // uploaded.
            setResult(Activity.RESULT_OK, Intent().putExtras(resultIntentBundle))
            finish()
        }
        binding.textTitle.text = getString(R.string.google_drive_file_activity_title)

        binding.recyclerFiles.layoutManager = LinearLayoutManager(applicationContext)
        adapter = DriveFilesAdapter(DriveFilesClickCallback(this))
        binding.recyclerFiles.adapter = adapter

        binding.searchClear.setOnClickListener {
            adapter?.clearItems(null)
            binding.searchEdit.setText("")
            binding.searchEdit.clearFocus()
            binding.emptySearchFoundLayout.visibility = View.GONE
            binding.emptyFolderLayout.visibility = View.GONE
            binding.recyclerFiles.visibility = View.VISIBLE
            // resetSearch reloads the folder on top of folderStack, or the root when the stack is
            // empty.
            resetSearch()
        }

        binding.searchEdit.setHint(R.string.google_drive_file_activity_search_in_google_drive)
        binding.searchEdit.addTextChangedListener(SearchClearWatcher(binding, 1))
        binding.searchEdit.setOnEditorActionListener(SearchEditorActionListener(this, 1))

        // Only warns; the screen still opens and later calls fail through showErrorToast.
        if (!networkAvailable(this)) ToastUtils.showToast(applicationContext, getString(R.string.check_internet_connection))

        // Fires after viewModel.addMedia has taken files for an existing container; the upload
        // itself runs in UploadService.
        observeInOwner(viewModel.pickedFiles) {
            startService(UploadService.newIntent(this))
            setResult(Activity.RESULT_OK, Intent().putExtras(resultIntentBundle))
            if (finishOnDemand) finish()
        }
        // A video warning always finishes the screen, whatever FINISH_ON_DEMAND says, with the
        // carousel warning flag in the result.
        observeInOwner(viewModel.videoWarnings) {
            resultIntentBundle.putBoolean("EXTRA_HAS_VIDEO_IN_CAROUSEL_WARNING", true)
            setResult(Activity.RESULT_OK, Intent().putExtras(resultIntentBundle))
            finish()
        }

        // With edge-to-edge enabled the content draws under the system bars, so the root is padded
        // by the navigation bar height and the top bar by the status bar height.
        binding.root.setPadding(
            binding.root.paddingLeft, binding.root.paddingTop,
            binding.root.paddingRight, resources.navigationBarHeight()
        )

        binding.topBar.setPadding(
            binding.topBar.paddingLeft, resources.statusBarHeight(),
            binding.topBar.paddingRight, binding.topBar.paddingBottom
        )

        // Registers the limits view model with the lifecycle before any download dialog reads
        // planLimits, maxVideoLength or videosPerMonthLimit.
        lifecycle.addObserver(this.uploadLimitationViewModel)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cleared for any result with this code, including a cancelled sign-in with null data, so
        // a later onStart may try to connect again.
        if (requestCode == GOOGLE_SIGN_UP_REQUEST_CODE) signInPending = false
        if (requestCode == GOOGLE_SIGN_UP_REQUEST_CODE && data != null) {
            GoogleSignIn.getSignedInAccountFromIntent(data)
                .addOnSuccessListener { account ->
                    val drive = DriveServiceFactory.createDriveService(applicationContext, account!!)
                    driveSession = DriveFileLoader(drive)
                    binding.textEmail.visibility = View.VISIBLE
                    binding.textEmail.text = account.email
                    openFolder(null)
                    binding.textDropboxLogout.text = getString(R.string.dropbox_file_activity_logout)
                }
                .addOnFailureListener {
                    showErrorToast()
                }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun getGoogleSignInClient(): GoogleSignInClient {
        // These scopes must match requiredScopes in connectGoogleAccount; if they differ, the
        // granted scopes never contain the required set and every connect attempt starts sign-in
        // again.
        val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestScopes(
                Scope(DriveScopes.DRIVE),
                Scope(DriveScopes.DRIVE_FILE),
                Scope(DriveScopes.DRIVE_METADATA)
            )
            .requestEmail()
            .build()
        return GoogleSignIn.getClient(applicationContext, signInOptions)
    }

    override fun onBackPressed() {
        // Back first clears an active search, then climbs the folder stack, and finishes only at
        // the root.
        if (binding.searchEdit.text.toString().isNotEmpty()) {
            resetSearch()
        } else if (folderStack.isEmpty()) {
            finish()
        } else {
            // remove drops the first entry equal to the top id, which is the top itself whenever
            // the ids in the stack are distinct.
            folderStack.remove(folderStack.last())
            if (folderStack.isEmpty()) {
                openFolder(null)
            } else {
                openFolder(folderStack.last())
            }
        }
    }

    override fun onPause() {
        isPaused = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
    }

    override fun onStart() {
        super.onStart()
        // Connects only when there is no Drive session and no sign-in result is awaited, so
        // returning to the screen keeps the current folder view.
        if (driveSession == null && !signInPending) connectGoogleAccount()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // all() is true for an empty array, so a permission result with no entries still leads to
        // downloadFile.
        val granted = grantResults.all { it != PackageManager.PERMISSION_DENIED }

        if (granted) {
            downloadFile()
        } else {
            ToastUtils.showToast(
                applicationContext,
                getString(R.string.dropbox_file_activity_permission_request_download)
            )
        }
    }

    private fun checkVideoDuration(videoDuration: Long) {
        // Example: a 90 s video gives 90000 ms, which is over 60000; for an Instagram STORY, or a
        // POST added to container 5, the warning flag is set. A REEL, or a new POST with
        // containerId -1, gets no flag.
        if (videoDuration > 60 * 1000 && isInstagram(accountPlatform) && (containerType == ContainerType.STORY || (containerType != ContainerType.REEL && containerId > -1))) { // videos longer than 60 seconds
            resultIntentBundle.putBoolean("EXTRA_HAS_INSTAGRAM_VIDEO_DURATION_WARNING", true)
        }
    }

    private fun resetSearch() {
        binding.searchEdit.setText("")
        binding.searchEdit.clearFocus()
        // Lists the folder that was on screen before the search, not the root.
        if (folderStack.isEmpty()) {
            openFolder(null)
        } else {
            openFolder(folderStack.last())
        }
    }

    /**
     * Shows a non-cancellable spinner, clears the list, lists the folder through DriveFileLoader
     * and fills the adapter on the UI thread.
     */
    fun openFolder(folderId: String?) {
        if (driveSession == null) {
            ToastUtils.showToast(applicationContext, getString(R.string.google_drive_file_activity_login_error))
            return
        }

        val dialog = ProgressDialog(this)
        dialog.setMessage(getString(R.string.dropbox_file_activity_loading))
        dialog.setCancelable(false)
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        dialog.show()
        binding.recyclerFiles.visibility = View.VISIBLE
        binding.emptyFolderLayout.visibility = View.GONE
        binding.emptySearchFoundLayout.visibility = View.GONE
        binding.recyclerFiles.scrollToPosition(0)
        adapter?.clearItems(null)
        // The loader's isCancelled flag is set before the new listing starts.
        driveSession?.isCancelled = true
        driveSession?.listFiles(folderId) { res ->
            runOnUiThread {
                // The result can arrive after the user has left, so views are only touched while
                // the activity is alive.
                if (!isFinishing && !isDestroyed) {
                    // PHOTOS and VIDEOS narrow the list; ALL and a null filter show every entry.
                    val filtered = when (reelFilterParams) {
                        MediaFilterParams.PHOTOS -> filterImages(res)
                        MediaFilterParams.VIDEOS -> filterVideos(res)
                        else -> res
                    }
                    // Sorted by file name with Kotlin's natural string order, so uppercase names
                    // come before lowercase ones.
                    adapter?.addItems(filtered.sortedBy { file -> file.fileName })
                    dialog.dismiss()
                    // An empty result, including one where the filter removed every file, swaps
                    // the list for the empty-folder layout.
                    if (adapter?.itemCount == 0) {
                        binding.emptyFolderLayout.visibility = View.VISIBLE
                        binding.recyclerFiles.visibility = View.GONE
                    }
                }
            }
        }?.addOnSuccessListener {
            if (!isFinishing && !isDestroyed) {
                dialog.dismiss()
            }
        }?.addOnFailureListener {
            if (!isFinishing && !isDestroyed) {
                showErrorToast()
                dialog.dismiss()
            }
        }
    }

    private fun searchAndLoadData(fileName: String) {
        if (driveSession == null) {
            ToastUtils.showToast(applicationContext, getString(R.string.google_drive_file_activity_login_error))
            return
        }

        val dialog = ProgressDialog(this)
        dialog.setMessage(getString(R.string.dropbox_file_activity_loading))
        dialog.setCancelable(false)
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        dialog.show()
        binding.recyclerFiles.visibility = View.VISIBLE
        binding.emptyFolderLayout.visibility = View.GONE
        binding.emptySearchFoundLayout.visibility = View.GONE
        binding.recyclerFiles.scrollToPosition(0)
        adapter?.clearItems(null)
        driveSession?.isCancelled = true
        // Same flow as openFolder, but the query comes from the search field and an empty result
        // shows the no-results layout.
        driveSession?.searchFiles(fileName) { res ->
            runOnUiThread {
                if (!isFinishing && !isDestroyed) {
                    val filtered = when (reelFilterParams) {
                        MediaFilterParams.PHOTOS -> filterImages(res)
                        MediaFilterParams.VIDEOS -> filterVideos(res)
                        else -> res
                    }
                    adapter?.addItems(filtered.sortedBy { file -> file.fileName })
                    dialog.dismiss()
                    if (adapter?.itemCount == 0) {
                        binding.recyclerFiles.visibility = View.GONE
                        binding.emptySearchFoundLayout.visibility = View.VISIBLE
                    }
                }
            }
        }?.addOnSuccessListener {
            if (!isFinishing && !isDestroyed) {
                dialog.dismiss()
            }
        }?.addOnFailureListener {
            if (!isFinishing && !isDestroyed) {
                showErrorToast()
                dialog.dismiss()
            }
        }
    }

    /**
     * Folders are kept so the user can still open them with the filter on; entries with a null
     * mime type are dropped. Example: video/mp4 stays and image/png is removed.
     */
    private fun filterVideos(files: List<DriveFileItem>): ArrayList<DriveFileItem> {
        val videoList = arrayListOf<DriveFileItem>()
        files.forEach { file ->
            if ((file.mimeType == "application/vnd.google-apps.folder") || (file.mimeType?.contains("video") == true)) {
                videoList.add(file)
            }
        }
        return videoList
    }

    /**
     * Mirror of filterVideos: folders and any mime type containing image are kept.
     */
    private fun filterImages(files: List<DriveFileItem>): ArrayList<DriveFileItem> {
        val imageList = arrayListOf<DriveFileItem>()
        files.forEach { file ->
            if ((file.mimeType == "application/vnd.google-apps.folder") || (file.mimeType?.contains("image") == true)) {
                imageList.add(file)
            }
        }
        return imageList
    }

    /**
     * Downloads pendingDownloadFile into the pictures directory, then asks whether to use it and
     * runs the plan checks before queueing the upload.
     */
    fun downloadFile() {
        val file = pendingDownloadFile
        if (file == null) {
            ToastUtils.showToast(applicationContext, "No file selected to download.")
            return
        }
        val dialog = ProgressDialog(this)
        dialog.setMessage(getString(R.string.dropbox_file_activity_downloading))
        dialog.setCancelable(false)
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        dialog.show()
        val fId = file.fileId ?: return
        val fName = file.fileName
        val mimeType = file.mimeType
        // The local name is the Drive file id plus a suffix taken from the mime type, and order
        // matters. Example: video/quicktime matches quicktime and gives mov; image/jpeg gives
        // jpeg; image/heic and a null type both give jpg.
        val localFileName = if (driveSession != null) {
            val suffix = when {
                mimeType == null -> "jpg"
                mimeType.contains("jpeg", true) -> "jpeg"
                mimeType.contains("png", true) -> "png"
                mimeType.contains("mp4", true) -> "mp4"
                mimeType.contains("mov", true) || mimeType.contains("quicktime", true) -> "mov"
                mimeType.contains("qt", true) -> "qt"
                mimeType.contains("ogg", true) -> "ogg"
                mimeType.contains("webm", true) -> "webm"
                else -> "jpg"
            }
            "$fId.$suffix"
        } else ""

        val localFile = MediaUtils.createImageFile(getExternalFilesDir(Environment.DIRECTORY_PICTURES), localFileName)
        driveSession?.download(fId, localFile)?.addOnSuccessListener {
            if (!isFinishing && !isDestroyed) {
                dialog.dismiss()
                // Only a resumed screen shows the confirm dialog; otherwise the downloaded copy is
                // deleted.
                if (!isPaused) {
                    val modifiedDialogTitle = "$fName ${getString(R.string.google_drive_file_activity_file_downloaded_dialog_end)}"
                    TroubleshootingHelper.createDialog(
                        modifiedDialogTitle,
                        getString(R.string.dropbox_file_activity_okay),
                        getString(R.string.dropbox_file_activity_cancel),
                        {
                            // With a monthly media cap, a file is refused once processedCount
                            // reaches totalCount. Example: totalCount 3 lets three files through
                            // and the fourth gets the limit dialog; with totalCount -1 the first
                            // file is already refused.
                            if (this.uploadLimitationViewModel.planLimits().mediaPerMonth != null && totalCount <= processedCount) {
                                localFile.delete()
                                pendingDownloadFile = null
                                val maxCount = this.uploadLimitationViewModel.planLimits().mediaPerMonth.intOrZero()
                                val subType = this.uploadLimitationViewModel.subscriptionType()
                                MediaUtils.showMediaUploadLimitDialog(this, subType, maxCount, supportFragmentManager)
                                return@createDialog
                            }
                            processedCount++
                            val videoDuration = MediaUtils.getVideoDurationOfFile(this, localFile)
                            val maxDuration = this.uploadLimitationViewModel.maxVideoLength()
                            // A null maximum means no length cap; the video-limit dialog finishes
                            // the screen when the user closes it.
                            if (maxDuration != null && videoDuration > maxDuration) {
                                MediaUtils.showVideoLimitDialog(this, maxDuration, this.uploadLimitationViewModel.subscriptionType(), supportFragmentManager) {
                                    finish()
                                }
                                return@createDialog
                            }
                            val paths = arrayListOf(localFile.absolutePath)
                            // Files accepted before this one; processedCount was already increased
                            // for the current file.
                            val selected = processedCount - 1
                            // only videos count against the scheduled video limit
                            if (paths.filter { !MediaUtils.isImagePath(it) }.size + selected > videoScheduledLimit) {
                                val maxVideosLimitCount = this.uploadLimitationViewModel.videosPerMonthLimit()
                                val subType = this.uploadLimitationViewModel.subscriptionType()
                                MediaUtils.showVideoUploadLimitDialog(this, maxVideosLimitCount, subType, supportFragmentManager) {
                                    finish()
                                }
                                return@createDialog
                            }
                            // An existing container takes the file through viewModel.addMedia,
                            // whose pickedFiles observer sets the result; otherwise
                            // ContainerService creates a new container and the result is set here.
                            if (containerId > -1) {
                                checkVideoDuration(videoDuration)
                                viewModel.addMedia(containerId, paths, getExternalFilesDir(Environment.DIRECTORY_PICTURES), accountPlatform, "google-drive")
                            } else {
                                checkVideoDuration(videoDuration)
                                startService(
                                    ContainerService.createUploadServiceIntent(applicationContext,
                                        paths,
                                        false,
                                        containerType = containerType,
                                        accountPlatform = accountPlatform,
                                        placeholderTargetId = placeholderTargetId,
                                        uploadType = "google-drive",
                                        collectionId = collectionId
                                    )
                                )
                                resultIntentBundle.putBoolean("EXTRA_HAS_UPLOADED_MEDIAS", true)
                                setResult(Activity.RESULT_OK, Intent().putExtras(resultIntentBundle))
                                if (finishOnDemand) finish()
                            }
                        },
                        {
                            // Declining removes the downloaded copy and clears the selection.
                            localFile.delete()
                            pendingDownloadFile = null
                        },
                    ).show(supportFragmentManager, "")
                } else {
                    localFile.delete()
                }
            }
        }?.addOnFailureListener {
            if (!isFinishing && !isDestroyed) {
                showErrorToast()
                dialog.dismiss()
            }
        }
    }

    /**
     * Reuses the last signed-in account only if it already holds every Drive scope; otherwise it
     * marks sign-in as pending and opens the Google sign-in screen.
     */
    private fun connectGoogleAccount() {
        val account = GoogleSignIn.getLastSignedInAccount(applicationContext)

        val requiredScopes = setOf(
            Scope(DriveScopes.DRIVE),
            Scope(DriveScopes.DRIVE_FILE),
            Scope(DriveScopes.DRIVE_METADATA)
        )

        if (account != null && account.grantedScopes.containsAll(requiredScopes)) {
            // Already signed in → initialize Drive
            driveSession = DriveFileLoader(DriveServiceFactory.createDriveService(applicationContext, account))
            binding.textEmail.visibility = View.VISIBLE
            binding.textEmail.text = account.email
            openFolder(null)
            binding.textDropboxLogout.text = getString(R.string.dropbox_file_activity_logout)
        } else {
            // Not signed in or needs new scopes → start sign-in
            val signInIntent = getGoogleSignInClient().signInIntent
            signInPending = true
            startActivityForResult(signInIntent, GOOGLE_SIGN_UP_REQUEST_CODE)
        }
    }

    /**
     * Picks the message by network state, so failures while offline show the connection hint
     * instead of a generic error.
     */
    private fun showErrorToast() {
        ToastUtils.showToast(
            applicationContext,
            getString(
                if (networkAvailable(applicationContext))
                    R.string.dropbox_file_activity_error_occurred
                else
                    R.string.check_internet_connection
            )
        )
    }

    /**
     * Carried by name in the REEL_FILTER_PARAMS extra and read back with valueOf in onCreate.
     */
    enum class MediaFilterParams {
        VIDEOS, PHOTOS, ALL
    }

    companion object {
        /**
         * Matched in onActivityResult to find the sign-in result and clear signInPending.
         */
        private const val GOOGLE_SIGN_UP_REQUEST_CODE = 100

        /** The search field's action (SearchEditorActionListener kind 1): an empty query lists the folder shown again. */
        @JvmStatic
        fun handleSearchAction(activity: GoogleDriveFilesActivity, view: android.widget.TextView) = with(activity) {
            if (TextUtils.isEmpty(view.text.toString())) {
                if (folderStack.isNotEmpty()) {
                    openFolder(folderStack.last())
                } else {
                    openFolder(null)
                }
            } else {
                searchAndLoadData(view.text.toString())
            }
        }

        /** The upload sheet's Drive option: the extras onCreate reads (a null container id is left out). */
        fun createIntent(
            context: android.content.Context, containerType: String, accountPlatform: String, totalCount: Int,
            finishOnDemand: Boolean, isGlobalLaunch: Boolean, containerId: Int?, mediaFilterParams: MediaFilterParams,
            placeholderTargetId: String?, collectionId: String?, videoScheduledLimitCount: Int
        ): Intent = Intent(context, GoogleDriveFilesActivity::class.java)
            .putExtra("CONTAINER_TYPE", containerType).putExtra("ACCOUNT_PLATFORM", accountPlatform)
            .putExtra("TOTAL_COUNT", totalCount).putExtra("FINISH_ON_DEMAND", finishOnDemand)
            .putExtra("IS_GLOBAL_LAUNCH", isGlobalLaunch).putExtra("REEL_FILTER_PARAMS", mediaFilterParams.name)
            .putExtra("PLACEHOLDER_TARGET_ID", placeholderTargetId).putExtra("COLLECTION_ID", collectionId)
            .putExtra("EXTRA_VIDEO_SCHEDULED_LIMIT_COUNT", videoScheduledLimitCount)
            .apply { containerId?.let { putExtra("EXTRA_CONTAINER_ID", it) } }
    }
}
