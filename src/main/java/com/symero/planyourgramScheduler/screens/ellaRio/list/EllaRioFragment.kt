/*
 * Runs a screen that lists media collections in a RecyclerView and lets the user reorder, select,
 * rename, delete and upload into them. User actions arrive through the adapter's
 * CollectionActionListener and CollectionDragCallback callbacks and through the view's click
 * listeners. The fragment checks the editor role and the upload limit held in
 * EllaRioViewModel.state, edits that state, and then calls the view model or posts to one of its
 * LiveData fields. onViewCreated observes those fields and turns their values into view changes,
 * dialogs, toasts or calls to a host implementing EllaRioHost. A collection drag is kept as a
 * start and an end index in the state, with -1 meaning no index, and is committed by
 * finishMovingCollection.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.data.model.user.brand.BrandKt.getUploadedMediaTotal
import com.symero.planyourgramScheduler.databinding.FragmentEllaRioBinding
import com.symero.planyourgramScheduler.screens.dialogs.upload.PermissionDialogListener
import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadCallback
import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadDialogDelegate
import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadViewModel
import com.symero.planyourgramScheduler.screens.main.home.grid.viewData.PlatformType
import ellario.MediaCollection
import com.symero.planyourgramScheduler.screens.ellaRio._entity.CollectionType
import com.symero.planyourgramScheduler.screens.ellaRio.dialog.entity.MoveToGridOptions
import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.collections.AdapterType
import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.collections.CollectionActionListener
import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.collections.CollectionDragCallback
import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.collections.CollectionItemDelegate
import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.collections.ItemTouchHelperEllaRioCallback
import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.collections.TopOffsetItemDecoration
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageContract
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.hasSaveMediaRuntimePermission
import com.symero.planyourgramScheduler.utils.requestSaveMediaPermission
import com.symero.planyourgramScheduler.utils.rv.delegate.RecyclerDelegationAdapter
import adapterutils.updateListWithDiff
import base.ScreenFragment
import app.jalmeria.CollectionHelper
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import ui.collection.ContainerDeleteModel
import ui.collection.MediaBase

class EllaRioFragment :
    ScreenFragment(R.layout.fragment_media_collections),
    CollectionActionListener,
    CollectionDragCallback,
    UploadCallback,
    PermissionDialogListener,
    EllaRioMarker {

    internal val binding by viewBindingFragment<FragmentEllaRioBinding>()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Both view models are built lazily from the injected factory, so viewModelFactory must be set
     * before either is first read.
     */
    val viewModel by viewModels<EllaRioViewModel> { viewModelFactory }
    private val permissionDialogViewModel by viewModels<UploadViewModel> { viewModelFactory }

    /**
     * Built once per fragment instance on first use and given to the RecyclerView in each
     * onViewCreated, so it can outlive a single view. LazyThreadSafetyMode.NONE skips locking,
     * which holds up only while every access stays on one thread.
     */
    private val collectionsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        RecyclerDelegationAdapter { lifecycleScope }.apply {
            addDelegates(
                CollectionItemDelegate(
                    lifecycleScope,
                    AdapterType.EDITABLE,
                    this@EllaRioFragment
                )
            )
        }
    }

    /**
     * Registered as a field because activity-result launchers must be registered before the
     * fragment is started; the picked result goes straight to the view model.
     */
    internal val pickMediaLauncher = registerForActivityResult(CreatePageContract()) { result ->
        viewModel.onMediaPicked(result)
    }

    private val diffBuilder by lazy(LazyThreadSafetyMode.NONE) {
        DiffBuilderProvider()
    }

    /**
     * Set to a new callback each time the view is created; the ItemTouchHelper built around it is
     * attached to that view's list.
     */
    private var dragAdapter: ItemTouchHelperEllaRioCallback? = null
    private var uploadDialog: UploadDialogDelegate? = null

    /** The screen holding the library (its parent fragment, else its activity), told of what it moved to the grid. */
    fun findCallback(): EllaRioCallbacks? = (parentFragment ?: activity) as? EllaRioCallbacks

    // The parent fragment, or else the hosting context, when it listens to this screen
    private val hostListener: EllaRioHost?
        get() = (parentFragment ?: context) as? EllaRioHost

    /**
     * The upload delegate holds this view's context and child fragment manager, so it is dropped
     * here. Until onViewCreated builds a new one, openUploadDialog's show call does nothing.
     */
    override fun onDestroyView() {
        uploadDialog = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            recyclerView.run {
                adapter = collectionsAdapter
                addItemDecoration(TopOffsetItemDecoration())
            }

            // The callback reports drags back to this fragment, which implements
            // CollectionDragCallback.
            val dragCallback = ItemTouchHelperEllaRioCallback(requireContext(), this@EllaRioFragment)
            dragAdapter = dragCallback
            val mItemTouchHelper = ItemTouchHelper(dragCallback)
            mItemTouchHelper.attachToRecyclerView(binding.recyclerView)

            // The spinner is cleared at once. loadingLive and progressLive switch it back on while
            // the view model is working.
            swipeRefresh.setOnRefreshListener {
                viewModel.retry()
                swipeRefresh.isRefreshing = false
            }
            // Back is routed through the dispatcher, so any registered back callbacks still run.
            backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            addButton.setOnClickListener { openUploadDialog() }
            moreButton.setOnClickListener { showDeleteDialog() }
            // The select toggle: selection mode on or off (EllaRioClickListener kind 1)
            tvSelect.setOnClickListener(EllaRioClickListener(this@EllaRioFragment, 1))

            // A null text becomes an empty query, so every change, including clearing the field,
            // reaches the view model.
            etSearch.doOnTextChanged { inputText, _, _, _ ->
                viewModel.onSearchQueryChanged(inputText?.toString().orEmpty())
            }

            // Clearing the field fires the text listener above, which sends an empty query to the
            // view model.
            doneButton.setOnClickListener { etSearch.setText("") }
        }

        with(viewModel) {
            // Each new list is diffed against the adapter's current items, so only changed rows
            // are rebound.
            observeInFragment(collectionsLive) { updateListWithDiff(collectionsAdapter, it, diffBuilder, null) }
            observeInFragment(deleteEnabledLive) { binding.moreButton.isEnabled = it }
            observeInFragment(actionLive) { binding.addButton.isEnabled = it }
            observeInFragment(toastLive, ToastObserver(this@EllaRioFragment))
            observeInFragment(loadingLive) { binding.swipeRefresh.isRefreshing = it }
            observeInFragment(dirtyLive) { binding.doneButton.isVisible = it }
            // distinctUntilChanged lets these two observers react only when selection mode
            // actually flips, not when the same value is posted again.
            observeInFragment(selectionModeLive.distinctUntilChanged()) { binding.moreButton.isVisible = it }
            observeInFragment(selectionModeLive.distinctUntilChanged(), SelectModeTextObserver(this@EllaRioFragment))
            observeInFragment(selectAllEnabledLive) { binding.moreButton.isActivated = it }
            // A tap that needs the editor role: a host's answer, else the fragment's invalid-role toast
            observeInFragment(permissionDeniedLive) { hostListener?.onPermissionDenied() ?: InvalidRoleToastObserver(this@EllaRioFragment)(it) }
            observeInFragment(searchActiveLive) { binding.etSearch.isVisible = it }
            observeInFragment(navigationLive) { hostListener?.onOpenCollection(it.first, it.second) }
            // The list is shown only when no empty state applies; any other EmptyStateType hides
            // it.
            observeInFragment(emptyStateLive) { binding.recyclerView.isVisible = it == EmptyStateType.NONE }
            observeInFragment(scrollToTopLive, ScrollToTopObserver(this@EllaRioFragment))
            observeInFragment(containerClickLive, ObserveMediaBaseListener(this@EllaRioFragment, this))
            // The more button is enabled only while something is selected: a count of 0 disables
            // it, and 1 or more enables it.
            observeInFragment(selectedCountLive) { binding.moreButton.isEnabled = it > 0 }
            observeInFragment(selectedCountLive, ObserveSelectedCountListener(this@EllaRioFragment))
            observeInFragment(moveSelectedToGridLive, ObserveMoveToGridOptionsListener(this@EllaRioFragment))
            observeInFragment(messageLive, ToastObserver(this@EllaRioFragment))
            observeInFragment(progressLive) { binding.swipeRefresh.isRefreshing = it }
            observeInFragment(moveToGridLive, MoveToGridDialogLauncher(this@EllaRioFragment))
            observeInFragment(snackbarLive) { ObserveContainerTypeListener(this@EllaRioFragment)(it as ContainerType) }
            // These two events lead to the same entry points as the more and add buttons.
            observeInFragment(dialogLive) { showDeleteDialog() }
            observeInFragment(shareLive) { openUploadDialog() }
            // The plan's upload limit reached (an add cell's tap): a host's, else the fragment's upgrade offer (one
            // observer of the single event)
            observeInFragment(limitReachedLive) { hostListener?.onUploadLimitReached(it) ?: SubscriptionLimitObserver(this@EllaRioFragment)(it) }
        }

        // Created after the observers are in place, and anew for each view, because it needs the
        // child fragment manager of the current view.
        uploadDialog = UploadDialogDelegate(this, requireContext(), childFragmentManager, permissionDialogViewModel)

        MixpanelHelper.trackScreenViewed(requireContext(), "media", "post")

        viewModel.subscribeFeatureLimitationFlow()
    }

    /**
     * The dialog opens only when the save-media permission is already held. Otherwise the
     * permission is requested, and nothing here shows the dialog after it is granted.
     */
    override fun openUploadDialog() {
        val openDialog: () -> Unit = {
            uploadDialog?.show()
        }
        requireContext().run {
            if (hasSaveMediaRuntimePermission()) openDialog() else requestSaveMediaPermission()
        }
    }

    /**
     * Commits a collection drag recorded in the state, then clears both indexes so the next drag
     * starts fresh.
     */
    fun finishMovingCollection() {
        val oldPosition = viewModel.state.run {
            // The move is skipped when either index is -1 or the collection ended where it began.
            // For example, start 2 and end 5 calls onFinishMovingMediaCollection(2, 5), while
            // start 3 and end 3 calls nothing.
            when (newPositionForMovedCollection == -1 || newPositionForMovedCollection == startPositionOfMovedCollection || startPositionOfMovedCollection == -1) {
                true -> -1
                false -> startPositionOfMovedCollection
            }
        }

        val newPosition = viewModel.state.newPositionForMovedCollection

        if (oldPosition != -1 && newPosition != -1) {
            viewModel.onFinishMovingMediaCollection(oldPosition, newPosition)
        }
        // The reset runs on every path, including skipped moves, so a stale start index never
        // leaks into the next drag.
        viewModel.state = viewModel.state.copy(startPositionOfMovedCollection = -1, newPositionForMovedCollection = -1)
    }

    /**
     * canSelect is read before it is cleared, so only the first true of an upload run refreshes
     * select-all; later trues see canSelect already false. When uploading ends, uploads are
     * removed and selection is allowed again.
     */
    fun onUploadingChanged(isUploading: Boolean) {
        if (isUploading && viewModel.canSelect) {
            viewModel.updateSelectAllEnabled()
        }
        if (isUploading) {
            viewModel.canSelect = false
        } else {
            viewModel.removeUploads()
            viewModel.canSelect = true
        }
    }

    /**
     * The selected count goes to the dialog as its "arg_containers_count" argument, and a
     * permanent delete runs deleteSelectedContainers on the view model.
     */
    fun showDeleteDialog() {
        val containersCount: Int = viewModel.state.selectedContainersIds.size
        val options = DeleteDraftDialog().apply {
            arguments = bundleOf("arg_containers_count" to containersCount)
            onDeletePermanently = { viewModel.deleteSelectedContainers() }
        }
        options.show(childFragmentManager, "")
    }

    /**
     * Collects the selected containers from every collection, keeping only ContainerDeleteModel
     * items whose id is in selectedContainersIds.
     */
    fun showMoveSelectedToGridOptions() {
        val selectedContainers = viewModel.state.ellaRio
            .map { it.containers }
            .flatten()
            .filterIsInstance<ContainerDeleteModel>()
            .filter { viewModel.state.selectedContainersIds.contains(it.id) }
        val selectedReels = selectedContainers.filter { it.isReelsPlanning }
        // For platforms not listed, the reel option is offered only when every selected item plans
        // a reel. For example, 3 reels out of 3 gives POST_STORY_REEL, 2 out of 3 gives
        // POST_STORY, and no selection also gives POST_STORY.
        val options: MoveToGridOptions = when (viewModel.state.platformType) {
            PlatformType.Facebook, PlatformType.YouTube -> MoveToGridOptions.FEED
            PlatformType.TikTok, PlatformType.Pinterest,
            PlatformType.LinkedIn -> MoveToGridOptions.POST

            else -> when (selectedReels.size == selectedContainers.size && selectedContainers.isNotEmpty()) {
                true -> MoveToGridOptions.POST_STORY_REEL
                false -> MoveToGridOptions.POST_STORY
            }
        }
        viewModel.moveSelectedToGridLive.value = options
    }

    /**
     * Only the first call of a drag is kept while the start is -1, so a drag passing through
     * several slots keeps its origin.
     */
    fun setMoveStartIndex(oldPosition: Int) {
        if (viewModel.state.startPositionOfMovedCollection == -1) {
            viewModel.state = viewModel.state.copy(startPositionOfMovedCollection = oldPosition)
        }
    }

    /**
     * Moves on to the next page and fetches collections for the current brand with that page.
     */
    override fun retry() {
        val page: Int = viewModel.state.page + 1
        viewModel.state = viewModel.state.copy(page = page)
        viewModel.fetchCollections(viewModel.state.brandId)
    }

    /**
     * Non-editors get the permission-denied event and nothing else. Editors first record the
     * target collection, so a later upload knows where to add media.
     */
    override fun onCollectionExpanded(collectionId: String) {
        if (!viewModel.state.isEditor) {
            viewModel.permissionDeniedLive.value = Unit
            return
        }

        viewModel.state = viewModel.state.copy(onAddToCollectionId = collectionId)

        val mediaUploadLimit: Int? = viewModel.state.mediaUploadsCountLimit
        // A null limit means no cap. With a limit of 50, a brand total of 50 or more posts 50 to
        // limitReachedLive, while 49 posts shareLive, which opens the upload dialog.
        if (mediaUploadLimit != null && getUploadedMediaTotal(viewModel.state.currentBrand) >= mediaUploadLimit) {
            viewModel.limitReachedLive.value = mediaUploadLimit
        } else {
            viewModel.shareLive.value = Unit
        }
    }

    /**
     * Removes the id from the expanded set and redraws the items; removing an id that is not in
     * the set leaves the set unchanged.
     */
    override fun onCollectionSelected(collectionId: String) {
        viewModel.state.expandedEllaRioIds -= collectionId
        viewModel.updateItemsState()
    }

    /**
     * Adds the id to the expanded set and redraws the items.
     */
    override fun onCollectionClicked(collectionId: String) {
        viewModel.state.expandedEllaRioIds += collectionId
        viewModel.updateItemsState()
    }

    /**
     * For editors, the id and title go to navigationLive, whose observer passes them to the host's
     * onOpenCollection.
     */
    override fun onCollectionRenamed(collectionId: String, collectionTitle: String) {
        if (viewModel.state.isEditor.not()) {
            viewModel.permissionDeniedLive.value = Unit
            return
        }
        viewModel.navigationLive.value = collectionId to collectionTitle
    }

    /** A collection's delete button: deleted once the prompt is confirmed. */
    override fun onDeleteCollection(title: String, mediasCount: Int, collectionId: String) {
        ShowDeleteCollectionDialog(this).invoke(collectionId to title)
    }

    /**
     * Passes the reordered container ids of one collection straight to the view model.
     */
    override fun onCollectionContainersChanged(collectionId: String, newOrder: List<String>) {
        viewModel.onFinishMovingContainers(collectionId, newOrder)
    }

    /**
     * Only editors enter title edit mode; a tap from anyone else is ignored without a message.
     */
    override fun onCollectionMenuClicked(collectionId: String) {
        if (viewModel.state.isEditor) {
            viewModel.state = viewModel.state.copy(collectionIdWithEditTitleMode = collectionId)
            viewModel.updateItemsState()
        }
    }

    /**
     * Title edit mode is always left first. A changed title is sent to the view model and returns
     * without a redraw; a blank or unchanged title only redraws the items.
     */
    override fun onTitleEdited(collectionId: String, newTitle: String) {
        viewModel.state = viewModel.state.copy(collectionIdWithEditTitleMode = "")

        // A title of only spaces trims to empty and is never sent. The comparison with the stored
        // title uses the untrimmed text.
        if (newTitle.trim().isNotEmpty()) {
            val collection: MediaCollection? = viewModel.state.ellaRio.find { it.id == collectionId }
            if (newTitle != collection?.title) {
                viewModel.onUpdateTitle(collectionId, newTitle)
                return
            }
        }
        viewModel.updateItemsState()
    }

    /**
     * Published items may open the move-to-grid choice. Other items toggle their selection in
     * selection mode; outside selection mode they go to containerClickLive.
     */
    override fun onContainerClick(item: MediaBase) {
        if (item.collectionType == CollectionType.PUBLISHED) {
            (item as? ContainerDeleteModel)?.also { deleteItem ->
                val options: MoveToGridOptions = when (viewModel.state.platformType) {
                    PlatformType.Facebook, PlatformType.YouTube -> MoveToGridOptions.FEED
                    PlatformType.TikTok, PlatformType.Pinterest,
                    PlatformType.LinkedIn -> MoveToGridOptions.POST

                    else -> when (deleteItem.isReelsPlanning) {
                        true -> MoveToGridOptions.POST_STORY_REEL
                        false -> MoveToGridOptions.POST_STORY
                    }
                }

                // The move-to-grid event is posted only for editors outside selection mode;
                // otherwise a tap on a published item does nothing.
                if (viewModel.state.isEditor && !viewModel.state.isSelectionMode) {
                    viewModel.moveToGridLive.value = deleteItem.id to options
                }
            }
        } else {
            when {
                viewModel.state.isSelectionMode -> {
                    // The toggle keeps two records in step: the per-collection id list in
                    // selectedContainersIdsWithSectionId and the flat selectedContainersIds. A
                    // collection without an entry starts from an empty list.
                    val isSelected: Boolean = CollectionHelper.isSelected(item, viewModel.state)
                    //  selectedContainersWithSectionId
                    val selectedContainersWithSectionId: MutableList<String> =
                        viewModel.state.selectedContainersIdsWithSectionId[item.collectionId] ?: arrayListOf()
                    // Add or remove item
                    viewModel.state.selectedContainersIdsWithSectionId[item.collectionId] =
                        selectedContainersWithSectionId.updateWith(item.id, !isSelected)
                    // SelectedContainersId
                    viewModel.state.selectedContainersIds.updateWith(item.id, !isSelected)

                    // The count is posted after both records change, so the more button and
                    // ObserveSelectedCountListener see the new total.
                    viewModel.updateEmptyState()
                    viewModel.selectedCountLive.value = viewModel.state.selectedContainersIds.size
                }

                else -> viewModel.containerClickLive.value = item
            }
        }
    }

    /**
     * Returns the same list so it can be stored back into the map. remove drops only the first
     * matching id.
     */
    private fun MutableList<String>.updateWith(id: String, add: Boolean): MutableList<String> {
        return apply { if (add) add(id) else remove(id) }
    }
}
