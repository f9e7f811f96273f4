/*
 * Runs a product tag search screen whose state lives in a view model shared across the activity.
 * Search text changes are collected and passed to queryProducts, and the view model's flows then
 * drive which result groups, hint texts and progress bars are visible. They also decide whether
 * the add button is enabled. Every exit (Add, Cancel, the back arrow and system back) ends in
 * resetAndClose. That method cancels pending work, clears the search fields and hands the selected
 * tags to the preview before popping the back stack.
 */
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
import com.symero.planyourgramScheduler.screens.tagging.product.copy
import com.symero.planyourgramScheduler.utils.AppUtils
import app.diff.ProductSearchTagsAdapter
import app.diff.ProductTagCallback
import app.diff.ProductTagItemDecoration
import util.navigationBarHeight
import util.statusBarHeight
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import spans.setupClickableText
import app.search.EmptySearchState
import app.search.ErrorSearchState
import app.search.IdleSearchState
import app.search.LoadingMoreSearchState
import app.search.SearchResult
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem

/**
 * Implementing ProductTagCallback lets the adapter call back into this fragment, which is how
 * bindPagination is reached.
 */
class SearchProductTagsFragment : ScreenFragment(R.layout.fragment_tag_products_search),
    ProductTagCallback {

    /**
     * Scoped to the activity, so whatever resetAndClose leaves in the state survives this fragment
     * being popped. The lazy factory lambda reads viewModelFactory only on first access, so
     * injection must happen before viewModel is touched.
     */
    val viewModel: ProductTagsViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val binding by viewBindingFragment(FragmentTagProductsSearchBinding::bind)
    /**
     * Built once per fragment instance with this fragment as its callback, and attached again to
     * the RecyclerView each time the view is created.
     */
    private val tagsAdapter = ProductSearchTagsAdapter(this)

    /**
     * Starts as a no-op, so back presses do nothing until submitting first emits and replaces it.
     */
    private var onBackCallback: () -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            content.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            // Collection is tied to the view lifecycle scope, so queries stop when the view is
            // destroyed.
            getViewLifecycleScope().launch {
                etSearch.textChangesFlow(
                    500,
                    false
                ).collect {
                    viewModel.queryProducts(it)
                }
            }
            // Add and Cancel are shown only while the field is empty; typing "a" hides both, and
            // clearing the text brings them back.
            etSearch.doAfterTextChanged { text ->
                if (text.isNullOrEmpty()) {
                    textViewAdd.visibility = View.VISIBLE
                    tvCancel.visibility = View.VISIBLE
                } else {
                    textViewAdd.visibility = View.GONE
                    tvCancel.visibility = View.GONE
                }
            }
            ivClearSearch.launchClicks(getViewLifecycle()) {
                etSearch.setText("")
            }
            tvNoCatalog.setupClickableText(
                R.string.facebook_commerce_manager,
                R.color.red,
                {
                    val url = getString(R.string.facebook_commerce)
                    AppUtils.openUrl(requireContext(), url)
                },
                true,
                false
            )
            tvMissingFacebookPermissions.setupClickableText(
                R.string.confirm_facebook_settings,
                R.color.colorAccent,
                {
                    AppUtils.loginWithFacebookActivity(requireActivity())
                },
                true,
                false
            )
            textViewAdd.launchClicks(getViewLifecycle()) {
                // Tag positions are randomized before the reset; resetAndClose hands the selected
                // tags to the preview's list.
                viewModel.randomizeTagPositions()
                resetAndClose()
            }
            tvCancel.launchClicks(getViewLifecycle()) {
                resetAndClose()
            }
            imageViewBack.launchClicks(getViewLifecycle()) {
                onBackCallback()
            }
            with(rvSearchTags) {
                adapter = tagsAdapter
                addItemDecoration(ProductTagItemDecoration())
            }
        }
        // Fetches the initial tags; the collectors below render whatever states this produces.
        viewModel.fetchInitProductTags()
        with(viewModel) {
            collectFlowInFragment(submitting) {
                // The callback captures this emission's value. With true, back opens a
                // confirmation dialog; with false, it closes at once.
                binding.textViewAdd.isEnabled = it
                onBackCallback = {
                    if (it) {
                        RegularWarningBottomTwoOptionsDialog.newInstance(
                            title = getString(R.string.schedule_back_click_dialog_title),
                            description = getString(R.string.schedule_back_accounts_click_dialog_description),
                            button1TextRes = R.string.schedule_back_click_dialog_discard_changes,
                            button2TextRes = R.string.schedule_back_click_dialog_save,
                        ).apply {
                            // Does the same two steps as the Add button, while the red button's
                            // callback only closes.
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
            // Visibility by state: Idle shows the result group and the empty-results text;
            // SearchResult shows only the result group. LoadingMore shows the no-catalog and shop
            // texts, and Error shows the missing-permissions text. Any other state hides all five
            // views.
            collectFlowInFragment(uiEvents) { state ->
                val isIdle = state is IdleSearchState
                binding.groupSearchResult.visibility =
                    if (isIdle || state is SearchResult) View.VISIBLE else View.GONE
                binding.tvEmptyProductsResults.visibility = if (isIdle) View.VISIBLE else View.GONE
                val isLoadingMore = state is LoadingMoreSearchState
                binding.tvNoCatalog.visibility = if (isLoadingMore) View.VISIBLE else View.GONE
                binding.tvShopOnInstagramEnabled.visibility = if (isLoadingMore) View.VISIBLE else View.GONE
                binding.tvMissingFacebookPermissions.visibility =
                    if (state is ErrorSearchState) View.VISIBLE else View.GONE
                // Only SearchResult and EmptySearchState change the list; other states leave the
                // last submitted items on screen.
                when (state) {
                    is SearchResult -> tagsAdapter.submitList(state.data as List<DelegateItem>)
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
        // Registered with viewLifecycleOwner so it is removed when the view is destroyed. It calls
        // onBackCallback at press time, so it always uses the latest callback set by submitting.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackCallback()
                }
            }
        )
        // Pads the content by the status bar and navigation bar heights.
        binding.content.updatePadding(
            top = resources.statusBarHeight(),
            bottom = resources.navigationBarHeight()
        )
    }

    /**
     * Shared exit path for Add, Cancel, the back arrow, system back and both dialog buttons.
     */
    private fun resetAndClose() {
        // The three jobs are cancelled first so none of them can write results or loading flags
        // after the reset below.
        viewModel.queryJob?.cancel()
        viewModel.newAssetJob?.cancel()
        viewModel.initJob?.cancel()
        // Forced to false because the cancelled jobs may have stopped before clearing their own
        // flags.
        viewModel.loading.update { false }
        viewModel.loadingNextPage.update { false }
        // Pushes the empty state so the adapter list is cleared; tryEmit does not suspend.
        viewModel.uiEvents.tryEmit(EmptySearchState.INSTANCE)
        // Search fields, selection and merged results are cleared. The selected tags are kept;
        // the preview shows them.
        viewModel.state = viewModel.state.copy(
            query = null,
            searchSelectedProductTags = mutableListOf(),
            cashedSearchProducts = mutableSetOf(),
            openedSearchProductCategories = emptyList()
        )
        // The preview's list becomes the selected tags.
        viewModel.selectedItems.update { viewModel.state.selectedProductTags.toList() }
        // Runs after the list is updated, so the dirty flag reflects the selected tags.
        viewModel.updateDirtyState()
        // Pops the activity's back stack, removing this screen after the shared state is in its
        // final form.
        activity?.supportFragmentManager?.popBackStack()
    }

    /** The loading row at the end of the results is shown: the next page is asked for. */
    override fun bindPagination() = viewModel.fetchNewProductsPage()

    companion object
}
