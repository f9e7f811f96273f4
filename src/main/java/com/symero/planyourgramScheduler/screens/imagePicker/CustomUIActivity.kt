/*
 * Hosts the image picker fragment and adds a horizontal strip of selected items with a preview of
 * the tapped one: an image loads into the photo view, and a video plays in an ExoPlayer held by
 * VideoPlayerHolder. onCreate reads the launch options from the intent extras, sets a cancelled
 * result by default, then adds the fragment or finds it again after recreation, and wires the
 * adapter and the menu actions to it. Warning flags gather in resultIntentBundle. When the view
 * model's pickedFiles or videoWarnings emit, that bundle becomes the RESULT_OK intent and the
 * screen closes. The player is released on pause, so a preview is rebuilt on the next selection.
 */
package com.symero.planyourgramScheduler.screens.imagePicker

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.picker.features.ImagePickerConfig
import com.picker.features.cameraonly.CameraOnlyConfig
import com.picker.model.Image
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInOwner
import com.symero.planyourgramScheduler.core.ktx.widget.show
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.media.MediaToUploadKt.getMaxUploadDuration
import com.symero.planyourgramScheduler.data.model.ContainerTypeKt.typeFromString
import com.symero.planyourgramScheduler.data.model.user.UserAccountKt
import com.symero.planyourgramScheduler.databinding.ActivityCustomUiBinding
import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadLimitationViewModel
import com.symero.planyourgramScheduler.utils.MediaUtils
import javax.inject.Inject
import base.BaseActivity
import camera.CameraHelper
import androidx.activity.enableEdgeToEdge
import callback.ImageCallback
import drawables.DrawableUtils
import imagepicker.ImagePickerFragment
import imagepicker.PickerComponentHolder
import logging.PickerLogger
import pickeradapter.SelectionUpdate
import screen.ScreenUtils
import strings.StringUtils

/**
 * Image picker screen with a preview of the selected photo or video.
 */
class CustomUIActivity : BaseActivity() {

    @JvmField var actionBar: ActionBar? = null
    /**
     * Assigned in onCreate from the picker config before any other use. flagLongInstagramVideo
     * reads it to choose which warning applies.
     */
    lateinit var containerType: ContainerType
    private var imagePickerFragment: ImagePickerFragment? = null
    private var cameraOnlyConfig: CameraOnlyConfig? = null
    private var imagePickerConfig: ImagePickerConfig? = null
    lateinit var adapter: ImageAdapter
    /**
     * Path now shown in the preview. onImageSelected compares against it to skip reloading the
     * same item, and onPause clears it so that the same item can rebuild the released player.
     */
    private var selectedImagePath: String? = null
    @JvmField var collectionId: String? = null
    /**
     * Null while no video is previewed. processVideo creates it on the first video and reuses it
     * for later ones, and releasePlayer drops it.
     */
    private var videoHolder: VideoPlayerHolder? = null
    @JvmField var isCarousel = false
    /**
     * -1 when the extra is absent. flagLongInstagramVideo treats any value above -1 as adding to
     * an existing container.
     */
    @JvmField var containerId : Int = -1
    @JvmField var accountPlatform : String? = null
    @JvmField var placeholderTargetId : String? = null

    /**
     * onCreate overwrites this. Bundle.getInt yields 0 when extras exist without the key, so
     * Int.MAX_VALUE remains only when the intent has no extras at all.
     */
    @JvmField var videoScheduledLimitCount = Int.MAX_VALUE
    /**
     * Holds the warning flags. It is copied into the result intent when a view model event
     * finishes the screen.
     */
    val resultIntentBundle by lazy { Bundle() }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Both view models are created lazily through the injected factory, so they must not be
     * touched before injection has run.
     */
    val viewModel: ImagePickerController
            by viewModels { viewModelFactory }

    val binding by viewBinding(ActivityCustomUiBinding::bind)

    val uploadLimitationViewModel: UploadLimitationViewModel
            by viewModels { viewModelFactory }

    /**
     * Releases the player and clears the holder, so the next video builds a fresh
     * VideoPlayerHolder instead of preparing a released player.
     */
    fun releasePlayer() {
        videoHolder?.player?.release()
        videoHolder = null
    }

