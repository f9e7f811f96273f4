/*
 * Runs an upload dialog that gathers media for a post from the device gallery, the camera preview,
 * cloud sources, free content or collections, and hands the result to a host. It reads its
 * UploadConfig from arguments, builds a content observer and an upload handler on attach,
 * registers them once the view exists and releases them on detach. View-model LiveData drive the
 * upload button, remaining counts and closing; most source clicks pass through checkUploadLimit
 * first. A pick either sends a picker intent to the host or starts ContainerService for a camera
 * capture, and the dialog then dismisses itself.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.getViewLifecycle
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.user.UserAccountKt.isInstagram
import com.symero.planyourgramScheduler.databinding.DialogUploadBinding
import com.symero.planyourgramScheduler.framework.google.GoogleResultDispatcher
import com.symero.planyourgramScheduler.screens.dialogs.upload.config.UploadConfig
import com.symero.planyourgramScheduler.screens.dialogs.upload.config.UploadContentType
import com.symero.planyourgramScheduler.screens.dialogs.upload.config.UploadFromPage
import com.symero.planyourgramScheduler.screens.dialogs.upload.preview.adapter.MediaPreviewCallback
import com.symero.planyourgramScheduler.screens.dialogs.upload.preview.camera.CameraPreviewFragment
import com.symero.planyourgramScheduler.services.container.ContainerService
import com.symero.planyourgramScheduler.utils.MediaUtils
import extensions.intOrZero
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE
import app.media.preview.IdentifiedItem
import com.symero.planyourgramScheduler.screens.dialogs.upload.preview.adapter.PreviewAdapter
import com.symero.planyourgramScheduler.screens.dialogs.upload.preview.adapter.PreviewItemDecoration
import medialoader.UploadHandler
import medialoader.UploadHandlerCallback
import app.upload.UploadCallback
import app.upload.UploadContentObserver
import com.symero.planyourgramScheduler.screens.imagePicker.ImagePickerController
import com.picker.features.ImagePicker
import com.picker.features.ImagePickerConfig
import com.picker.features.ReturnMode
import com.symero.planyourgramScheduler.screens.imagePicker.CustomUIActivity
import extensions.pickerLanguage
import imageloader.PickerImageLoader
import imagepicker.PickerComponentHolder

/**
 * Implements several callback interfaces so the content observer, upload handler, preview adapter
 * and the helper click and observer classes can all report back to this one instance.
 */
