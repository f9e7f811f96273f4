package com.symero.planyourgramScheduler.screens.main.home.grid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeNonNullInFragment
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.media.MediaContainerKt
import com.symero.planyourgramScheduler.data.model.user.UserAccount
import com.symero.planyourgramScheduler.screens.ScreenState
import com.symero.planyourgramScheduler.screens.dialogs.DeleteContainerDialog
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem
import com.symero.planyourgramScheduler.screens.main.MainViewModel
import com.symero.planyourgramScheduler.screens.main.home.FilterType
import com.symero.planyourgramScheduler.screens.main.home.grid.viewData.PlatformType
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.DensityUtils.dp
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateRegistry
import com.symero.planyourgramScheduler.utils.rv.delegate.RecyclerDelegationAdapter
import com.symero.planyourgramScheduler.utils.MediaUtils.showInvalidRoleToast
import com.symero.planyourgramScheduler.utils.MediaUtils.showMediaUploadLimitDialog
import com.symero.planyourgramScheduler.widgets.NpaGridLayoutManager
import decorations.SpacingItemDecoration
import grid.photo.PlatformTypeMapper
import app.grid.ContainerItemDiffCallback
import app.grid.HorizontalDraftItemModel
import app.grid.HorizontalPublishedItemModel
import app.grid.PhotoContainerItemModel
import app.grid.ContainerDelegate
import app.grid.PhotoContainerDelegate
import app.grid.PlaceholderDelegate
import app.grid.PublishedContainerDelegate
import app.grid.SocialNetworkDelegate
import app.grid.StrategyContainerDelegate
import app.grid.PlaceholderDiffCallback
import app.grid.PlaceholderItemModel
import app.grid.PublishedItemDiff
import app.grid.PublishedItemDiffCallback
import app.grid.SocialNetworkDiffCallback
import app.grid.SocialNetworkItemModel
import app.grid.StrategyContainerItem
import app.grid.StrategyItemDiffCallback
import kotlin.LazyThreadSafetyMode.NONE

abstract class GridFragment : ScreenState(), GridTouchHost {

    val binding by viewBinding { GridFragmentViewBindingDefault1().invoke(this) }

    lateinit var viewModelFactory: ViewModelProvider.Factory
    abstract val viewModelClass: Class<out GridViewModel>
    abstract val screenName: String
    abstract val containerType: ContainerType
    abstract val platform: String
    lateinit var viewModel: GridViewModel

    var shouldRefresh: Boolean = false

    // Touch helpers for managing drag and drop for drafts and pins
    @JvmField var draftTouchHelper: ItemTouchHelper? = null
    @JvmField var pinTouchHelper: ItemTouchHelper? = null

    /**
     * Returns the pending refresh flag and resets it in the same call. After one true result it
     * reads false until renderState emits again.
     */
    override fun isReady() = shouldRefresh.also { shouldRefresh = false }

