package com.symero.planyourgramScheduler.screens.main.home.grid

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.data.model.ContainerType
// held back with the grid's own upload sheet below
// import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadCallback
// import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadDialogDelegate
// import com.symero.planyourgramScheduler.screens.dialogs.upload.PermissionDialogListener
// import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadViewModel
import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadDialog
import com.symero.planyourgramScheduler.screens.dialogs.upload.config.UploadConfig
import com.symero.planyourgramScheduler.screens.dialogs.upload.config.UploadContentType
import com.symero.planyourgramScheduler.screens.dialogs.upload.config.UploadFromPage
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.placeholder.AddPlaceholderDialog
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.placeholder.PlaceholderDialogListener
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_option.PostOptionActions
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_option.PostOptionHost
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_option.InstagramPostOptionDialog
import com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_option.TikTokPostOptionDialog
import com.symero.planyourgramScheduler.screens.main.home.grid.viewData.PlatformType
import androidx.core.os.bundleOf
import com.symero.planyourgramScheduler.utils.MediaUtils.showInvalidRoleToast

/**
 * Grid for the post container.
 */
class PostGridFragment() :
    GridFragment(),
    PostOptionHost,
    PostOptionActions,
    // held back with the grid's own upload sheet below
    // PermissionDialogListener,
    // UploadCallback,
    PlaceholderDialogListener {

    /** The grid of [containerName]'s platform; the name is kept in the arguments, so a re-created grid has it too. */
    constructor(containerName: String) : this() {
        arguments = bundleOf("container_name" to containerName)
    }

    private val containerName: String get() = requireArguments().getString("container_name")!!

    /**
     * Screen name stays fixed at "post" whatever containerName is passed; the platform comes from
     * containerName instead.
     */
    private val containerKey: String = "post"
    override val screenName get() = containerKey
    override val containerType: ContainerType = ContainerType.POST
    override val platform: String get() = containerName

    override val viewModelClass: Class<out GridViewModel> get() = PostGridFeed::class.java
    // held back until something in this grid opens its own upload sheet (the home fragment's create button
    // opens the sheet; UploadViewModel takes the data source, which the default factory cannot give)
    /*
    private lateinit var uploadManager: UploadDialogDelegate

    /**
     * Uses the default factory, so this upload view model is scoped to this fragment rather than
     * shared with the activity.
     */
    private val uploadViewModel: UploadViewModel by viewModels(factoryProducer = { defaultViewModelProviderFactory })
    */

    // Placeholder the next photo upload is for; cleared after use.
    private var pendingPlaceholderId: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A published Instagram or TikTok post offers its options first (preview, pin or unpin),
        // with this grid as their host.
        observeInFragment(viewModel.postOptionEvent) { option ->
            if (viewModel.gridState.platformType == PlatformType.TikTok) {
                TikTokPostOptionDialog().apply {
                    arguments = bundleOf("post_id" to option.postId, "pin_action" to option.pinAction)
                }
            } else {
                // Its "recreate for TikTok" shows while the brand has a TikTok account.
                InstagramPostOptionDialog.newInstance(option.postId, option.pinAction,
                    mainViewModel.accountsForBrand.firstOrNull { it.isTiktok }?.id ?: -1)
            }.show(childFragmentManager, "post_option_dialog")
        }
        // held back with the grid's own upload sheet above; GridFragment's GridListObserver
        // shows the view model's items
        /*
        // Built here rather than at construction because it needs the context and child fragment
        // manager, which exist only once the view is created.
        uploadManager = UploadDialogDelegate(this, requireContext(), childFragmentManager, uploadViewModel)

        val viewModel = getViewModel()
        // Every emission of displayItems redraws the grid, bound to the fragment's own lifecycle.
        observeInFragment(viewModel.displayItems) { items -> showItems(items) }
        */
    }

    // region Add-placeholder gate + photo upload

    /** Shows the add-placeholder dialog if the user may edit; returns whether they may. */
    fun showAddPlaceholderDialog(containerKey: String):Boolean {
        if (true == mainViewModel.uiState.isEditor) {
            AddPlaceholderDialog.show(childFragmentManager, containerKey)
        } else showInvalidRoleToast(requireContext())

        // Returns the same flag that chose the branch, so a caller can tell whether the dialog was
        // shown or the toast was.
        return true == mainViewModel.uiState.isEditor
    }

    /** The Instagram post options' "add missing content": the placeholder for that post is asked for. */
    override fun addPlaceholderDialog(postId: String) {
        showAddPlaceholderDialog(postId)
    }

    /** The add-placeholder dialog's add: the photo upload opens for that post's placeholder. */
    override fun onClosePlaceholderDialog(postId: String) {
        pendingPlaceholderId = postId
        openPlaceholderUpload()
    }

    /**
     * Opens a single-photo upload for the pending placeholder, then clears it.
     */
    override fun openPlaceholderUpload() {
        if (true == mainViewModel.uiState.isEditor) {
            // With no pending placeholder nothing opens; the toast path is only for users who may
            // not edit.
            pendingPlaceholderId?.let { id ->
                UploadDialog.show(
                    UploadConfig.defaultConfig()
                        .addUploadLimit(1)
                        .addContainerType(containerType)
                        .addPlaceholderId(id)
                        .addContentType(UploadContentType.ONLY_PHOTO)
                        .addFromPage(UploadFromPage.MISSING_PLACEHOLDER),
                    childFragmentManager
                )
            }
        } else showInvalidRoleToast(requireContext())
        // Runs even when the dialog was not shown, so a denied or empty attempt never leaves a
        // stale id for a later upload.
        pendingPlaceholderId = null
    }

    // endregion
    // region Social media

    override fun pinSocialMedia(socialMediaKey: String) {
        if (true == mainViewModel.uiState.isEditor) {
            val viewModel = this.viewModel
            viewModel.onPinSocialMedia(socialMediaKey)

            // Tracking happens only after the pin request is made, and never for users who may not
            // edit.
            trackPin(true)
        } else showInvalidRoleToast(requireContext())
    }

    /**
     * Goes through the same edit gate as pinning; the format code and prompt are passed to the
     * view model unchanged.
     */
    override fun recreateContainerForTikTok(tikTokFormatCode: Int, promptText: String) {
        if (true == mainViewModel.uiState.isEditor) {
            val viewModel = this.viewModel
            viewModel.recreateContainerForTikTok(tikTokFormatCode, promptText)
        } else showInvalidRoleToast(requireContext())
    }

    /** The Instagram post options' "hide from grid": the grid shows the post no more. */
    override fun hideFromGrid(postId: String) = viewModel.hideFromGrid(postId)

    override fun unpinSocialMedia(socialMediaKey: String) {
        if (true == mainViewModel.uiState.isEditor) {
            val viewModel = this.viewModel
            viewModel.onUnpinSocialMedia(socialMediaKey)
        } else showInvalidRoleToast(requireContext())
    }

    // endregion

    /** The option sheets' preview: the post opens in its platform's preview. */
    override fun publishItemEvent(postId: String) = viewModel.publishItemEvent(postId)

    override fun onPostPreview(postId: String) = publishItemEvent(postId)

    override fun onPostPin(postId: String) = pinSocialMedia(postId)

    override fun onPostUnpin(postId: String) = unpinSocialMedia(postId)
}
