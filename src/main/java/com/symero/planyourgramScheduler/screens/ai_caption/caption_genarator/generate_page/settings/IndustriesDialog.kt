/*
 * Shows a searchable industry list inside a settings dialog. The search field's text changes,
 * starting with its current value, go to searchAIIndustries on the view model. The dialog observes
 * industrySearchResults, diffs each new list into the delegate adapter, scrolls to the top and
 * shows the empty label when there are no items. The search field is prefilled with the selected
 * industry's name, and the results are reset to empty when the view is destroyed.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.generate_page.settings

import adapterutils.updateListWithDiff
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.ktx.lifecycle.getViewLifecycleScope
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.textChangesFlow
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateRegistry
import com.symero.planyourgramScheduler.utils.rv.delegate.RecyclerDelegationAdapter
import app.industry.CreateNewIndustryItem
import app.industry.IndustryItem
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem
import industriesadapter.IndustryGroupItemDelegate
import industriesadapter.IndustryGroupItemDiff
import industriesadapter.IndustryItemDelegate
import industriesadapter.IndustryItemDiff
import industriesadapter.IndustryListener
import kotlinx.coroutines.launch

class IndustriesDialog : SettingsDialog(), IndustryListener {

    override val titleRes: Int get() = R.string.ai_caption_your_industry

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Each item class is matched to its own diff: IndustryItem to IndustryItemDiff and
     * CreateNewIndustryItem to IndustryGroupItemDiff. LazyThreadSafetyMode.NONE skips locking, so
     * this must be first read from a single thread.
     */
    private val diffBuilder by lazy(LazyThreadSafetyMode.NONE) {
        DelegateRegistry().apply {
            register(IndustryItem::class.java, IndustryItemDiff)
            register(CreateNewIndustryItem::class.java, IndustryGroupItemDiff)
        }
    }

    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        RecyclerDelegationAdapter { lifecycleScope }.apply {
            addDelegates(IndustryItemDelegate(this@IndustriesDialog), IndustryGroupItemDelegate(this@IndustriesDialog))
        }
    }

    override fun observeData() {
        super.observeData()
        observeInFragment(viewModel.industrySearchResults) { results ->
            val newItems = results as List<DelegateItem>
            // The callback returns the list to DEFAULT_INDEX, the first row, so a new result set
            // is shown from the top.
            updateListWithDiff(adapter, newItems, diffBuilder) {
                binding.rvList.scrollToPosition(DEFAULT_INDEX)
            }
            binding.tvEmptyList.isVisible = newItems.isEmpty()
        }
    }

    override fun setupList() {
        super.setupList()
        binding.rvList.adapter = adapter
    }

    override fun onDestroyView() {
        // The shared results are reset before teardown so that the next observer starts from an
        // empty list rather than the last search.
        viewModel.mutableIndustrySearchResults.value = emptyList<DelegateItem>()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            getViewLifecycleScope().launch {
                etSearch.textChangesFlow(500L, withInitialValue = true)
                    .collect { viewModel.searchAIIndustries(it) }
            }
            etSearch.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            val text = viewModel.state.selectedIndustry?.name.orEmpty()
            etSearch.setText(text)
            // The length filter is set after setText, so a prefilled name longer than 30
            // characters is not cut. Only later typing is limited.
            etSearch.filters = arrayOf(InputFilter.LengthFilter(30))
            tvEmptyList.setText(R.string.ai_caption_empty_industries)
        }
    }
}
