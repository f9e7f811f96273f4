/*
 * Shows the planned strategies of one container type and platform as a grid or list, with three
 * editable note fields below. Strategy data goes from the view model's strategies LiveData into
 * mediaContainers, is filtered by the current accountId and sorted in updateGridPhotos, is mapped
 * to photos, and is padded with placeholder cells in updatePhotoList before the adapter redraws.
 * The activity-scoped mainViewModel carries shared state: the account id, the subscription check
 * that gates editing, and the fetchError flag that drives isSelectionMode. viewModelFactory must
 * be set before onCreate, which assigns viewModel before onViewCreated and the click actions use
 * it.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.grid

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.strategies.PostGridStrategy
import app.strategies.ReelGridStrategy
import app.strategies.StoryGridStrategy
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.core.ktx.widget.hide
import com.symero.planyourgramScheduler.core.ktx.widget.show
import com.symero.planyourgramScheduler.data.mappers.ToPhotoMapper
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.RequestResult
import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.data.model.strategies.Notes
import com.symero.planyourgramScheduler.databinding.FragmentStrategiesGridBinding
import com.symero.planyourgramScheduler.screens.ScreenState
import com.symero.planyourgramScheduler.screens.dialogs.RateDialog
import com.symero.planyourgramScheduler.screens.main.MainViewModel
import com.symero.planyourgramScheduler.screens.main.home.grid.GridTouchCallback
import com.symero.planyourgramScheduler.screens.models.Photo
import com.symero.planyourgramScheduler.screens.main.strategies.subscribed
import com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategyTemplates.StrategyTemplatesDialog
import com.symero.planyourgramScheduler.utils.DensityUtils
import com.symero.planyourgramScheduler.utils.isStrategyEditAllowed
import com.symero.planyourgramScheduler.utils.showInvalidRoleToast
import com.symero.planyourgramScheduler.utils.showStrategyEditBlocked
import com.symero.planyourgramScheduler.utils.showSubscriptionLimitDialog
import com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.troubleshooting.TroubleshootingCompanion
import com.symero.planyourgramScheduler.widgets.NpaGridLayoutManager
import decorations.SpacingItemDecoration
import it.sephiroth.android.library.xtooltip.ClosePolicy
import it.sephiroth.android.library.xtooltip.Tooltip
import toast.ToastUtils
import kotlin.jvm.internal.Ref

@SuppressLint("ClickableViewAccessibility")
abstract class StrategiesGridFragment : ScreenState() {

    abstract val containerType: ContainerType

    abstract val platform: String

    /**
     * Must be assigned before onCreate, because both the fragment-scoped and the activity-scoped
     * view models are built from it there.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding by viewBindingFragment<FragmentStrategiesGridBinding>()

    /**
     * Lazy, so that containerType and platform, which subclasses supply, are only read on first
     * use.
     */
    val adapter by lazy { PhotoGridAdapter(containerType, platform) }

    /**
     * Assigned at the end of onCreate; the click actions and ClearStrategiesGridAction cast it to
     * StrategiesGridBaseViewModel.
     */
    lateinit var viewModel: GridViewModelApi

    val mainViewModel by activityViewModels<MainViewModel> { viewModelFactory }

    /**
     * Stays 0 until mainViewModel.accountsAlias emits a non-null id, so strategies and notes are
     * filtered against 0 until then.
     */
    var accountId = 0


    /**
     * Turned on and off by mainViewModel.fetchError; while it is true, drag is detached and the
     * add and clear buttons are hidden.
     */
    var isSelectionMode = false

    var currentPhoto: Photo? = null

    var isPendingUpdate = false

    /**
     * Every strategy of this container type across all accounts; updateGridPhotos narrows it to
     * the current account.
     */
    private var mediaContainers: List<MediaContainer> = emptyList()

    private var notes = Notes()

    /**
     * The last filtered list that was shown, kept so updateGridPhotos can skip a rebuild when
     * nothing changed.
     */
    private val containers = ArrayList<MediaContainer>()

    var photos: MutableList<Photo> = ArrayList()

    private val instaPhotos = ArrayList<Photo>()

    var selectedIndex = -1

    private var itemTouchHelper: ItemTouchHelper? = null

    private val touchListener by lazy {
        View.OnTouchListener { view, event -> handleTouch(view, event) }
    }

    /**
     * Reports whether selection mode was on and switches it off, so a true result is returned only
     * once; the buttons are not refreshed here.
     */
    override fun isReady() = isSelectionMode.also {
        if (it) isSelectionMode = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container type chooses the view model class, and the fragment is the owner, so each
        // grid fragment gets its own instance.
        val viewModel = ViewModelProvider(this, viewModelFactory).get(
            when (containerType) {
                ContainerType.STORY -> StoryGridStrategy::class.java
                ContainerType.REEL -> ReelGridStrategy::class.java
                ContainerType.POST -> PostGridStrategy::class.java
            }
        )
        // Registered against the fragment rather than its view, so these observers stay in place
        // across view recreation.
        viewModel.strategies.observe(this) {
            // A strategy without an id gets -1 as its container id, and its sort value becomes the
            // position.
            mediaContainers = it.filter { it.containerType == viewModel.containerType }.map {
                MediaContainer(id = it.id ?: -1, strategy = it, position = it.sort)
            }
            updateGridPhotos()
        }
        viewModel.notes.observe(this) { it ->
            notes = it.find { it.accountId == accountId && it.type == containerType.type }
                ?: Notes()
            binding.editTextGoal.setText(notes.weeklyGoal)
            binding.editTextTest.setText(notes.testingThisWeek)
            binding.editTextNotice.setText(notes.performsWell)
            // Setting the text above changes the fields, so the save and clear buttons are
            // re-evaluated against the new notes.
            updateNotesButtons()
        }
        viewModel.editStrategyId.observe(this) { strategyId ->
            if (!mainViewModel.uiState.let { it.subscribed }) {
                requireContext().showInvalidRoleToast()
            } else {
                TroubleshootingCompanion.createStrategy(parentFragmentManager, strategyId)
            }
        }
        viewModel.subscriptionLimit.observe(this) { (limit, type) ->
            requireContext().showSubscriptionLimitDialog(childFragmentManager, type, limit)
        }
        viewModel.error.observe(this) { (message, failureType) ->
            if (failureType === RequestResult.FailureType.REQUEST_TIMEOUT) {
                Toast.makeText(
                    this@StrategiesGridFragment.requireContext(),
                    getString(R.string.check_internet_connection),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(this@StrategiesGridFragment.requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.strategiesMovedToGrid.observe(this) {
            mainViewModel.logoutLive.value = viewModel.containerType
            activity?.onBackPressed()
        }
        viewModel.showRateDialog.observe(this) {
            if (it) RateDialog.show(childFragmentManager, "move-strategy-to-grid")
        }
        viewModel.isLoading.observe(this) { isCacheError ->
            mainViewModel.containerIds.value = isCacheError
        }
        this.viewModel = viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_strategies_grid, container, false)

    override fun onDestroyView() {
        // Detaches the helper from the old RecyclerView before the view is gone; onViewCreated
        // makes a new one.
        itemTouchHelper?.attachToRecyclerView(null)
        itemTouchHelper = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding
        val showTooltip = GridRunnable(b, 0)
        // The adapter calls this with true when the list is empty, so the hint appears after 100
        // ms; with false, any pending post is cancelled and the hint is hidden.
        adapter.onFooterClick = { show ->
            if (show) {
                b.layoutEmpty.textViewClick.postDelayed(showTooltip, 100)
            } else {
                b.layoutEmpty.textViewClick.removeCallbacks(showTooltip)
                b.layoutEmpty.textViewClick.isVisible = false
            }
        }
        adapter.onItemLongClick = { it ->
            mainViewModel.storyContainers.value = it
        }
        adapter.onItemClick = { photo ->
            if (isStrategyEditAllowed(requireContext())) {
                photo.strategyId?.let { strategyId ->
                    (viewModel as StrategiesGridBaseViewModel).onEditStrategy(strategyId)
                }
            } else {
                requireContext().showStrategyEditBlocked()
            }
        }
        binding.recyclerView.adapter = adapter
        // These two platforms get a single-column list with 2 dp spacing; every other platform
        // gets a three-column grid, which matches the rows of three that updatePhotoList pads to.
        if (platform == "FB" || platform == "LINKEDIN_PAGES") {
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.addItemDecoration(SpacingItemDecoration(DensityUtils.dp(2), DensityUtils.dp(0)))
        } else {
            binding.recyclerView.layoutManager = NpaGridLayoutManager(requireContext()).apply {
                spanCount = 3
            }
            binding.recyclerView.addItemDecoration(SpacingItemDecoration(DensityUtils.dp(1), DensityUtils.dp(1)))
        }
        updatePhotoList()
        // Mutable int boxes shared with the drag callback, so the start and end positions of a
        // drag survive between its calls.
        val dragEnd = Ref.IntRef()
        val dragStart = Ref.IntRef()
        val callback = StrategiesGridDragCallback(this, dragEnd, b, dragStart)
        itemTouchHelper = ItemTouchHelper(GridTouchCallback(requireContext(), true, callback))
        itemTouchHelper!!.attachToRecyclerView(b.recyclerView)
        b.swipeRefreshLayout.setOnRefreshListener {
            (viewModel as StrategiesGridBaseViewModel).refreshStrategies(accountId)
            // The refresh request goes out at once, and a GridRunnable is posted one second later.
            Handler().postDelayed(GridRunnable(b, 1), 1_000L)
        }
        b.editTextTest.addTextChangedListener(GridTextWatcher(this, 0))
        b.editTextTest.setOnTouchListener(touchListener)
        b.editTextNotice.addTextChangedListener(GridTextWatcher(this, 1))
        b.editTextNotice.setOnTouchListener(touchListener)
        b.editTextGoal.addTextChangedListener(GridTextWatcher(this, 2))
        b.editTextGoal.setOnTouchListener(touchListener)
        b.imageViewInfoGoal.setOnClickListener(GridClickListener(this, 1))
        b.imageViewInfoTest.setOnClickListener(GridClickListener(this, 2))
        b.imageViewInfoNotice.setOnClickListener(GridClickListener(this, 3))
        b.textViewGoal.setOnClickListener(GridTooltipClickListener(this, b, 0))
        b.textViewTest.setOnClickListener(GridTooltipClickListener(this, b, 1))
        b.textViewNotice.setOnClickListener(GridTooltipClickListener(this, b, 2))
        b.textViewClearNotes.setOnClickListener(GridClickListener(this, 4))
        b.textViewSaveNotes.setOnClickListener(GridTooltipClickListener(this, b, 3))
        b.textViewClear.setOnClickListener(GridClickListener(this, 5))
        b.textViewAdd.setOnClickListener(GridClickListener(this, 0))
        // Templates opens the strategy templates of this grid's type (not for a view-only member).
        b.textViewTemplates.debouncedClicks(lifecycle) {
            // Templates are blocked for users who fail the subscription check.
            if (!mainViewModel.uiState.let { it ->
                    it.subscribed
                }) {
                requireContext().showInvalidRoleToast()
                return@debouncedClicks
            }
            StrategyTemplatesDialog(containerType, platform).show(parentFragmentManager, "")
        }
        updateActionButtons()
        // A null account is ignored; a new id reloads that account's notes and re-filters the
        // grid.
        observeInFragment(mainViewModel.accountsAlias) { it ->
            accountId = it ?: return@observeInFragment
            (viewModel as StrategiesGridBaseViewModel).getNotes(accountId)
            updateGridPhotos()
        }
        observeInFragment(mainViewModel.selectedBrandAlias) { it ->
            b.textViewAdd.setText(
                if (it.platform == "FB" || it.platform == "YOUTUBE") R.string.grid_add_all_to_feed
                else R.string.grid_add_all_to_grid
            )
        }
        // fetchError drives selection mode, so setting it to false, as deleteSelectedStrategies
        // does, ends selection and refreshes the buttons.
        observeInFragment(mainViewModel.fetchError) { it ->
            isSelectionMode = it
            updateActionButtons()
        }
        observeInFragment(mainViewModel.errorMessage) { errorMessage ->
            ToastUtils.showToast(requireContext(), errorMessage)
            // Any error message also stops the pull-to-refresh spinner.
            b.swipeRefreshLayout.isRefreshing = false
        }
    }

    fun deleteSelectedStrategies() {
        // Deleting works only in selection mode.
        if (!isSelectionMode) return
        val selectedPhotos = adapter.selectedPhotos
        // The selection is copied first because it is cleared below; an empty selection sends no
        // delete request.
        val ids = ArrayList<Photo>().apply { addAll(selectedPhotos) }
        if (ids.isNotEmpty()) {
            (viewModel as StrategiesGridBaseViewModel).deleteStrategies(accountId, ids)
        }
        mainViewModel.fetchError.value = false
        selectedPhotos.clear()
    }

    fun showTooltip(view: View, tip: String) {
        // A touch inside or outside closes it, and the touch goes no further.
        val closePolicy = ClosePolicy.Builder().consume(true).inside(true).outside(true).build()
        // The tooltip may use 60% of the screen width, so a 1080 px wide screen allows 648 px.
        val maxWidth = (resources.displayMetrics.widthPixels * 0.6).toInt()
        Tooltip.Builder(requireContext()).apply {
            anchor(view, 0, 0, false)
            text(tip)
            maxWidth(maxWidth)
            closePolicy(closePolicy)
            styleId(R.style.strategiesToolTipStyle)
            arrow(true)
            // The tooltip stays up for 5 s and fades over 300 ms.
            showDuration(5_000L)
            fadeDuration(300L)
        }.create().show(view, Tooltip.Gravity.TOP, false)
    }

    fun updatePhotoList() {
        val m_ = adapter
        val m = photos
        val n = instaPhotos
        // The adapter's list is rebuilt from the saved photos followed by instaPhotos, so they
        // appear in that order.
        val list = ArrayList<Photo>().also {
            it.addAll(m)
            it.addAll(n)
        }
        val d1 = m_.photos
        d1.clear()
        d1.addAll(list)
        val photo = n.lastOrNull()
        // The minimum cell count is 7 for posts on FB or LINKEDIN_PAGES and 6 in every other case.
        val i1 = when (m_.containerType) {
            ContainerType.POST -> {
                val c1 = m_.platform
                if (c1 == "FB" || c1 == "LINKEDIN_PAGES") 7 else 6
            }
            ContainerType.STORY, ContainerType.REEL -> 6
        }
        // The empty check runs before padding, because after padding the list is never empty.
        m_.onFooterClick?.invoke(d1.isEmpty())
        // Pad with placeholder cells up to the minimum count and a full row of three
        while (d1.size < i1 || d1.size % 3 != 0) {
            for (i3 in 0..2) {
                if (d1.size % 3 == i3) d1.add(
                    Photo(-123, null, "", "", "", false, false, false, false, null, Int.MAX_VALUE)
                )
            }
        }
        m_.notifyDataSetChanged()
        updateActionButtons()
    }

    fun updateActionButtons() {
        val n5_ = binding
        // Without the subscription, add and clear are dimmed and disabled, and the drag and
        // selection state below is left untouched.
        if (!mainViewModel.uiState.let { it.subscribed }) {
            n5_.textViewClear.alpha = 0.5f
            n5_.textViewClear.isClickable = false
            val l = n5_.textViewAdd
            l.alpha = 0.5f
            l.isClickable = false
            return
        }
        // In selection mode the helper is detached, passing null, so items cannot be dragged while
        // being picked; otherwise it is attached again.
        val view: RecyclerView? = if (!isSelectionMode) n5_.recyclerView else null
        val j1 = itemTouchHelper
        if (j1 != null) j1.attachToRecyclerView(view)
        val m_ = adapter
        m_.selectionMode = isSelectionMode
        val e1 = m_.selectedPhotos
        // Every refresh drops the current selection and reports a count of 0 through
        // onItemLongClick, which sets mainViewModel.storyContainers.
        e1.clear()
        m_.onItemLongClick?.invoke(e1.size)
        m_.notifyDataSetChanged()
        if (isSelectionMode) {
            n5_.textViewTemplates.hide()
            val m = n5_.textViewClear
            m.alpha = 0.0f
            m.isClickable = false
            val l = n5_.textViewAdd
            l.alpha = 0.0f
            l.isClickable = false
        } else if (!isSelectionMode && photos.isEmpty()) {
            n5_.textViewTemplates.show()
            val m = n5_.textViewClear
            m.alpha = 0.5f
            m.isClickable = false
            val l = n5_.textViewAdd
            l.alpha = 0.5f
            l.isClickable = false
        } else {
            n5_.textViewTemplates.show()
            val m = n5_.textViewClear
            m.alpha = 1.0f
            m.isClickable = true
            val l = n5_.textViewAdd
            l.alpha = 1.0f
            l.isClickable = true
        }
    }

    fun updateGridPhotos() {
        val g1 = mediaContainers
        val list = ArrayList<MediaContainer>().also {
            for (element in g1) {
                // Removed containers and other accounts' strategies are dropped, then the rest are
                // sorted by strategy sort; a null sort sorts first.
                if (element.isRemoved != true && element.strategy?.accountId == accountId) it.add(
                    element
                )
            }
            if (it.size > 1) it.sortWith(compareBy { it.strategy?.sort })
        }
        // A rebuild is needed if the count differs, or if any shown container's id is missing from
        // the new list or its strategy compares unequal.
        var i1 = containers.size != list.size
        if (!i1) {
            for (container in containers) {
                if (!i1) {
                    i1 = list.find { it.id == container.id }?.let { it.strategy != container.strategy }
                        ?: true
                }
            }
        }
        // Nothing changed, so the adapter is left alone and no redraw happens.
        if (!i1) return
        containers.clear()
        containers.addAll(list)
        if (containers.size > 1) containers.sortWith(compareBy { it.strategy?.sort })
        // photos holds only real strategies; the placeholder cells are added later, in
        // updatePhotoList.
        photos = ToPhotoMapper.mediaContainersToPhotoMapper(containers).toMutableList()
        updatePhotoList()
    }

    // Keeps a focused note field scrolling itself instead of the parent
    private fun handleTouch(view: View, event: MotionEvent): Boolean {
        if (view.hasFocus()) {
            // While a field has focus, the parent may not steal its drag; a scroll event gives
            // interception back to the parent and is consumed here.
            view.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_SCROLL -> {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                    return true
                }
            }
        }
        return false
    }

    fun updateNotesButtons() {
        val n5_ = binding

        // Without the subscription, the notes are read-only: both buttons and all three fields are
        // disabled.
        if (!mainViewModel.uiState.let { it.subscribed }) {
            n5_.textViewSaveNotes.isEnabled = false
            n5_.textViewSaveNotes.alpha = 0.5f
            val n = n5_.textViewClearNotes
            n.isEnabled = false
            n.alpha = 0.5f

            n5_.editTextGoal.isEnabled = false
            n5_.editTextNotice.isEnabled = false
            n5_.editTextTest.isEnabled = false
            return
        }

        // Save is enabled only when at least one field differs from the stored notes, and a null
        // stored value counts as empty text.
        if (n5_.editTextGoal.text!!.toString() == notes.weeklyGoal.orEmpty() &&
            n5_.editTextNotice.text!!.toString() == notes.performsWell.orEmpty() &&
            n5_.editTextTest.text!!.toString() == notes.testingThisWeek.orEmpty()
        ) {
            n5_.textViewSaveNotes.isEnabled = false
            n5_.textViewSaveNotes.alpha = 0.5f
        } else {
            n5_.textViewSaveNotes.isEnabled = true
            n5_.textViewSaveNotes.alpha = 1f
        }
        // Clear is enabled when any field has text, whether or not it has been saved.
        if (n5_.editTextGoal.text!!.length > 0 ||
            n5_.editTextNotice.text!!.length > 0 ||
            n5_.editTextTest.text!!.length > 0
        ) {
            n5_.textViewClearNotes.isEnabled = true
            n5_.textViewClearNotes.alpha = 1f
        } else {
            n5_.textViewClearNotes.isEnabled = false
            n5_.textViewClearNotes.alpha = 0.5f
        }
    }
}
