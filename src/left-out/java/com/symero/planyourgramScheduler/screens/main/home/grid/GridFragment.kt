package com.symero.planyourgramScheduler.screens.main.home.grid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeNonNullInFragment
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.media.getMediasCount
import com.symero.planyourgramScheduler.data.model.user.UserAccount
import com.symero.planyourgramScheduler.databinding.FragmentGridBinding
import com.symero.planyourgramScheduler.screens.ScreenState
import com.symero.planyourgramScheduler.screens.dialogs.DeleteContainerDialog
import com.symero.planyourgramScheduler.screens.main.MainViewModel
import com.symero.planyourgramScheduler.screens.main.home.grid.viewData.PlatformType
import com.symero.planyourgramScheduler.statistics.mixpanel.trackEvent
import com.symero.planyourgramScheduler.statistics.mixpanel.trackScreenViewed
import com.symero.planyourgramScheduler.statistics.mixpanel.trackSwappedPosts
import com.symero.planyourgramScheduler.utils.dp
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateRegistry
import com.symero.planyourgramScheduler.utils.rv.delegate.RecyclerDelegationAdapter
import com.symero.planyourgramScheduler.utils.showInvalidRoleToast
import com.symero.planyourgramScheduler.utils.showMediaLimitDialog
import com.symero.planyourgramScheduler.widgets.NpaGridLayoutManager
import decorations.SpacingItemDecoration
import app.grid.ContainerDelegate
import delegates.GiraDraftItem
import delegates.GiraDraftItemComposite
import app.grid.HorizontalDraftItemModel
import delegates.HorizontalItemDiffCallback
import app.grid.PhotoContainerDelegate
import app.grid.PlaceholderDelegate
import app.grid.PlaceholderDiffCallback
import app.grid.PlaceholderItemModel
import app.grid.PublishedContainerDelegate
import app.grid.PublishedItemDiff
import delegates.PublishedItemModel
import app.grid.SocialNetworkDelegate
import app.grid.SocialNetworkDiffCallback
import app.grid.SocialNetworkItemModel
import app.grid.StrategyContainerDelegate
import app.grid.StrategyContainerItem
import app.grid.StrategyItemDiffCallback
import kotlin.LazyThreadSafetyMode.NONE

abstract class GridFragment : ScreenState(), GridTouchHost {

    private val binding by viewBinding(FragmentGridBinding::bind)

    lateinit var viewModelFactory: ViewModelProvider.Factory
    abstract val viewModelClass: Class<out GridViewModel>
    abstract val screenName: String
    abstract val containerType: ContainerType
    abstract val platform: String
    lateinit var viewModel: GridViewModel

    private var shouldRefresh: Boolean = false

    // Touch helpers for managing drag and drop for drafts and pins
    private var draftTouchHelper: ItemTouchHelper? = null
    private var pinTouchHelper: ItemTouchHelper? = null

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
    private val diffBuilder by lazy(NONE) {
        DelegateRegistry().apply {
            register(GiraDraftItem::class.java, GiraDraftItemComposite)
            register(PublishedItemModel::class.java, PublishedItemDiff)
            register(StrategyContainerItem::class.java, StrategyItemDiffCallback)
            register(SocialNetworkItemModel::class.java, SocialNetworkDiffCallback)
            register(PlaceholderItemModel::class.java, PlaceholderDiffCallback)
            register(HorizontalDraftItemModel::class.java, HorizontalItemDiffCallback)
        }
    }

