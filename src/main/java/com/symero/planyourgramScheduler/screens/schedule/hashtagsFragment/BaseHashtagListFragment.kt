/*
 * Shows hashtag sets from the view model in a reorderable list, with text search, keyword
 * suggestions and actions that copy, save, delete or insert a set into a post caption or first
 * comment. onViewCreated wires everything in one pass: observers on the view model's flows, the
 * set list with its drag helper, the search input, the click listeners, and then three view model
 * subscriptions. Subclasses supply the sets adapter, the view model and initRecycler. Caption,
 * comment, save and delete actions run only through runIfSubscribed, which checks state.isEditor.
 * Per-set tag selections are kept in selectedTags and summed into the copy-selection bar.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.android.snackbar.showSnackbar
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.viewLifecycleScope
import com.symero.planyourgramScheduler.core.ktx.widget.textChangesFlow
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSetModel
import app.databinding.FragmentHashtagBinding
import com.symero.planyourgramScheduler.screens.ScreenState
import com.symero.planyourgramScheduler.screens.dialogs.RegularWarningBottomTwoOptionsDialog
import com.symero.planyourgramScheduler.screens.main.MainScreenCallbacks
import com.symero.planyourgramScheduler.screens.main.hashtags.HashtagCreateEditActivity
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.AppUtils
import com.symero.planyourgramScheduler.utils.FlowUtils
import com.symero.planyourgramScheduler.utils.MediaUtils
import com.symero.planyourgramScheduler.utils.DensityUtils
import com.symero.planyourgramScheduler.utils.ToastUtils
import androidx.lifecycle.viewModelScope
import decorations.SpacingItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseHashtagListFragment : ScreenState() {

    /**
     * Maps a set key to the tag names chosen in it. updateSelection removes a key instead of
     * storing an empty list, so an empty map means nothing is selected.
     */
    protected val selectedTags = mutableMapOf<String, List<String>>()

    protected val binding by viewBindingFragment(FragmentHashtagBinding::bind)

    protected abstract val setsAdapter: HashtagSetsAdapter
    protected lateinit var suggestionAdapter: SuggestionsAdapter
    protected abstract val viewModel: HashtagsFragmentViewModel


    protected lateinit var itemTouchHelper: ItemTouchHelper
    /**
     * itemTouchHelper is only assigned in onViewCreated, so calling startDrag before the view
     * exists throws UninitializedPropertyAccessException.
     */
    private val touchCallback = ReorderTouchCallback(this)

    /**
     * Marked final so the inflated layout always matches what binding binds through
     * FragmentHashtagBinding::bind.
     */
    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_hashtag, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every emission replaces the adapter items with the full list, which also discards any
        // search filter in effect. The empty layout is shown only for an empty list.
        observeInFragment(viewModel.suggestedSets) { suggestedSet ->
            val frame = binding.layoutEmpty.root
            frame.visibility = if (suggestedSet.isEmpty()) View.VISIBLE else View.GONE
            setsAdapter.items = suggestedSet
            setsAdapter.notifyDataSetChanged()
        }

        // A true value calls onDismiss and a false value calls onRefresh. If the activity does not
        // implement MainScreenCallbacks, the value is ignored.
        observeInFragment(viewModel.setsWithTags) { isCompleted ->
            (requireActivity() as? MainScreenCallbacks)?.let {
                if (isCompleted) it.onDismiss() else it.onRefresh()
            }
        }

        // Any emission, whatever its value, shows the saved-set snackbar.
        observeInFragment(viewModel.loadingFlag) {
            showSnackbar(R.string.suggested_set_saved_message, binding.root)
        }

        with(binding) {
            rvSets.adapter = setsAdapter
            rvSets.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false).apply {
                recycleChildrenOnDetach = true
            }
            rvSets.addItemDecoration(
                SpacingItemDecoration(DensityUtils.dp(0), DensityUtils.dp(6))
            )
            itemTouchHelper = ItemTouchHelper(touchCallback)
            itemTouchHelper.attachToRecyclerView(rvSets)
            rvSets.setItemViewCacheSize(1000)
        }


        // The flow is collected in the view lifecycle scope, so filtering ends with the view.
        // Every emitted text goes to filterSets.
        viewLifecycleScope.launch {
            binding.inputSearch
                .textChangesFlow(2000L, withInitialValue = true)
                .collect { filterSets(it) }
        }
        binding.inputSearch.addTextChangedListener(HashtagSearchTextWatcher(this))

        // Picking a suggestion leaves search mode, filters by that keyword and tracks it. The cast
        // throws if the adapter passes anything other than a String.
        suggestionAdapter = SuggestionsAdapter { keyword ->
            setSearchMode(false)
            filterSets(keyword as String)
            MixpanelHelper.track(requireActivity(), "User Searched in Hashtag Set") {
                put("keyword", keyword)
            }
        }
        binding.rvSearchSuggestions.adapter = suggestionAdapter
        binding.rvSearchSuggestions.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        initRecycler()

        // The integer tells the shared listener which action this view triggers.
        binding.textCopy.setOnClickListener(HashtagActionClickListener(this, 0))
        binding.ivClearSearch.setOnClickListener(HashtagActionClickListener(this, 2))
        binding.ivSearchExit.setOnClickListener(HashtagActionClickListener(this, 1))

        initEmptyView()

        // These run in viewModelScope rather than the view's scope, so they outlive the view. Each
        // recreation of the view launches another three.
        viewModel.viewModelScope.launch { viewModel.subscribeLocalTags() }
        viewModel.viewModelScope.launch { viewModel.subscribeActiveAccountData() }
        viewModel.viewModelScope.launch { viewModel.subscribeFeatureLimitationValues() }
    }

    fun runIfSubscribed(action: () -> Unit) {
        if (viewModel.state.isEditor) {
            action.invoke()
        } else {
            MediaUtils.showInvalidRoleToast(requireContext())
        }
    }

    /**
     * Always reports not ready.
     */
    override fun isReady() = false
    abstract fun initRecycler()
    /**
     * Keeps a set when its name or any tag name contains the keyword, ignoring case. A null
     * keyword keeps all sets. For example, "Travel" matches a set named "summer" that has the tag
     * "travelgram". If suggestedSets holds no value yet, the adapter is left untouched.
     */
    fun filterSets(keyword: String?) {
        val sets = viewModel.suggestedSets.value?.filter {
            keyword == null || it.name.lowercase().contains(keyword.lowercase()) || it.tags.any { tag -> tag.name.lowercase().contains(keyword.lowercase()) }
        }
        if (sets != null) {
            setsAdapter.items = sets
            setsAdapter.notifyDataSetChanged()
        }
    }

    open fun initEmptyView() {
        binding.layoutEmpty.textViewCreateSet.setOnClickListener {
            runIfSubscribed {
                requireActivity().startActivity(Intent(requireContext(), HashtagCreateEditActivity::class.java))
            }
        }
    }

    /**
     * The same gate as runIfSubscribed: anyone but an editor gets the invalid-role toast and
     * cannot drag.
     */
    fun startDrag(holder: RecyclerView.ViewHolder) {
        if (!viewModel.state.isEditor) {
            MediaUtils.showInvalidRoleToast(requireContext())
            return
        }
        // The network check runs only after the role check has passed.
        if (!FlowUtils.isNetworkAvailable(requireContext())) {
            FlowUtils.showNoNetworkMessage(requireContext())
            return
        }
        itemTouchHelper.startDrag(holder)
    }

    fun setSearchMode(isSearch: Boolean) {
        binding.rvSearchSuggestions.visibility = if (isSearch) View.VISIBLE else View.GONE
        binding.rvSets.visibility = if (isSearch) View.GONE else View.VISIBLE
    }

    /**
     * If the comment is collapsed, this call only expands it and appends nothing; a second call
     * adds the tags. Usage is tracked in both cases.
     */
    fun addSetToComment(set: HashtagSetModel) {
        runIfSubscribed {
            (requireActivity() as? HashtagSearchCallback)?.let { callback ->
                val viewModel = callback.getPageViewModel()
                val commentCollapsed = !callback.isCommentExpanded()
                if (commentCollapsed) {
                    callback.expandComment()
                } else {
                    val commentText = viewModel.state.updatedContainer?.comment
                    // A tag is skipped when its name appears anywhere in the comment as a
                    // substring. For example, "travel" is skipped if the comment contains
                    // "travelgram". A null comment starts the result with a newline.
                    val resultComment = buildString {
                        append(commentText ?: "\n")
                        set.tags.forEach {
                            if (commentText?.contains(it.name) != true) {
                                append("#${it.name} ")
                            }
                        }
                    }
                    // The built comment string goes to setTitle. The container is then posted so
                    // observers of containerLive see the change.
                    viewModel.setTitle(resultComment)
                    viewModel.containerLive.postValue(viewModel.state.updatedContainer)
                }
                if (!commentCollapsed) {
                    ToastUtils.show(R.string.fragment_schedule_added_to_first_comment, requireContext())
                }
            }
            trackSetUsed(set)
        }
    }

    fun saveSet(set: HashtagSetModel) {
        runIfSubscribed {
            with(viewModel.state) {
                val limit = hashtagsCollectionsLimit
                // A null limit means no cap. With a limit of 5 and createdOwnCount of 5, the limit
                // dialog is shown and nothing is created.
                if (limit != null && createdOwnCount >= limit) {
                    MediaUtils.showHashtagLimitDialog(
                        requireContext(),
                        childFragmentManager,
                        subscriptionType,
                        viewModel.state.hashtagsCollectionsLimit
                    )
                } else {
                    // Creation runs on the IO dispatcher, and tracking fires at once without
                    // waiting for it to finish.
                    viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.createHashSet(set) }
                    MixpanelHelper.track(requireContext(), "Saved Curated Hashtag") {
                        put("Hashtag Set ID", set.localId)
                        put("Hashtag Set Name", set.name)
                        put(
                            "Hashtag Set Tags",
                            set.tags.joinToString(" ") { "#${it.name}" }
                        )
                    }
                }
            }
        }
    }

    fun deleteSet(set: HashtagSetModel) {
        runIfSubscribed {
            // Sets with a null localId are ignored without any message. The delete runs only when
            // the red button is pressed.
            val localId = set.localId?.toInt()
            if (localId != null) {
                val dialog = RegularWarningBottomTwoOptionsDialog.newInstance(
                    getString(R.string.dialog_delete_hashtag_set_title),
                    getString(R.string.dialog_delete_are_you_sure),
                    R.string.delete,
                    R.string.cancel
                )
                dialog.onRedButtonCallback = {
                    viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.deleteSet(localId) }
                }
                dialog.show(parentFragmentManager, "")
            }
        }
    }

    /**
     * Emptying a set's selection drops its key, so the copy bar hides once no set has selected
     * tags.
     */
    fun updateSelection(setKey: String, newSelectedTags: List<String>) {
        if (newSelectedTags.isNotEmpty()) {
            selectedTags[setKey] = newSelectedTags
        } else {
            selectedTags.remove(setKey)
        }
        updateCopySelectionView()
    }

    /**
     * Unlike the other set actions, copying is not gated by role. Tags "sun" and "sea" become
     * "#sun #sea".
     */
    open fun copySet(set: HashtagSetModel) {
        val joinedTags = set.tags.map { it.name }.map { "#$it" }.joinToString(" ")
        AppUtils.copyToClipboard(requireContext(), joinedTags)
        showSnackbar(R.string.hashtags_copied, binding.root)
    }

    fun addSetToCaption(set: HashtagSetModel) {
        runIfSubscribed {
            (requireActivity() as? HashtagActions)?.let {
                val viewModel = it.getPageViewModel()
                val caption = viewModel.state.updatedContainer?.caption
                val captionBuilder = StringBuilder(caption ?: "\n")
                // Separate plain caption text from the appended hashtag block
                if (AppUtils.extractHashtags(caption).isEmpty() && !caption.isNullOrEmpty()) {
                    captionBuilder.append("\n\n•\n•\n•\n")
                }
                set.tags.forEach {
                    // As with the comment, a tag whose name already appears as a substring of the
                    // caption is skipped.
                    if (caption?.contains(it.name) != true) {
                        captionBuilder.append("#${it.name} ")
                    }
                }
                viewModel.setCaption(captionBuilder.toString())
                viewModel.containerLive.postValue(viewModel.state.updatedContainer)
                ToastUtils.show(R.string.fragment_schedule_hashtags_added, requireContext())
            }
            // Tracking runs even when the activity does not implement HashtagActions and nothing
            // was added.
            trackSetUsed(set)
        }
    }

    private fun trackSetUsed(set: HashtagSetModel) {
        MixpanelHelper.track(requireActivity(), "Used Hashtag Set") {
            put("Hashtag Set ID", set.localId)
            put("Hashtag Set Name", set.name)
            put("Hashtag Set Tags", set.tags.joinToString(" ") { "#${it.name}" })
        }
    }

    /**
     * The count is the sum of all list sizes: {a: [x, y], b: [z]} shows "3". The label text and
     * colour are reset only when the selection is empty.
     */
    fun updateCopySelectionView() {
        binding.containerCopySelection.visibility = if (selectedTags.isNotEmpty()) View.VISIBLE else View.GONE
        if (selectedTags.isEmpty()) {
            binding.textCopy.setText(R.string.copy)
            binding.textCopy.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorEditableTextCaptionHint))
        }
        binding.textSelectedTagsCount.text = (selectedTags.mapValues {
            it.value.size
        }.values.sum().toString())
    }
}