    val mainViewModel: MainViewModel by activityViewModels { viewModelFactory }
    var initialized = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_grid, container, false)
    }

    /**
     * Diff callbacks are keyed by item class. Any item model the adapter may receive needs an
     * entry here, or that item type gets no diff callback.
     */
    val diffBuilder by lazy(NONE) {
        DelegateRegistry().apply {
            register(HorizontalPublishedItemModel::class.java, PublishedItemDiffCallback.INSTANCE)
            register(PhotoContainerItemModel::class.java, PublishedItemDiff.INSTANCE)
            register(StrategyContainerItem::class.java, StrategyItemDiffCallback.INSTANCE)
            register(SocialNetworkItemModel::class.java, SocialNetworkDiffCallback.INSTANCE)
            register(PlaceholderItemModel::class.java, PlaceholderDiffCallback.INSTANCE)
            register(HorizontalDraftItemModel::class.java, ContainerItemDiffCallback.INSTANCE)
        }
    }

    /**
     * The delegates capture viewModel, which is assigned only at the end of onViewCreated. Their
     * callbacks therefore must not fire before the view is set up.
     */
    val newAdapter by lazy(NONE) {
        RecyclerDelegationAdapter(null).apply {
            addDelegates(PlaceholderDelegate(), PhotoContainerDelegate({
                // A click opens the container, or in selection mode selects it.
                viewModel.onItemClicked(it as DelegateItem)
                // held back: GridViewModel.onSwapSelectedContainers ends the selection, so a swap on each tap would end it
                // at its first post; the option panel's swap (PhotosOptionsSwapClick) runs it once two posts are selected
                // swapSelectedContainers()
            }) {
                runIfAllowed {
                    // Adding a container goes through the edit-permission check. Selecting or
                    // opening items does not go through it.
                    // held back until MainViewModel's addPhotoContainer is in the build
                    // mainViewModel.addPhotoContainer(containerType)
                }
            }, SocialNetworkDelegate(GridSocialItemClick(this@GridFragment)), StrategyContainerDelegate(
                // A strategy's card: a tap opens it (or selects it), a long tap selects it in selection mode.
                GridStrategyItemClick(this@GridFragment), GridStrategyItemSelect(this@GridFragment)),
                // The Facebook and LinkedIn rows: a tap opens the post (or selects it), the more button its options.
                ContainerDelegate(GridDraftItemClick(this@GridFragment), GridDraftItemSelect(this@GridFragment),
                    GridDraftHorizontalClick(this@GridFragment)),
                PublishedContainerDelegate(GridPublishedHorizontalClick(this@GridFragment), GridPublishedItemClick(this@GridFragment)))
        }
    }

    /**
     * Detaches both touch helpers from the RecyclerView first, so no drag or swipe callback can
     * reach this fragment once its view is gone. The references are then dropped so that a later
     * onViewCreated builds fresh helpers.
     */
    override fun onDestroyView() {
        draftTouchHelper?.attachToRecyclerView(null)
        pinTouchHelper?.attachToRecyclerView(null)
        draftTouchHelper = null
        pinTouchHelper = null
        // The adapter is created lazily and belongs to the fragment, not the view, so it outlives
        // the view. Clearing its items and unbinding it here keeps the old view tree from being
        // held by the adapter.
        newAdapter.items.clear()
        newAdapter.notifyDataSetChanged()
        binding.recyclerView.layoutManager = null
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        MixpanelHelper.trackScreenViewed(
            requireContext(), "home grid", screenName
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = newAdapter

        binding.recyclerView.apply {
            // Facebook and LinkedIn pages use a single-column list with wider spacing. Every other
            // platform uses a three-column grid with 1dp gaps.
            when (platform) {
                "FB", "LINKEDIN_PAGES" -> {
                    layoutManager = LinearLayoutManager(requireContext())
                    addItemDecoration(SpacingItemDecoration(dp(6), dp(16)))

                }
                else -> {
                    layoutManager = NpaGridLayoutManager(
                        requireContext()).apply {

                        spanCount = 3
                    }

                    addItemDecoration(SpacingItemDecoration(dp(1), dp(1)))

                }
            }

        }
        binding.refreshLayout.isRefreshing = false
        draftTouchHelper = ItemTouchHelper(GridTouchCallback(
            requireContext(),
            false,
            GridItemTouchCallback(
                this,
                GridItemTouchComposition.Type.DRAFT
            )
        ))
        pinTouchHelper = ItemTouchHelper(GridTouchCallback(
            requireContext(),
            false,
            GridItemTouchCallback(
                this,
                GridItemTouchComposition.Type.PIN
            )
        ))

        binding.recyclerView.apply {
            attachToRecyclerView(this, true)
            // This cast holds because both layout managers set above are LinearLayoutManager
            // instances, assuming NpaGridLayoutManager is a GridLayoutManager subclass. Adding a
            // layout manager of another type here would throw.
            val lm = layoutManager as LinearLayoutManager
            addOnScrollListener(GridScrollListener(this@GridFragment, 0, lm, binding))
        }

        // The home screen's Select turns the grid's selection mode on and off; off clears the selection.
        observeInFragment(mainViewModel.selectionMode, GridSelectableObserver(this))
        // The home screen's filter (All, Drafts, Scheduled) chooses the containers shown.
        observeInFragment(mainViewModel.instaMigrationState) {
            viewModel.onFilterChanged(it as? FilterType ?: FilterType.ALL)
        }
        // An error of the main screen ends the refresh.
        observeInFragment(mainViewModel.errorMessage, GridErrorObserver(this))
        // held back until this observer has its step: bodiless, it is one shared object,
        // which the shared view model's LiveData refuses for the second grid's lifecycle
        /*
        mainViewModel.apply {
            observeInFragment(newUserFlag) {}
        }
        */

        // The view model is scoped to this fragment and typed by the subclass's viewModelClass, so
        // each grid screen gets its own instance.
        val vm = ViewModelProvider(this, viewModelFactory)[viewModelClass]

        val createPlatformType: Boolean
        // Only Instagram business post grids use the taller 3:4 cells (0.75) with a span of 12.
        // Every other combination uses 9:16 (0.5625) with a span of 9.
        if (platform == "IG_BUSINESS" && vm.getContainerType() == ContainerType.POST) {
            createPlatformType = true

        } else {
            createPlatformType = false

        }
        // The grid state is replaced with a modified copy, not mutated in place. Only the aspect
        // ratio, span count and platform type change, and the other fields carry over.
        vm.gridState = vm.gridState.copy(
            aspectRatio = if (createPlatformType == false) {
                0.5625f
            } else {
                0.75f
            },
            spanCount = if (createPlatformType == false) {
                9
            } else {
                12
            },
            platformType = PlatformTypeMapper.fromApiName(platform)
        )

        vm.apply {
            observeInFragment(itemModelsLive, GridListObserver(this@GridFragment, this))
            // A failed refresh ends it with its message; any other end is told to the main screen.
            observeInFragment(toastLiveData, RefreshErrorHandler(this@GridFragment))
            observeInFragment(refreshDoneEvent, RefreshDoneHandler(this@GridFragment))

            // A change of the selection recomputes the options its panel offers.
            observeInFragment(selectedCountLiveData, MultiSelectOptionUpdater(this@GridFragment, this))

            observeInFragment(selectedCountLive) {
                // Any change in the selected count triggers a full adapter rebind, so every cell
                // redraws its selection state.
                newAdapter.notifyDataSetChanged()
            }

            // A tapped container opens in the composer.
            observeInFragment(pairEvent, RecreateContainerLauncher(this@GridFragment, this))
            // A recreate done shows what was recreated where.
            observeInFragment(recreateSuccessEvent, SuccessRecreateDialogShower(this@GridFragment))
            observeInFragment(horizontalEvent) {}
            observeInFragment(itemsLive) {}
            // A tapped published post opens the preview of its platform.
            observeInFragment(tiktokEvent, TikTokPreviewOpener(this@GridFragment))
            observeInFragment(instagramEvent, PostPreviewOpener(this@GridFragment, this))
            observeInFragment(pinterestEvent, OpenPinterestPreview(this@GridFragment))
            observeInFragment(youtubeEvent, OpenYouTubePreview(this@GridFragment))
            observeInFragment(linkedinEvent, LinkedInPreviewOpener(this@GridFragment))
            observeInFragment(facebookEvent, FacebookPreviewOpener(this@GridFragment))
            // A Facebook or LinkedIn row's more button: a draft's options (move to media, recreate, delete), a published
            // post's (repost, view on the platform).
            observeInFragment(mediaContainerEvent, HorizontalPostMoreHandler(this@GridFragment))
            observeInFragment(imageEvent, PublishedMoreDialogOpener(this, this@GridFragment))
            // A tapped published story opens at its address on the platform.
            observeNonNullInFragment(storyEvent, PermalinkOpener(this@GridFragment))
            // A tapped reel placeholder of the post grid opens its preview, which can unpublish it.
            observeInFragment(postEvent, ReelPlaceholderOpener(this@GridFragment))
            // held back until the grid's navigation graph (findNavController; androidx navigation is no dependency) and the
            // events mediaContainerEventAlias and imageEventAlias (in no file) are in the build; no file posts pendingEvent
            /*
            observeInFragment(pendingEvent) {
                findNavController().navigate(it)
            }

            observeInFragment(mediaContainerEventAlias) {

                findNavController().navigate(it)
            }
            observeInFragment(imageEventAlias) {

                findNavController().navigate(it)

            }

            */

            observeInFragment(itemsLiveAlt) {}
            observeInFragment(navigationLiveData, MultiSelectStateForwarder(this@GridFragment))

            observeInFragment(renderState) {
                // Rendering does not happen here. This only marks that the next isReady() call
                // should report true.
                shouldRefresh = true
            }

        }
        // The field is set only after every observer is registered, so code that reads viewModel
        // must not run before this point.
        viewModel = vm
        // The main screen's connection state reaches the grid's state (a published post's options are
        // offered only online).
        observeInFragment(mainViewModel.hasInternetAccess, GridHasInternetObserver(this))

        binding.refreshLayout.setOnRefreshListener {
            viewModel.layoutSignal()
        }
    }

    fun onDeleteContainersSelected() {
        DeleteContainerDialog.newInstance(
            containerType,
            viewModel.gridState.selected.size,
            viewModel.gridState.mediaContainers.any { it.id.toString() in viewModel.gridState.selected && MediaContainerKt.getMediasCount(it) == 0 }
        ).apply {

            onDeletePermanently = DeleteContainersConfirm(this@GridFragment)
            onMoveToOnHold = DeleteContainersCancel(this@GridFragment)
        }.show(childFragmentManager, "")
    }

    fun runIfAllowed(block: () -> Unit) {
        // A null isEditAllowed counts as not allowed, so the role toast is shown.
        if (true == mainViewModel.uiState.isEditor) {

            block()
        } else {
            val activityContext = requireContext()
            showInvalidRoleToast(activityContext)
        }
    }

    fun swapSelectedContainers() {

        MixpanelHelper.trackSwappedPosts(
            requireContext(), viewModel.gridState.platformOrigin, containerType
        )
        viewModel.onSwapSelectedContainers()
    }

    fun addToMediaCollection(collectionId: String) {
        viewModel.onAddToMediaCollection(collectionId)
    }

    fun recreateSelectedMedia(account: UserAccount, type: ContainerType) {
        val threshold = mainViewModel.uiState.mediaUploadsLimit

        // Shows the limit dialog when the selection is larger than the remaining quota. For
        // example, with a max of 50 and 45 used, selecting 6 shows the dialog and selecting 5
        // recreates the media. A null max means no limit.
        if (threshold != null && viewModel.gridState.selected.size > threshold - mainViewModel.uiState.mediaCountUploaded) {


            showMediaUploadLimitDialog(
                requireContext(),
                mainViewModel.subscriptionType,
                threshold,
                childFragmentManager
            )

        } else {
            viewModel.recreateSelectedMedia(account, type)
        }
    }

    fun unpinDrafts() {
        viewModel.onUnpinDraftClicked()
    }

    fun trackPin(
        prevSlot: Boolean,
    ) {
        // Both Instagram account kinds are reported under the same lowercase name. Platforms not
        // listed are sent as their raw code.
        val platformName = when (platform) {
            "IG_PERSONAL" -> {
                "Instagram".lowercase()
            }
            "IG_BUSINESS" -> {
                "Instagram".lowercase()
            }
            "TIKTOK" -> {
                "TikTok".lowercase()
            }

            else -> platform
        }
        MixpanelHelper.trackEvent(requireContext(), "Pinned Post to Grid") {
            put("Platform", platformName)
            put(
                "Media type", when {

                    // A true prevSlot is logged as "From Media Library" and false as "To Media
                    // Library". pinDrafts always passes false.
                    prevSlot -> {
                        "From Media Library"
                    }

                    else -> "To Media Library"
                }
            )
        }
    }

    fun pinDrafts() {
        viewModel.onPinDraftClicked()

        trackPin(
            false
        )
    }
}