    /**
     * The delegates capture viewModel, which is assigned only at the end of onViewCreated. Their
     * callbacks therefore must not fire before the view is set up.
     */
    private val newAdapter by lazy(NONE) {
        RecyclerDelegationAdapter { diffBuilder }.apply {
            addDelegates(PlaceholderDelegate(), PhotoContainerDelegate({
                swapSelectedContainers()
            }) {
                runIfAllowed {
                    // Adding a container goes through the edit-permission check. Selecting or
                    // opening items does not go through it.
                    mainViewModel.addPhotoContainer(containerType)
                }
            }, SocialNetworkDelegate { itemData ->
                viewModel.selectSocialItem(itemData.ids)
            }, StrategyContainerDelegate({ pair ->
                viewModel.selectStrategyItem(pair.second)
            }, { viewModel.openStrategyItem(it) }),
                ContainerDelegate(
                    {
                        viewModelClass
                    },
                    { _, _ -> },
                    { _, _, _ ->

                    }),
                PublishedContainerDelegate({ _ ->

                }, { _ ->

                }))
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

        requireContext().trackScreenViewed(
            "home grid", screenName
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
            setUpRecyclerView(this, true)
            // This cast holds because both layout managers set above are LinearLayoutManager
            // instances, assuming NpaGridLayoutManager is a GridLayoutManager subclass. Adding a
            // layout manager of another type here would throw.
            val lm = layoutManager as LinearLayoutManager
            addOnScrollListener(GridScrollListener(this@GridFragment, 0, lm, binding))
        }

        mainViewModel.apply {
            observeInFragment(loggedInState) {}
            observeInFragment(instaMigrationState) {}
            observeInFragment(newUserFlag) {}
            observeInFragment(errorMessage) {}
        }

        // The view model is scoped to this fragment and typed by the subclass's viewModelClass, so
        // each grid screen gets its own instance.
        val vm = ViewModelProvider(this, viewModelFactory)[viewModelClass]

        val createPlatformType: Boolean
        // Only Instagram business post grids use the taller 3:4 cells (0.75) with a span of 12.
        // Every other combination uses 9:16 (0.5625) with a span of 9.
        if (platform == "IG_BUSINESS" && vm.containerType == ContainerType.POST) {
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
            platformType = PlatformType.fromApiName(platform)
        )

        vm.apply {
            observeInFragment(itemModelsLive) {}
            observeInFragment(toastLiveData) {}

            observeInFragment(selectedCountLiveData) {}

            observeInFragment(pendingEvent) {
                findNavController().navigate(it)
            }

            observeInFragment(selectedCountLive) {
                // Any change in the selected count triggers a full adapter rebind, so every cell
                // redraws its selection state.
                newAdapter.notifyDataSetChanged()
            }

            observeInFragment(horizontalEventAlias) {}
            observeInFragment(itemsLive) {}
            observeInFragment(tiktokEvent) {
                findNavController().navigate(it)
            }
            observeInFragment(instagramEvent) {
                findNavController().navigate(it)
            }
            observeInFragment(pinterestEvent) {
                findNavController().navigate(it)
            }
            observeInFragment(youtubeEvent) {
                findNavController().navigate(it)
            }
            observeInFragment(linkedinEvent) {
                findNavController().navigate(it)
            }

            observeNonNullInFragment(storyEvent) {
                findNavController().navigate(it)
            }

            observeInFragment(postEvent) {
                findNavController().navigate(it)
            }

            observeInFragment(mediaContainerEventAlias) {

                findNavController().navigate(it)
            }
            observeInFragment(facebookEventAlias) {

                findNavController().navigate(it)

            }
            observeInFragment(imageEventAlias) {

                findNavController().navigate(it)

            }
            observeInFragment(pairEvent) {

                findNavController().navigate(it)

            }

            observeInFragment(itemsLiveAlt) {}

            observeInFragment(renderState) {
                // Rendering does not happen here. This only marks that the next isReady() call
                // should report true.
                shouldRefresh = true
            }

            observeInFragment(navigationLiveData) {
                findNavController().navigate(it)
            }

        }
        // The field is set only after every observer is registered, so code that reads viewModel
        // must not run before this point.
        viewModel = vm

        binding.refreshLayout.setOnRefreshListener {
            viewModel.layoutSignal()
        }
    }

    fun onDeleteContainersSelected() {
        DeleteContainerDialog.newInstance(
            containerType,
            viewModel.gridState.selected.size,
            viewModel.gridState.mediaContainers.any { it.id.toString() in viewModel.gridState.selected && it.getMediasCount() == 0 }
        ).apply {

            onDeletePermanently = {
                viewModel.deleteContainers(deletePermanently = true)
            }
            onMoveToOnHold = {
                viewModel.deleteContainers(deletePermanently = false)
            }
        }.show(childFragmentManager, "")
    }

    fun runIfAllowed(block: () -> Unit) {
        // A null isEditAllowed counts as not allowed, so the role toast is shown.
        if (true == mainViewModel.uiState.isEditAllowed) {

            block()
        } else {
            val activityContext = requireContext()
            showInvalidRoleToast(activityContext)
        }
    }

    fun addToMediaCollection(collectionId: String) {
        viewModel.onAddToMediaCollection(collectionId)
    }

    fun swapSelectedContainers() {

        requireContext().trackSwappedPosts(
            viewModel.gridState.platformOrigin, containerType
        )
        viewModel.onSwapSelectedContainers()
    }

    fun unpinDrafts() {
        viewModel.onUnpinDraftClicked()
    }

    fun recreateSelectedMedia(account: UserAccount, type: ContainerType) {
        val threshold = mainViewModel.uiState.maxMediaCount

        // Shows the limit dialog when the selection is larger than the remaining quota. For
        // example, with a max of 50 and 45 used, selecting 6 shows the dialog and selecting 5
        // recreates the media. A null max means no limit.
        if (threshold != null && viewModel.gridState.selected.size > threshold - mainViewModel.uiState.usedMediaCount) {


            showMediaLimitDialog(
                requireContext(),
                mainViewModel.subscriptionType,
                threshold,
                childFragmentManager
            )

        } else {
            viewModel.recreateSelectedMedia(account, type)
        }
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
        requireContext().trackEvent("Pinned Post to Grid") {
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
