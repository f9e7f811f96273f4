/*
 * Lets the user search accounts and attach the chosen one to a media tag. onCreate reads an
 * account id and an optional MediaTag from the arguments. Search text goes to
 * AccountsTagsSearchViewModel, whose paged results fill the list, while two state streams drive
 * the list, spinner and stub text. A click writes the account into the activity-scoped
 * AccountTagViewModel as an account or collaborator tag, depending on the MediaTag's type, and
 * then goes back.
 */
package com.symero.planyourgramScheduler.screens.tagging.accounts.search

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.ScreenFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.addRepeatingJob
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.viewLifecycle
import com.symero.planyourgramScheduler.core.ktx.lifecycle.viewLifecycleScope
import com.symero.planyourgramScheduler.core.ktx.paging.PagingExtensionsKt
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.core.ktx.widget.setupHideKeyboardOnTouch
import com.symero.planyourgramScheduler.core.ktx.widget.showKeyboard
import com.symero.planyourgramScheduler.core.ktx.widget.textChangesFlow
import com.symero.planyourgramScheduler.databinding.FragmentAccountsTagsSearchBinding
import com.symero.planyourgramScheduler.screens.LoadingState
import com.symero.planyourgramScheduler.screens.ToggleState
import com.symero.planyourgramScheduler.screens.UiState
import com.symero.planyourgramScheduler.screens.tagging.accounts.AccountTagViewModel
import com.symero.planyourgramScheduler.screens.tagging.accounts.copy
import com.symero.planyourgramScheduler.screens.tagging.shared.model.AccountTagItem
import com.symero.planyourgramScheduler.screens.tagging.shared.model.CollaboratorTagItem
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.FlowUtils
import util.navigationBarHeight
import util.statusBarHeight
import javax.inject.Inject
import kotlinx.coroutines.launch
import tags.MediaTag
import text.UsernameUtils

class AccountsTagsSearchFragment : ScreenFragment(R.layout.fragment_accounts_tags_search) {

    /**
     * Set in onCreate; its type picks which click branch runs. When it is null or another MediaTag
     * type, a click only saves the account locally and goes back.
     */
    private var mediaTag: MediaTag? = null
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: AccountsTagsSearchViewModel
    /**
     * Scoped to the activity, so tag changes made here are still there for the screen shown after
     * going back.
     */
    private val sharedViewModel: AccountTagViewModel by activityViewModels { viewModelFactory }
    /**
     * Stays 0 when the argument is missing, because getInt falls back to this field's current
     * value.
     */
    private var accountId = 0
    private var isReady = true

    private val binding by viewBindingFragment<FragmentAccountsTagsSearchBinding>()