class UploadDialog :
  BaseFragment(),
  UploadCallback, UploadHandlerCallback,
  MediaPreviewCallback,
  UploadEventsHandler {

  /**
   * Both view-model delegates below read this factory on first access, so it must be injected
   * before either is touched.
   */
  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  internal val binding: DialogUploadBinding by viewBindingFragment()

  internal val uploadConfig: UploadConfig by lazy(NONE) {
    // Throws IllegalArgumentException when the arguments carry no config under this key; show() is
    // what stores it there. onAttach reads it, so the arguments must be set before the fragment
    // attaches.
    requireNotNull(arguments?.getParcelable<UploadConfig>("UPLOAD_CONFIG_KEY") as? UploadConfig)
  }

  @Suppress("UNCHECKED_CAST")
  // The row of media the sheet may not read launches it too (DialogClickDispatcher kind 16).
  @JvmField
  internal val activityLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
    // The dispatcher's kind 5 takes the permissions' answers, and hands them to the media loader.
    ActivityResultContracts.RequestMultiplePermissions(),
    GoogleResultDispatcher(this, 5) as ActivityResultCallback<Map<String, Boolean>>
  )

  internal val viewModel by viewModels<UploadViewModel> { viewModelFactory }
  /**
   * Shares the injected factory; any emission of its pickedFiles or videoWarnings closes the
   * dialog.
   */
  internal val uploadToContainerViewModel by viewModels<ImagePickerController> { viewModelFactory }

  /**
   * Lazy, so the adapter is first built in onViewCreated when the list is bound, not at
   * construction.
   */
  internal val previewAdapter by lazy(NONE) {
    PreviewAdapter(this, getViewLifecycle())
  }

  private var mediaObserver: UploadContentObserver? = null
  @JvmField
  var uploadHelper: UploadHandler? = null
  internal var listener: UploadDialogHost? = null
  internal var animator: ObjectAnimator? = null
  internal var retryCount = 0

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Both objects are built with the attaching context and this as callback; onDetach clears
    // them, so they live only between attach and detach.
    mediaObserver = UploadContentObserver(context, this)
    uploadHelper = UploadHandler(context, uploadConfig.contentType, this)
    // The host is the parent fragment when nested, otherwise the context; if neither implements
    // UploadDialogHost this stays null and every listener?. call does nothing.
    listener = (parentFragment ?: context) as? UploadDialogHost
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.dialog_upload, container, false)
  }

  override fun onDetach() {
    listener = null
    uploadHelper = null
    // Unregisters through the observer's own context, undoing both registrations made in
    // onViewCreated, before the reference is dropped.
    mediaObserver?.let { it.context.contentResolver.unregisterContentObserver(it) }
    mediaObserver = null
    super.onDetach()
  }

  override fun onStart() {
    styleDialog()
    super.onStart()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    viewModel.subscribeAccountFlow()
    viewModel.subscribeFeatureLimitationFlow()

    // With the descendants flag true, changes under both external image and video tables reach the
    // observer.
    mediaObserver?.let {
      it.context.contentResolver.registerContentObserver(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, it
      )
      it.context.contentResolver.registerContentObserver(
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, it
      )
    }
    uploadHelper?.start()

    with(viewModel) {
      // Observe view model state
      observeInFragment(errorEvent, SubscriptionRequestObserver(this@UploadDialog))
      // mediaItemsLive is observed twice: here to update the list, and below to rerun the
      // video-duration check on every change.
      observeInFragment(mediaItemsLive, MediaItemsObserver(this@UploadDialog))
      // Enabled state follows the uploaded count while visibility follows the selected count, so
      // two selected and none uploaded shows a visible but disabled button.
      observeInFragment(uploadedCountLive) { count -> binding.tvUpload.isEnabled = count > 0 }
      observeInFragment(mediaItemsLive) { checkVideoDurations() }
      observeInFragment(selectedCountLive) { count -> binding.tvUpload.isVisible = count > 0 }
      observeInFragment(selectedCountLive, RemainingUploadsObserver(this@UploadDialog))
      observeInFragment(uploadedMediaStateView, UploadedMediaCountObserver(this@UploadDialog))
      observeInFragment(previewUpdates, ScrollToTopObserver(this@UploadDialog))
      with(uploadToContainerViewModel) {
        // Closing on these emissions ends the dialog once the picker flow has produced files or a
        // video warning.
        observeInFragment(pickedFiles) { dismiss() }
        observeInFragment(videoWarnings) { dismiss() }
      }
    }

    binding.rvPreview.apply {
      adapter = previewAdapter
      addItemDecoration(PreviewItemDecoration())
    }

    // Each optional row appears only when the config asks for it.
    binding.groupCarousel.isVisible = uploadConfig.withCarouselOption
    binding.startWithAiCaption.isVisible = uploadConfig.withStartWithAICaption
    binding.groupAddPlaceholder.isVisible = uploadConfig.withPlaceholder

    // Story containers label the carousel row as a multi-story instead of a carousel post.
    binding.tvCreateCarousel.setText(
      if (uploadConfig.containerType == ContainerType.STORY)
        R.string.upload_modal_create_a_multi_story
      else R.string.upload_modal_create_a_carousel_post
    )

    // The single-pick and carousel rows use separate handler classes over the same fragment.
    binding.viewAddFromDevice.launchClicks(getViewLifecycle(), onClickListener = PickerClickHandler(this))

    binding.viewAddCarousel.launchClicks(getViewLifecycle(), onClickListener = PickerFlaggedClickHandler(this))

    binding.viewAddFromFreeContent.launchClicks(getViewLifecycle(), onClickListener = FreeContentClickHandler(this)::invoke)

    binding.viewAddMediaCollection.launchClicks(getViewLifecycle(), onClickListener = MediaSourceClickHandler(this))

    binding.viewAddPlaceholder.launchClicks(getViewLifecycle(), onClickListener = {
      listener?.addPlaceholder()
    })

    binding.tvAddFromDropbox.launchClicks(getViewLifecycle(), onClickListener = DropboxClickHandler(this)::invoke)

    binding.startWithAiCaption.launchClicks(getViewLifecycle(), onClickListener = {
      listener?.startWithAi()
    })

    // Google Drive is gated here directly; the launch action runs only when checkUploadLimit lets
    // it through.
    binding.tvAddFromGoogleDrive.launchClicks(getViewLifecycle(), onClickListener = {
      checkUploadLimit(GoogleDriveLaunchAction(this))
    })

    binding.tvUpgrade.launchClicks(getViewLifecycle(), onClickListener = SetupViewAction9(this)::invoke)

    binding.tvUpload.launchClicks(getViewLifecycle(), onClickListener = ConfirmSelectionHandler(this))

    // Camera preview
    childFragmentManager.commit {
      // The camera preview is added as a child fragment with the dialog's content type in its
      // arguments.
      add(
        R.id.camera_preview_fragment,
        CameraPreviewFragment().apply {
          arguments = bundleOf("UPLOAD_CONTENT_TYPE" to uploadConfig.contentType)
        },
        null
      )
    }

  }

  /**
   * Each selection from the preview first passes the upload-limit check, carrying the item id into
   * the action.
   */
  fun onMediaSelected(id: String) {
    checkUploadLimit(MediaSelectionAction(this, id))
  }

  override fun onPreviewUpdates(list: List<IdentifiedItem>) {
    viewModel.onPreviewUpdates(list)
  }

  // Warns the host when a selected video is longer than a minute
  internal fun checkVideoDurations() {
    // Durations are compared in milliseconds and strictly, so a video of exactly 60000 ms does not
    // count as long.
    val hasLongVideo = viewModel.getVideos().map { it.duration }.any { it > 60000L }
    // Warns only for Instagram accounts and only for a story, or for an existing container
    // (non-null id) that is not a reel; a 90-second video for a new feed post with no container id
    // gives no warning.
    if (hasLongVideo &&
      isInstagram(viewModel.uploadState.accountPlatform) &&
      (
        uploadConfig.containerType == ContainerType.STORY ||
          uploadConfig.containerId != null && uploadConfig.containerType != ContainerType.REEL
        )
    ) {
      listener?.onLongVideoSelected()
    }
  }

  /**
   * The when is exhaustive over UploadFromPage, so a new value will not compile until it is
   * mapped; GRID and MISSING_PLACEHOLDER share the name "Grid".
   */
  internal fun fromPageName(): String = when (uploadConfig.fromPage) {
    UploadFromPage.GRID, UploadFromPage.MISSING_PLACEHOLDER -> "Grid"
    UploadFromPage.DRAFT -> "Draft"
    UploadFromPage.MEDIA_COLLECTION -> "Collections"
  }

  override fun checkUploadLimit(
    onSuccess: () -> Unit
  ) {
    with(viewModel.uploadState) {
      // A null limit always passes; otherwise reaching the limit blocks, e.g. limit 10 with 10
      // uploaded shows the subscription dialog and onSuccess never runs.
      if (uploadLimit != null && uploadedCount >= uploadLimit.intOrZero()) {
        showSubscriptionDialog()
      } else {
        onSuccess()
      }
    }
  }

  internal fun showSubscriptionDialog() {
    // The dialog is given the subscription type and the limit from the current upload state, and
    // is shown through the child fragment manager.
    MediaUtils.showMediaUploadLimitDialog(
      requireContext(),
      viewModel.uploadState.subscriptionType,
      viewModel.uploadState.uploadLimit.intOrZero(),
      childFragmentManager
    )
  }

  internal fun launchImagePicker(
    carousel: Boolean
  ) {
    // Worked cases: a TikTok carousel with a state limit set and a config limit of 50 gives
    // minOf(50, 35) = 35; a single pick takes the config limit as is; a carousel with no state
    // limit gets the platform cap, 35 or 10.
    val limit: Int = with(viewModel.uploadState) {
      // TikTok allows larger carousels than the other platforms
      val maxCarousel = if (accountPlatform == "TIKTOK") 35 else 10

      when {
        carousel && uploadLimit != null -> {
          minOf(uploadConfig.uploadLimit, maxCarousel)
        }

        !carousel -> {
          uploadConfig.uploadLimit
        }

        else -> {
          maxCarousel
        }
      }
    }

    val pickerBuilder = ImagePicker.create(this)
    with(pickerBuilder.config as ImagePickerConfig) {
      // A limit of exactly 1 gives mode 1, any other gives 2; the check further down compares this
      // same mode against 1.
      mode = if (limit == 1)
        1
      else
        2

      this.limit = limit
      showCamera = true
      folderMode = true
      returnMode = ReturnMode.NONE
      // For a TikTok carousel both flags end up false, so the picker offers no videos; otherwise
      // ONLY_VIDEOS sets both flags and ALL sets only includeVideo.
      onlyVideo =
        (
          !carousel ||
            viewModel.uploadState.accountPlatform != "TIKTOK"
          ) &&
          uploadConfig.contentType == UploadContentType.ONLY_VIDEOS
      includeVideo =
        (
          !carousel ||
            viewModel.uploadState.accountPlatform != "TIKTOK"
          ) &&
          (
            uploadConfig.contentType == UploadContentType.ONLY_VIDEOS ||
              uploadConfig.contentType == UploadContentType.ALL
            )

      imageDirectory = getString(R.string.camera)
      imageTitle = getString(R.string.activity_custom_ui_tap_to_select)
      folderTitle = getString(R.string.folder)
      doneButtonText = getString(R.string.upload)
      containerType = uploadConfig.containerType.type

      // No duration limit for videos
      videoMaxDuration = Long.MAX_VALUE
      imageFullDirectory = Environment.getExternalStorageDirectory()?.absolutePath
    }
    // The image loader is set on the shared holder before the picker activity starts.
    PickerComponentHolder.getInstance().imageLoader = PickerImageLoader()

    val intent = Intent(
      requireContext(),
      CustomUIActivity::class.java
    )
    pickerLanguage = (pickerBuilder.config as ImagePickerConfig).language
    val config = pickerBuilder.config as ImagePickerConfig?
      ?: throw IllegalStateException("ImagePickerConfig cannot be null")
    // Rejects gallery-style return modes unless the picker is in mode 1, before any extras are
    // written.
    if (config.mode != 1 &&
      (config.returnMode == ReturnMode.GALLERY_ONLY || config.returnMode == ReturnMode.ALL)
    ) {
      throw IllegalStateException("ReturnMode.GALLERY_ONLY and ReturnMode.ALL is only applicable in Single Mode!")
    }

    // The extras carry the picker config and the container context the picker activity needs to
    // create the upload.
    intent.putExtra("ImagePickerConfig", config)
    intent.putExtra("IS_CAROUSEL", carousel)
    // Remaining uploads come from the view model so the picker can count scheduled videos against
    // them.
    intent.putExtra("EXTRA_VIDEO_SCHEDULED_LIMIT_COUNT", viewModel.remainingUploads)
    intent.putExtra("CONTAINER_TYPE", uploadConfig.containerType.type)
    intent.putExtra("ACCOUNT_PLATFORM", viewModel.uploadState.accountPlatform)
    intent.putExtra("CONTAINER_ID", uploadConfig.containerId)
    intent.putExtra("COLLECTION_ID", uploadConfig.collectionId)
    intent.putExtra("PLACEHOLDER_TARGET_ID", uploadConfig.placeholderTargetId)
    intent.putExtra("IS_GLOBAL_LAUNCH", uploadConfig.isGlobalLaunch)

    // The host launches the intent; with no host nothing starts, but the dialog still dismisses.
    listener?.launchIntent(intent)
    dismiss()
  }

  /**
   * A photo or video taken with the camera preview goes into a new container, as the device's media do.
   */
  override fun onUploadAction(uri: Uri, type: UploadContentType) {
    // A null uri path becomes an empty string in the path list; the service intent is built on the
    // application context but started through requireContext, so the fragment must still be
    // attached.
    requireContext().startService(
      ContainerService.createUploadServiceIntent(
        context = requireContext().applicationContext,
        paths = arrayListOf(uri.path.orEmpty()),
        isCarousel = false,
        containerType = uploadConfig.containerType,
        accountPlatform = viewModel.uploadState.accountPlatform,
        placeholderTargetId = uploadConfig.placeholderTargetId,
        uploadType = "camera",
        collectionId = uploadConfig.collectionId,
      )
    )
    dismiss()
  }

  companion object {

    fun show(config: UploadConfig, fragmentManager: FragmentManager) {
      // Stores the config under the key uploadConfig reads, then shows the dialog with no tag.
      UploadDialog().apply { arguments = bundleOf("UPLOAD_CONFIG_KEY" to config) }.show(fragmentManager, null)
    }

    internal val itemSize = com.bumptech.glide.c_2.j(90)
  }
}
