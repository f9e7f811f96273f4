/*
 * Shows a full-screen dialog of previously generated captions, lets the user pick one and hands it
 * back to the hosting activity as its result. onViewCreated wires the list, asks the
 * activity-scoped view model for the first page and observes its LiveData streams: one carries the
 * selected caption text, another the display items fed through the diff registry. Row selection
 * comes back through selectCaption, which rebuilds the items with the new selected flag, writes
 * them into the view model's viewData and pushes both the text and the display list so the
 * observers redraw. The adapter delegates get this fragment as their callback for selecting and
 * for loading further pages.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import dialogs.setupFullScreen
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.screens.BaseActivity
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history.adapter.CaptionHistoryAdapter
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history.adapter.CaptionHistoryCallback
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history.adapter.CaptionHistoryDiffCallback
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history.adapter.LoadMoreCallback
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history.adapter.ProgressBarDelegate
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history.adapter.SpacingItemDecoration
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateRegistry
import com.symero.planyourgramScheduler.utils.rv.delegate.RecyclerDelegationAdapter
import com.symero.planyourgramScheduler.databinding.FragmentCaptionHistoryBinding
import base.BaseFragment
import adapterutils.updateListWithDiff
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem
import util.navigationBarHeight
import util.statusBarHeight
import utils.showToast
import app.captions.CaptionHistoryItem
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class CaptionHistoryFragment :
    BaseFragment(), CaptionHistoryCallback,
    LoadMoreCallback {

    /**
     * Must be injected before viewModel is first read, because the activityViewModels factory
     * lambda reads it on that first access in onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built once per fragment instance and reused if the view is recreated. One delegate renders
     * the progress row and the other the caption rows, and both receive this fragment as their
     * callback.
     */
    private val newAdapter by lazy(LazyThreadSafetyMode.NONE) {
        RecyclerDelegationAdapter { lifecycleScope }.apply {
            addDelegates(
                ProgressBarDelegate(this@CaptionHistoryFragment),
                CaptionHistoryAdapter(this@CaptionHistoryFragment)
            )
        }
    }

    /** Maps list item types to the diff callbacks used when the adapter list is updated. */
    private val diffBuilder by lazy(LazyThreadSafetyMode.NONE) {
        DelegateRegistry().apply {
            register(CaptionHistoryItem::class.java, CaptionHistoryDiffCallback.instance)
        }
    }

    /**
     * Scoped to the activity, so loaded pages and the current selection outlive this dialog's view
     * and are shared with anything else in the same activity.
     */
    private val viewModel: CaptionHistoryViewModel by activityViewModels { viewModelFactory }

    val binding: FragmentCaptionHistoryBinding by viewBindingFragment(FragmentCaptionHistoryBinding::bind)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.FullScreenDialogWithSlideAnimation).apply {
            setupFullScreen()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_caption_history, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // If the context is not a BaseActivity, both intent lookups fall back to their
            // defaults: false here and POST below.
            val isFromGrid = (requireContext() as? BaseActivity)
                ?.intent
                ?.getBooleanExtra(KEY_FROM_GRID, false) ?: false

            val containerTypeStr = (requireContext() as? BaseActivity)
                ?.intent
                ?.getStringExtra("ARG_CONTAINER_TYPE")
                ?: ContainerType.POST.name
            // For example, from the grid with "STORY" the button reads the create-story text,
            // while outside the grid it reads add-to-caption whatever the type is. valueOf throws
            // if the extra is not a constant name.
            val addToCaptionText = if (isFromGrid) {
                val containerType = ContainerType.valueOf(containerTypeStr)
                when (containerType) {
                    ContainerType.POST -> R.string.ai_caption_create_post
                    ContainerType.STORY -> R.string.ai_caption_create_story
                    ContainerType.REEL -> R.string.ai_caption_create_reel
                }
            } else {
                R.string.ai_caption_add_to_caption
            }
            btnAddToCaption.setText(addToCaptionText)

            // Only closes the dialog and sets no activity result.
            ivBack.debouncedClicks(lifecycle, action = { dismiss() })
            rvCaptionHistory.adapter = newAdapter
            rvCaptionHistory.addItemDecoration(SpacingItemDecoration())
            // Runs on every view creation, before the observers attach. LiveData still hands a
            // late observer its latest value, so the observers also receive a value that was set
            // before they attached.
            viewModel.fetchFirstPage()

            viewModel.run {
                (loadingMore as LiveData<String?>).observe(viewLifecycleOwner, Observer(selectedCaptionObserver()))
                this@CaptionHistoryFragment.observeInFragment(isLoading as LiveData<Boolean>) {
                    binding.progress.root.visibility = if (it) View.VISIBLE else View.GONE
                }
                // The counter shows this stream's value through toString.
                this@CaptionHistoryFragment.observeInFragment(captionHistory) {
                    binding.tvCounter.text = it.toString()
                }
                // This stream carries the display items. An empty list shows the empty label, and
                // the adapter is updated by diffing with the callbacks registered in diffBuilder.
                this@CaptionHistoryFragment.observeInFragment(error as LiveData<List<DelegateItem>>) {
                    binding.tvEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                    updateListWithDiff(newAdapter, it, diffBuilder, null)
                }
                this@CaptionHistoryFragment.observeInFragment(navigation) {
                    showToast(requireContext(), it.toString())
                }
            }

            // The source label depends only on the grid flag read above.
            MixpanelHelper.trackScreenViewed(
                requireContext(),
                if (isFromGrid) "home grid" else "edit",
                SCREEN_FOR_STATS
            )

            // Keep the content clear of the status bar and the navigation bar.
            layoutContainer.setPadding(
                layoutContainer.paddingLeft,
                resources.statusBarHeight(),
                layoutContainer.paddingRight,
                resources.navigationBarHeight()
            )
        }
    }

    /**
     * The click action captures the text from this emission, so the button returns the caption
     * that was selected when the value arrived. A null text becomes an empty extra, but the
     * container is hidden in that case.
     */
    private fun selectedCaptionObserver(): (String?) -> Unit = { text: String? ->
        binding.containerSelected.visibility = if (text != null) View.VISIBLE else View.GONE
        binding.btnAddToCaption.debouncedClicks(lifecycle, action = {
            MixpanelHelper.trackAiCaptionAdded(requireContext(), null, SCREEN_FOR_STATS)
            val activity = requireContext() as? BaseActivity
            activity?.apply {
                // The caption goes back under the "caption" key, and finish then closes the whole
                // hosting activity, not just this dialog.
                setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("caption", text ?: "")
                )
                finish()
            }
        })
    }

    /**
     * Tapping a row toggles it: with "a" selected, tapping "a" gives idChecked null, so no item is
     * flagged and null text hides the container, while tapping "b" flags only "b".
     */
    override fun selectCaption(id: String) {
        // Selecting the already selected caption clears the selection.
        (if (id == viewModel.viewData.selectedCaptionHistoryId) null else id)
            .let { idChecked ->
                val updatedItems = (viewModel.viewData.captionHistoryItems as List<CaptionHistoryItem>).map {
                    // Each item is copied with only its selected flag recomputed. When idChecked
                    // is null, no id matches and every flag is false.
                    CaptionHistoryItem(it.itemId, it.caption, it.dateCreated, it.tone, it.timezone, it.id == idChecked)
                }
                viewModel.run {
                    viewData =
                        viewData.copy(
                            captionHistoryItems = updatedItems,
                            selectedCaptionHistoryId = idChecked
                        )
                    // viewData is assigned first so that buildDisplayItems on the next line reads
                    // the updated flags. The selected caption text goes to the stream the
                    // selection observer watches.
                    mutableLoadingMore.value =
                        updatedItems.firstOrNull { it.id == idChecked }?.caption
                    mutableError.value = viewData.buildDisplayItems()
                }
            }
    }

    /**
     * Each call asks the view model for the following page.
     */
    override fun loadNextPage() {
        viewModel.fetchNextPage()
    }

    companion object {
        /**
         * Passed to every analytics call in this fragment as the screen name.
         */
        private const val SCREEN_FOR_STATS = "ai-caption-history"
        private const val KEY_FROM_GRID = "ARG_FROM_GRID"

        /** Shows the brand's caption history over the generator. */
        fun showDialog(fragmentManager: FragmentManager) =
            CaptionHistoryFragment().show(fragmentManager, "CaptionHistoryFragment")
    }
}
