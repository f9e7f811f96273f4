package com.symero.planyourgramScheduler.screens.tagging.product.search

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.updatePadding
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import base.ScreenFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.collectFlowInFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.getViewLifecycle
import com.symero.planyourgramScheduler.core.ktx.lifecycle.getViewLifecycleScope
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.core.ktx.widget.textChangesFlow
import com.symero.planyourgramScheduler.databinding.FragmentTagProductsSearchBinding
import com.symero.planyourgramScheduler.screens.dialogs.RegularWarningBottomTwoOptionsDialog
import com.symero.planyourgramScheduler.screens.tagging.product.ProductTagsViewModel
import com.symero.planyourgramScheduler.utils.AppUtils
import app.diff.ProductSearchTagsAdapter
import app.diff.ProductTagCallback
import app.diff.ProductTagItemDecoration
import insets.navBarHeight
import insets.statusBarHeight
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import links.makeLinkClickable
import app.search.EmptySearchState
import app.search.ErrorSearchState
import app.search.IdleSearchState
import app.search.LoadingMoreSearchState
import app.search.SearchResult

class SearchProductTagsFragment : ScreenFragment(R.layout.fragment_tag_products_search),
    ProductTagCallback {

    /**
     * Scoped to the activity, so search state outlives this screen; resetAndClose clears it before
     * popping.
     */
    private val viewModel: ProductTagsViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val binding by viewBindingFragment(FragmentTagProductsSearchBinding::bind)
    private val tagsAdapter = ProductSearchTagsAdapter(this)

    /**
     * No-op until the first submitting value arrives, so back does nothing before then.
     */
    private var onBackCallback: () -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            content.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            // Searches after typing pauses for 500 ms, so each keystroke does not start its own
            // catalog request.
            getViewLifecycleScope().launch {
                etSearch.textChangesFlow(
                    throttleDuration = 500,
                    false
                ).collect {
                    viewModel.getAllProductsFromCatalog(it)
                }
            }
            // Add and Cancel are shown only while the query is empty, so they cannot be used
            // mid-search.
            etSearch.doAfterTextChanged { text ->
                if (text.isNullOrEmpty()) {
                    textViewAdd.visibility = View.VISIBLE
                    tvCancel.visibility = View.VISIBLE
                } else {
                    textViewAdd.visibility = View.GONE
                    tvCancel.visibility = View.GONE
                }
            }
            ivClearSearch.launchClicks(lifecycle = getViewLifecycle()) {
                etSearch.setText("")
            }
            makeLinkClickable(
                R.string.facebook_commerce_manager,
                R.color.red,
                tvNoCatalog,
                {
                    val url = getString(R.string.facebook_commerce)
                    AppUtils.openBrowser(requireContext(), url)
                },
                true,
                false
            )
            makeLinkClickable(
                R.string.confirm_facebook_settings,
                R.color.colorAccent,
                tvMissingFacebookPermissions,
                {
                    AppUtils.loginWithFacebookActivity(requireActivity())
                },
                true,
                false
            )
            textViewAdd.launchClicks(lifecycle = getViewLifecycle()) {
                // Tag positions are randomized before the reset; resetAndClose copies tagToCreate
                // into initialList.
                viewModel.randomizeTagPositions()
                resetAndClose()
            }
            tvCancel.launchClicks(lifecycle = getViewLifecycle()) {
                resetAndClose()
            }
            imageViewBack.launchClicks(lifecycle = getViewLifecycle()) {
                onBackCallback()
            }
            with(rvSearchTags) {
                adapter = tagsAdapter
                addItemDecoration(ProductTagItemDecoration())
            }
        }
        viewModel.fetchInitProductTags()
        with(viewModel) {
            // The submit gate also decides what back does. The callback is rebuilt on each
            // emission, so it uses the latest submitting value.
            collectFlowInFragment(submitting) {
                binding.textViewAdd.isEnabled = it
                onBackCallback = {
                    if (it) {
                        RegularWarningBottomTwoOptionsDialog.newInstance(
                            title = getString(R.string.schedule_back_click_dialog_title),
                            description = getString(R.string.schedule_back_accounts_click_dialog_description),
                            firstButtonTitle = R.string.schedule_back_click_dialog_discard_changes,
                            secondButtonTitle = R.string.schedule_back_click_dialog_save,
                        ).apply {
                            onGrayButtonCallback = {
                                viewModel.randomizeTagPositions()
                                resetAndClose()
                            }
                            onRedButtonCallback = {
                                resetAndClose()
                            }
                        }.show(childFragmentManager, "")
                    } else {
                        resetAndClose()
                    }
                }
            }
            // Each view's visibility is set from the state on every emission, so none keeps a
            // value from an earlier state.
            collectFlowInFragment(state) { state ->
                val isIdle = state is IdleSearchState
                binding.groupSearchResult.visibility =
                    if (isIdle || state is SearchResult) View.VISIBLE else View.GONE
                binding.tvEmptyProductsResults.visibility = if (isIdle) View.VISIBLE else View.GONE
                val isLoadingMore = state is LoadingMoreSearchState
                binding.tvNoCatalog.visibility = if (isLoadingMore) View.VISIBLE else View.GONE
                binding.tvShopOnInstagramEnabled.visibility = if (isLoadingMore) View.VISIBLE else View.GONE
                binding.tvMissingFacebookPermissions.visibility =
                    if (state is ErrorSearchState) View.VISIBLE else View.GONE
                // EmptySearchState clears the list. Idle, loading and error states keep the
                // current list.
                when (state) {
                    is SearchResult -> tagsAdapter.submitList(state.offers)
                    is EmptySearchState -> tagsAdapter.submitList(null)
                    else -> {}
                }
            }
            collectFlowInFragment(loading) {
                binding.progress.root.visibility = if (it) View.VISIBLE else View.GONE
            }
            collectFlowInFragment(loadingNextPage) {
                binding.progressBarSearch.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed. It always consumes back and routes it through onBackCallback.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackCallback()
                }
            }
        )
        // Pads content by the status and navigation bar heights so it is not drawn under the
        // system bars.
        binding.content.updatePadding(
            top = resources.statusBarHeight,
            bottom = resources.navBarHeight
        )
    }

    /**
     * Clears shared search state before leaving, since the activity-scoped view model would
     * otherwise keep it for the next visit.
     */
    private fun resetAndClose() {
        // Jobs are cancelled before state is reset so a running job is less likely to write
        // results after the reset.
        viewModel.searchJob?.cancel()
        viewModel.nextPageJob?.cancel()
        viewModel.fetchJob?.cancel()
        viewModel.loading.update { false }
        viewModel.loadingNextPage.update { false }
        viewModel.state.value = EmptySearchState
        // Search fields, selection and merged results are cleared. tagToCreate is kept and becomes
        // the new baseline.
        viewModel.productState = viewModel.productState.copy(
            query = null,
            category = null,
            categories = null,
            selectedTags = mutableSetOf(),
            mergedSearchStates = mutableListOf(),
            mergedCategories = emptyList()
        )
        // The baseline becomes the current tags, so a later comparison starts with no changes.
        viewModel.initialList.update { viewModel.productState.tagToCreate.toList() }
        // Must run after initialList is updated so the dirty flag reflects the new baseline.
        viewModel.updateDirtyState()
        // Popped last, after all state is reset.
        activity?.supportFragmentManager?.popBackStack()
    }

    companion object
}
