/*
 * Shows the user's media collections as a read-only list where containers can be picked across
 * collections, then hands the picked set on through the view model. Taps on rows and containers
 * change the view model's state: expanded ids, selected ids per section and overall, and the
 * collection list. The activity then asks the view model to recompute. The view model's live
 * values drive the list, counter, progress, errors, empty hints and the add button. Observers are
 * attached in onCreate before fetch is called, and the source config from the intent is copied
 * into state there.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.source

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInOwner
import app.databinding.ActivityEllaRioSourceBinding
import com.symero.planyourgramScheduler.screens.BaseActivity
import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadLimitationViewModel
import com.symero.planyourgramScheduler.screens.ellaRio._entity.CollectionType
import com.symero.planyourgramScheduler.screens.ellaRio.list.EmptyStateType
import com.symero.planyourgramScheduler.screens.ellaRio.list.EllaRioActivity
import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.collections.AdapterType
import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.collections.CollectionActionListener
import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.collections.CollectionItemDelegate
import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.collections.CollectionItemDiffCallback
import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.collections.TopOffsetItemDecoration
import com.symero.planyourgramScheduler.utils.MediaUtils
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateRegistry
import com.symero.planyourgramScheduler.utils.rv.delegate.RecyclerDelegationAdapter
import createcollection.CreateCollectionCallback
import createcollection.CreateCollectionDelegate
import util.navigationBarHeight
import util.statusBarHeight
import javax.inject.Inject
import adapterutils.updateListWithDiff
import ellario.MediaCollection
import ellario.copy
import ui.collection.ContainerDeleteModel
import ui.collection.MediaBase
import ui.collection.copy
import mediaCollectionModels.MoveToMediaCollectionEvent

class MediaSourceActivity : BaseActivity(),
    CollectionActionListener, CreateCollectionCallback {

    /**
     * Both view models below read this factory lazily on first access, so it must be set before
     * either is first touched.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Binds the already inflated layout, so it is only usable after setContentView in onCreate;
     * every use in this class comes after that call.
     */
    private val binding by viewBinding(ActivityEllaRioSourceBinding::bind)
    val viewModel by viewModels<MediaSourceViewModel> { viewModelFactory }
    private val uploadLimitationViewModel by viewModels<UploadLimitationViewModel> { viewModelFactory }

    /**
     * Created without locking on first use by the list observer; only MediaCollection rows get a
     * diff callback here.
     */
    private val diffBuilder by lazy(LazyThreadSafetyMode.NONE) {
        DelegateRegistry()
            .apply { register(MediaCollection::class.java, CollectionItemDiffCallback.INSTANCE) }
    }

    /**
     * Two row delegates: collection rows in NON_EDITABLE mode reporting to this activity, and the
     * create-collection row whose click arrives in onCreateClick.
     */
    private val collectionsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        RecyclerDelegationAdapter { lifecycleScope }.apply {
            addDelegates(
                CollectionItemDelegate(
                    lifecycleScope,
                    AdapterType.NON_EDITABLE,
                    this@MediaSourceActivity
                ),
                CreateCollectionDelegate(this@MediaSourceActivity)
            )
        }
    }

    /**
     * Adds the id to the expanded set, then has the view model recompute selection state from it.
     */
    override fun onCollectionClicked(collectionId: String) {
        viewModel.state.expandedEllaRioIds.add(collectionId)
        viewModel.updateSelectionState()
    }

    /**
     * The reverse of onCollectionClicked: drops the id from the expanded set before recomputing.
     */
    override fun onCollectionSelected(collectionId: String) {
        viewModel.state.expandedEllaRioIds.remove(collectionId)
        viewModel.updateSelectionState()
    }

    // The rows here are not editable (AdapterType.NON_EDITABLE): they have no add tile, title
    // field or drag, so these callbacks of the library's list have nothing to do on this screen.
    override fun onCollectionExpanded(collectionId: String) {}

    override fun onCollectionContainersChanged(collectionId: String, containerIds: List<String>) {}

    override fun onTitleEdited(collectionId: String, newTitle: String) {}

    /**
     * Opens the collections screen on top of this one so the user can make a collection there.
     */
    override fun onCreateClick() {
        startActivity(Intent(this, EllaRioActivity::class.java))
    }

    /**
     * Only ContainerDeleteModel items take part in selection; any other item is ignored.
     */
    override fun onContainerClick(item: MediaBase) {
        if (item !is ContainerDeleteModel) return

        // Read once, before either toggle below, so the per-section list and the overall list are
        // toggled with the same prior flag.
        val isSelected = viewModel.state.selectedContainersIds.contains(item.id)
        val selectedIdsBySection = viewModel.state.selectedContainersIdsWithSectionId

        // A collection with no entry yet gets a fresh list, which is stored back under its
        // collectionId afterwards, so the first pick in a collection creates the entry.
        val selectedSectionIds =
            selectedIdsBySection[item.collectionId] ?: mutableListOf()

        viewModel.toggleContainerSelection(selectedSectionIds, isSelected, item)
        selectedIdsBySection[item.collectionId] = selectedSectionIds

        //Общий список selectedContainersIds
        viewModel.toggleContainerSelection(
            viewModel.state.selectedContainersIds,
            isSelected,
            item
        )

        //обновляем коллекции
        viewModel.updateState {
            // Rebuilds every collection, setting each ContainerDeleteModel's isSelected from the
            // overall selected set; other container types pass through unchanged.
            val updatedCollections = ellaRio.map { collection ->
                val updatedItems = collection.containers.map { mediaItem ->
                    if (mediaItem is ContainerDeleteModel) {
                        mediaItem.copy(
                            isSelected = selectedContainersIds.contains(mediaItem.id)
                        )
                    } else mediaItem
                }
                collection.copy(containers = updatedItems)
            }

            copy(
                ellaRio = updatedCollections
            )
        }
        viewModel.updateMediaList()
        // Publishes the overall count; the observer on infoMessage relabels the add button, so two
        // picks give a count of 2.
        viewModel.infoMessage.value = viewModel.state.selectedContainersIds.size
    }

    override fun onNetworkChanged(isOnline: Boolean) {
        // The offline banner is shown exactly while there is no network.
        binding.textViewOffline.isVisible = !isOnline
    }

    override fun onBackPressed() {
        // Back is swallowed while the progress overlay is visible.
        if (binding.progress.root.isVisible) return
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Content draws behind the system bars, which is why the padding block at the end of
        // onCreate adds their heights.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_media_collections_source)
        (intent.getParcelableExtra<Parcelable>("EXTRA_SOURCE_CONFIG") as? MediaSourceConfig)?.let { config ->
            viewModel.updateState { copy(sourceConfig = config) }
        }

        // Header count comes from the observed list; the rows are then diffed into the adapter.
        observeInOwner(viewModel.ellaRioLive) { collections ->
            binding.tvCollectionsCount.text =
                getString(R.string.your_collections_count, collections.size)

            // An extra MoveToMediaCollectionEvent row is appended only when isBusy is true, search
            // is off and no collection in state has type BASE. The BASE check reads state, not the
            // observed list.
            val shouldAddButton =
                viewModel.isBusy &&
                        !viewModel.state.isSearchMode &&
                        viewModel.state.ellaRio.none { it.type == CollectionType.BASE }

            val updatedItems = if (shouldAddButton) {
                collections + MoveToMediaCollectionEvent
            } else {
                collections
            }

            updateListWithDiff(collectionsAdapter, updatedItems, diffBuilder, null)
        }

        observeInOwner(viewModel.loading) { isLoading ->
            binding.progress.root.isVisible = isLoading!!
        }

        observeInOwner(viewModel.errorMessage) { message ->
            Toast.makeText(this, message!!, Toast.LENGTH_SHORT).show()
        }

        // FETCH shows one hint and SEARCH the other; any other value hides both.
        observeInOwner(viewModel.emptyState) { emptyState ->
            binding.tvEmptyState.isVisible = emptyState == EmptyStateType.FETCH
            binding.tvEmptyStateSearch.isVisible = emptyState == EmptyStateType.SEARCH
        }

        observeInOwner(viewModel.infoMessage) { count ->
            onChangeSelectedCount(count)
        }

        observeInOwner(viewModel.uploadFinished) { finish() }

        // Returns RESULT_OK with the video warning flag set, then closes the screen.
        observeInOwner(viewModel.videoWarning) {
            setResult(RESULT_OK, Intent().putExtra("EXTRA_HAS_VIDEO_IN_CAROUSEL_WARNING", true))
            finish()
        }

        // Shows the upload limit dialog with the monthly video limit; the trailing lambda finishes
        // the activity when the dialog calls it.
        observeInOwner(viewModel.navigationEvent) { event ->
            val uploadCount = uploadLimitationViewModel.videosPerMonthLimit()
            MediaUtils.showVideoUploadLimitDialog(
                this,
                uploadCount,
                event!!,
                supportFragmentManager
            ) { finish() }
        }

        binding.rvEllaRio.adapter = collectionsAdapter
        binding.rvEllaRio.addItemDecoration(TopOffsetItemDecoration())

        binding.ivBack.setOnClickListener(MediaSourceClickListener(this, 0))

        // Checking shows and focuses the search field. Unchecking clears the text, hides the field
        // while keeping its space, and resets the query to empty.
        binding.toggleSearch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.etSearch.isVisible = true
                binding.etSearch.requestFocus()
                binding.ivCloseSearch.isVisible = true
            } else {
                binding.etSearch.text?.clear()
                binding.etSearch.clearFocus()
                binding.etSearch.isInvisible = true
                binding.ivCloseSearch.isVisible = false
                viewModel.updateSearchQuery("")
            }
        }

        binding.etSearch.doAfterTextChanged {
            viewModel.updateSearchQuery(it?.toString().orEmpty())
        }

        // Unchecking the toggle runs its off branch above, so closing search also clears the
        // query.
        binding.ivCloseSearch.setOnClickListener {
            binding.toggleSearch.isChecked = false
            binding.toggleSearch.requestFocus()
        }

        binding.tvAdd.setOnClickListener(MediaSourceClickListener(this, 1))

        // Called after all observers are attached so the first results are rendered.
        viewModel.fetch()

        binding.run {
            // Top padding equals the status bar height and bottom the navigation bar height, as
            // edge-to-edge drawing leaves them uncovered.
            content.setPadding(
                content.paddingLeft,
                resources.statusBarHeight(),
                content.paddingRight,
                resources.navigationBarHeight()
            )

            textViewOffline.setPadding(
                textViewOffline.paddingLeft,
                resources.statusBarHeight(),
                textViewOffline.paddingRight,
                textViewOffline.paddingBottom
            )
        }
    }

    /**
     * The limit is read again from the intent, not from state. With count 0 the button is hidden.
     * Count 1 with limit 1 shows the add string alone; count 2 with limit 5 shows "(2/5)" after
     * it; with no config and count 3 it shows "(3)".
     */
    private fun onChangeSelectedCount(count: Int) {
        val config = intent.getParcelableExtra<Parcelable>("EXTRA_SOURCE_CONFIG") as? MediaSourceConfig
        val limit = config?.limit

        val isVisible = count > 0
        binding.tvAdd.isVisible = isVisible
        val badge = when {
            count == 1 && limit == 1 -> getString(R.string.add)
            limit != null -> "${getString(R.string.add)} (${count}/$limit)"
            else -> "${getString(R.string.add)} ($count)"
        }
        binding.tvAdd.text = badge
    }

    /**
     * Refetches the same way onCreate does.
     */
    override fun retry() {
        viewModel.fetch()
    }

    companion object {
        /** The screen for a source config (where the picked media go, how many, which kinds). */
        fun createIntent(context: Context, config: MediaSourceConfig): Intent =
            Intent(context, MediaSourceActivity::class.java).putExtra("EXTRA_SOURCE_CONFIG", config)
    }
}