    private val resultsAdapter = AccountsAdapter().apply {
        // Scroll position is restored only once the adapter has items, not on the empty list shown
        // before the first page arrives.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        // Adds the picked account to the shared tag state, then closes the screen.
        clickListener = { account ->

            if (account.isPreviouslyTagged == true){
                // Reached only when isPreviouslyTagged is exactly true; a null flag counts as
                // false.
                MixpanelHelper.setPushToken(requireContext(), "Recent Account Tag Selected")
            }

            viewModel.saveLocalAccountTag(account)

            when (mediaTag) {
                is AccountTagItem -> {
                    // The copy keeps the edited tag's x and y and takes the sanitized username as
                    // its title; the title is the key in the duplicate checks below.
                    val tag = (mediaTag as AccountTagItem).copy(
                        title = UsernameUtils.sanitize(account.username),
                        pictureUrl = account.pictureUrl
                    )
                    sharedViewModel.run {
                        // A collaborator with the same title takes precedence. For example, if
                        // collaborator "anna" exists and "anna" is picked here, that collaborator
                        // moves to this tag's position and no account tag is added.
                        if (state.collaboratorTags.any { it.title == tag.title }) {
                            updateCollaboratorTag(CollaboratorTagItem(tag.x, tag.y, tag.title, tag.pictureUrl))
                        } else {
                            if (state.accountTags.any { it.title == tag.title }) {
                                updateAccountTag(tag)
                            } else {
                                // A new title is prepended, so the newest tag comes first.
                                state = state.copy(accountTags = listOf(tag) + state.accountTags)
                            }
                        }
                        // Called in every branch so the combined tag list matches the updated
                        // account and collaborator lists.
                        updateCombinedTags()
                    }
                }
                is CollaboratorTagItem -> {
                    val tag = (mediaTag as CollaboratorTagItem).copy(
                        title = UsernameUtils.sanitize(account.username),
                        pictureUrl = account.pictureUrl
                    )
                    sharedViewModel.run {
                        if (state.collaboratorTags.any { it.title == tag.title }) {
                            updateCollaboratorTag(tag)
                        } else {
                            if (state.accountTags.any { it.title == tag.title }) {
                                // An account tag with the same title is dropped before the
                                // collaborator is prepended, so one username never sits in both
                                // lists. A null title is passed as an empty string.
                                removeTag(tag.title.orEmpty())
                            }
                            state =
                                state.copy(collaboratorTags = listOf(tag) + state.collaboratorTags)
                        }
                        updateCombinedTags()
                    }
                }
            }
            activity?.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accountId = requireArguments().getInt(ACC_ID, accountId)
        mediaTag = requireArguments().getParcelable<MediaTag>(MEDIA_TAG)
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view; detaching it lets the old
        // RecyclerView be released.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        binding.etSearch.showKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created here, before the adapter is attached, so viewModel exists by the time a click
        // can reach the listener.
        viewModel =
                            ViewModelProvider(this, viewModelFactory)[AccountsTagsSearchViewModel::class.java].apply {
                                this.shouldScrollToTop = accountId
                            }

        // The collaborator note shows only when the tag being edited is a collaborator.
        binding.tvNoteForCollaborator.isVisible = when (mediaTag) {
            is CollaboratorTagItem -> true
            else -> false
        }
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            // The !! throws if the divider drawable cannot be loaded.
            setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.shape_item_divider_gray_light)!!)
        })
        binding.recyclerView.adapter = resultsAdapter

        viewLifecycleScope.launch {
            // Null text is sent as an empty query. trySend does not suspend, so a query the
            // channel cannot accept is dropped.
            binding.etSearch.textChangesFlow(500L).collect { text ->
                viewModel.searchQueries.trySend(text ?: "")
            }
        }

        binding.imageViewBack.launchClicks(lifecycle = viewLifecycle, onClickListener = { activity?.onBackPressed() })

        // Both this paging stream and the view model's uiState feed setPagingUIState, so the
        // latest emission from either one sets the views.
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
            PagingExtensionsKt.toPagingUiStateFlow(resultsAdapter, viewLifecycleScope).collect { state ->
                setPagingUIState(state)
            }
        }

        observeInFragment(viewModel.events) { previouslyTagged ->
            binding.tvPreviouslyTaggedTitle.isVisible = previouslyTagged
        }

        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
            viewModel.uiState.collect(::setPagingUIState)
        }

        viewLifecycleScope.launch {
            // Runs in its own coroutine because submitData suspends while the page stream is
            // active.
            FlowUtils.collectPagingData(viewModel.searchResults) { resultsAdapter.submitData(it) }
        }

        mediaTag?.let {
            // An existing tag's name becomes the starting search text.
            binding.etSearch.setText(it.name)
        }

        getView()?.setupHideKeyboardOnTouch()

        // Keep the content clear of the system bars.
        binding.root.updatePadding(
            top = resources.statusBarHeight(),
            bottom = resources.navigationBarHeight()
        )
    }

    /**
     * Here "loading" is true when content can be shown. LoadingState(loading=true) gives false, so
     * the list is invisible but keeps its space. ToggleState(enabled=true) hides the list and
     * shows the spinner. ToggleState(enabled=false) shows the list. Any other state hides the
     * list. The stub text needs a loading, non-dismissible state and a non-empty query.
     */
    fun setPagingUIState(state: UiState) {
        val loading = when (state) {
            is LoadingState -> !state.loading
            is ToggleState -> !state.enabled
            else -> false
        }
        binding.recyclerView.isInvisible = !loading
        binding.progressBar.isVisible = state is ToggleState && state.enabled
        binding.textViewStub.isVisible = state.loading && !state.dismissible && !binding.etSearch.text.isNullOrEmpty()
    }

    companion object {
        /**
         * Argument keys that onCreate reads; callers must use these exact keys.
         */
        const val MEDIA_TAG = "media_tag"
        const val ACC_ID = "acc_id"
    }


}