    override fun onBackPressed() {
        // The fragment gets the first chance to consume back, for example to leave a folder. The
        // activity closes only when handleBack does not return true.
        if (imagePickerFragment?.handleBack() != true) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // Default result, so leaving by back or finishing without a pick reports cancellation to
        // the caller.
        setResult(Activity.RESULT_CANCELED)
        imagePickerConfig = intent.extras?.getParcelable("ImagePickerConfig")
        // getBoolean returns false for a missing key when extras exist. The true fallback applies
        // only when there are no extras.
        isCarousel = intent.extras?.getBoolean("IS_CAROUSEL")?:true
        containerId = intent.getIntExtra("CONTAINER_ID", -1)
        intent.extras?.getBoolean("IS_GLOBAL_LAUNCH")

        accountPlatform = intent.extras?.getString("ACCOUNT_PLATFORM")
        placeholderTargetId = intent.extras?.getString("PLACEHOLDER_TARGET_ID")
        collectionId = intent.extras?.getString("COLLECTION_ID")
        videoScheduledLimitCount = intent.extras?.getInt("EXTRA_VIDEO_SCHEDULED_LIMIT_COUNT")?:Int.MAX_VALUE

        // The picker config and its container type string must be present, otherwise the !! throws
        // before any view is set up.
        containerType = typeFromString(imagePickerConfig?.containerType()!!)
        cameraOnlyConfig = intent.extras?.getParcelable("CameraOnlyConfig")
        val config = imagePickerConfig
        if (config != null) {
            // The theme must be set before setContentView so the layout inflates with it.
            setTheme(config.theme)
        }
        setContentView(R.layout.activity_custom_ui)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        actionBar = supportActionBar
        if (actionBar != null) {
            val ArrowIcon = DrawableUtils.getArrowIcon(this)
            val color = imagePickerConfig?.arrowColor ?: ContextCompat.getColor(this, R.color.colorPrimary)
            // A color of -1 leaves the arrow untinted.
            if (color != -1 && ArrowIcon != null) {
                ArrowIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            }
            actionBar?.setDisplayHomeAsUpEnabled(true)
            actionBar?.setHomeAsUpIndicator(ArrowIcon)
            actionBar?.setDisplayShowTitleEnabled(true)
        }

        binding.imageViewVolume.setOnClickListener {
            // Mutes or unmutes the video preview
            val player = videoHolder?.player ?: return@setOnClickListener
            // Toggles between silent (0) and full (1). The icon is then chosen from the new
            // volume.
            player.volume = if (player.volume == 0f) 1f else 0f
            binding.imageViewVolume.setImageResource(
                if (player.volume != 0f) R.drawable.ic_volume_up else R.drawable.ic_volume_off
            )
        }

        // After recreation the fragment manager has already restored the fragment, so it is looked
        // up rather than added a second time.
        if (savedInstanceState != null) {
            if (PickerLogger.getInstance().isEnabled) {
                Log.e("ImagePicker", "Fragment has been restored")
            }
            imagePickerFragment =
                supportFragmentManager.findFragmentById(R.id.ef_imagepicker_fragment_placeholder) as ImagePickerFragment?
        } else {
            if (PickerLogger.getInstance().isEnabled) {
                Log.e("ImagePicker", "Making fragment")
            }
            imagePickerFragment = ImagePickerFragment().apply {
                arguments = Bundle().apply {
                    if (config != null) {
                        putParcelable("ImagePickerConfig", config)
                    }
                    if (cameraOnlyConfig != null) {
                        putParcelable("CameraOnlyConfig", cameraOnlyConfig)
                    }
                }
            }
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(
                R.id.ef_imagepicker_fragment_placeholder,
                imagePickerFragment!!,
                null
            )
            transaction.commit()
        }

        // Set after both branches, so a restored fragment gets the listener as well as a new one.
        imagePickerFragment?.interactionListener = CustomInteractionListener(this)

        val imageLoader = PickerComponentHolder.getInstance().imageLoader
        adapter = ImageAdapter(this, imageLoader).apply {
            onItemClick = ImageCallback { item ->
                onImageSelected(this@CustomUIActivity, item)
            }
        }
        // Removal goes through the grid's own selection: the item's index in selectedImages, which
        // is -1 if it is not found, is passed with it to mutateSelection.
        adapter.onRemoveClick = ImageCallback { item ->
            val recyclerViewManager = imagePickerFragment?.recyclerViewManager
            recyclerViewManager?.run {
                val imageAdapter = gridController.selectionHolder.imageAdapter
                val p = imageAdapter.selectedImages.indexOf(item)
                imageAdapter.mutateSelection(SelectionUpdate(imageAdapter, item, p, 0))
            }

        }
        binding.recyclerViewImages.apply {
            layoutManager = LinearLayoutManager(this@CustomUIActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@CustomUIActivity.adapter
        }

        // Any emission ends the picker with RESULT_OK, carrying whatever warning flags have been
        // gathered so far.
        observeInOwner(viewModel.pickedFiles) {
            setResult(RESULT_OK, Intent().putExtras(resultIntentBundle))
            finish()
        }
        observeInOwner(viewModel.videoWarnings) {
            // The carousel video warning is added to the bundle before it is copied into the
            // result.
            resultIntentBundle.putBoolean("EXTRA_HAS_VIDEO_IN_CAROUSEL_WARNING", true)
            setResult(RESULT_OK, Intent().putExtras(resultIntentBundle))
            finish()
        }

        val containerView = binding.root
        // With edge-to-edge drawing, the content is padded by the status bar height at the top and
        // by the navigation bar height at the bottom so it stays clear of the system bars.
        containerView.setPadding(
            containerView.paddingLeft,
            resources.run {
                ScreenUtils.getStatusBarHeight(this)
                      },
            containerView.paddingRight,
            resources.run {
                ScreenUtils.getNavigationBarHeight(this)
            }
        )
        lifecycle.addObserver(uploadLimitationViewModel)
    }

    /**
     * Image paths show the photo view, then clear and release any video. Other paths show the
     * video container. They either create the first holder or feed the new path to the existing
     * player as a progressive source, and then set the volume icon from that player's volume.
     */
    private fun processVideo(path: String) {
        if (MediaUtils.isImagePath(path)) {
            binding.photoPreview.show()
            binding.mediaContainer.visibility = View.INVISIBLE
            binding.imageViewVolume.visibility = View.GONE
            binding.mediaContainer.removeAllViews()
            releasePlayer()
            PickerComponentHolder.getInstance().imageLoader.loadImage(path, binding.photoPreview)
        } else {
            binding.photoPreview.visibility = View.INVISIBLE
            binding.imageViewVolume.visibility = View.VISIBLE
            val currentPlayerController = videoHolder
            if (currentPlayerController == null) {
                videoHolder = VideoPlayerHolder(path, binding.mediaContainer)
            } else {
                val context = currentPlayerController.context
                val user = Util.getUserAgent(context, "14.11.8")
                val mediaSource = ProgressiveMediaSource.Factory(DefaultDataSourceFactory(context, user))
                    .createMediaSource(Uri.parse(path))
                currentPlayerController.player.prepare(mediaSource)
            }
            val holder = videoHolder
            binding.imageViewVolume.apply {
                setImageResource(if (holder != null && holder.player.volume != 0f) R.drawable.ic_volume_up else R.drawable.ic_volume_off)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.ef_image_picker_menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                this@CustomUIActivity.onBackPressed()
                return true
            }

            R.id.menu_done -> {
                imagePickerFragment?.onDone()
                return true
            }

            R.id.menu_camera -> {
                imagePickerFragment?.captureImage()
                return true
            }
            R.id.menu_video_camera -> {
                val fragment = imagePickerFragment
                if (fragment != null) {
                    // Uses the config's limit when present, otherwise the default upload limit for
                    // a POST on IG_BUSINESS.
                    val maxDuration = (imagePickerConfig?.videoMaxDuration
                        ?: getMaxUploadDuration(ContainerType.POST, "IG_BUSINESS")).toInt()
                    val sdkVersion = Build.VERSION.SDK_INT
                    val cameraGranted = ContextCompat.checkSelfPermission(
                        fragment.activity!!, "android.permission.CAMERA"
                    ) == 0
                    // Storage permission is not needed from Android 10 on
                    val storageGranted = ContextCompat.checkSelfPermission(
                        fragment.activity!!, "android.permission.WRITE_EXTERNAL_STORAGE"
                    ) == 0 || sdkVersion >= 29
                    if (cameraGranted && storageGranted) {
                        if (CameraHelper.checkCameraAvailability(fragment.activity)) {
                            val presenter = fragment.presenter
                            val baseConfig = fragment.getBaseConfig()
                            val applicationContext = fragment.activity!!.applicationContext
                            val videoCameraIntent = presenter.getCameraModule()
                                .getVideoCameraIntent(fragment.activity, baseConfig, maxDuration)
                            if (videoCameraIntent == null) {
                                Toast.makeText(
                                    applicationContext,
                                    applicationContext.getString(R.string.ef_error_create_image_file),
                                    Toast.LENGTH_LONG
                                ).show()
                            } else {
                                // Started from the fragment so that the fragment receives the
                                // captured video in its own result callback.
                                fragment.startActivityForResult(videoCameraIntent, 2001)
                            }
                        }
                    } else {
                        fragment.logger.log("Camera permission is not granted. Requesting permission")
                        // When either check fails, permissions are requested and no camera intent
                        // is built.
                        fragment.requestCameraPermissions()
                    }
                }
                return true
            }
            else -> {}
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // The player is released whenever the screen leaves the foreground, and the path is
        // cleared so that reselecting the item rebuilds the preview.
        releasePlayer()
        selectedImagePath = null
        super.onPause()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {

        val cameraItem = menu.findItem(R.id.menu_camera)
        if (cameraItem != null) {
            // Both camera entries follow the same isShowCamera flag. Without a config they keep
            // the visibility from the menu resource.
            imagePickerConfig?.let { cameraItem.isVisible = it.isShowCamera }
        }

        val videoCameraItem = menu.findItem(R.id.menu_video_camera)
        if (videoCameraItem != null) {
            imagePickerConfig?.let { videoCameraItem.isVisible = it.isShowCamera }
        }

        val doneItem = menu.findItem(R.id.menu_done)
        if (doneItem != null) {
            val config = imagePickerConfig
            val buttonText = config!!.doneButtonText
            // An empty configured text falls back to the ef_done string.
            doneItem.title = if (StringUtils.isEmpty(buttonText))
                getString(R.string.ef_done)
            else
                buttonText
            doneItem.isVisible = imagePickerFragment!!.isShowDoneButton()
        }

        return super.onPrepareOptionsMenu(menu)
    }

    companion object {
        @JvmStatic
        fun flagLongInstagramVideo(activity: CustomUIActivity) {
            // Durations are in milliseconds. For example, a 75000 ms video in a non-story,
            // non-reel carousel on an Instagram account sets the duration warning, while a 59000
            // ms video sets nothing.
            val anyVideosOverlyLong = activity.adapter.images.map{ it.durationMs }.any {it > 60000L }
            if (anyVideosOverlyLong && UserAccountKt.isInstagram(activity.accountPlatform)) {
                when (activity.containerType) {
                    ContainerType.STORY -> {
                        activity.resultIntentBundle.putBoolean(
                            "EXTRA_HAS_INSTAGRAM_VIDEO_DURATION_WARNING", true
                        )
                    }
                    // Reels get no duration warning.
                    ContainerType.REEL -> {}
                    else -> {
                        // Other types are flagged only when adding to a carousel or to an existing
                        // container (containerId above -1).
                        if (activity.isCarousel || activity.containerId > -1) {
                            activity.resultIntentBundle.putBoolean(
                                "EXTRA_HAS_INSTAGRAM_VIDEO_DURATION_WARNING", true
                            )
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun onImageSelected(activity: CustomUIActivity, item: Image) {
            activity.apply {
                // Selecting the already previewed path does nothing, so a playing video is not
                // restarted.
                if (selectedImagePath != item.path) {
                    selectedImagePath = item.path
                    processVideo(item.path)
                }
            }
        }
    }
}
