/*
 * Settings dialog that lists AI tones and filters them by the search text. Typing calls
 * filterTones on the shared view model, which drives filteredTones; each emission is diffed into
 * the delegate adapter, then the list scrolls to the top. Tones are fetched every time the view is
 * created, and the filtered list is emptied when the view is destroyed so the activity-scoped
 * state carries no old results into the next opening.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.generate_page.settings

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import androidx.core.widget.doAfterTextChanged
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateRegistry
import com.symero.planyourgramScheduler.utils.rv.delegate.RecyclerDelegationAdapter
import decoration.SelectableItemDelegate
import decoration.ToneDelegate
import app.industry.ToneItem
import adapterutils.updateListWithDiff
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem

class TonesDialog: SettingsDialog() {

    @get:StringRes
    override val titleRes: Int
        get() = R.string.ai_caption_tone

    /**
     * Registers only ToneItem, mapped to SelectableItemDelegate, for diffing the tone list.
     */
    private val diffBuilder by lazy(LazyThreadSafetyMode.NONE) {
        DelegateRegistry().apply {
            register(ToneItem::class.java, SelectableItemDelegate)
        }
    }

    /**
     * Built once per dialog instance and kept across view recreation; ToneDelegate receives the
     * dialog itself.
     */
    private val adapter: RecyclerDelegationAdapter by lazy(LazyThreadSafetyMode.NONE) {
        RecyclerDelegationAdapter { lifecycleScope }.apply {
            addDelegates(
                ToneDelegate(this@TonesDialog)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.etSearch.doAfterTextChanged { viewModel.filterTones(it.toString()) }
        viewModel.fetchAITones()
    }

    override fun observeData() {
        with(viewModel) {
            // Runs the base loading observer first, so the progress group and the tone list are
            // both observed.
            super.observeData()
            observeInFragment(filteredTones) {
                updateListWithDiff(adapter, it as List<DelegateItem>, diffBuilder) {
                    binding.rvList.scrollToPosition(0)
                }
            }
        }
    }

    override fun setupList() {
        super.setupList()
        // Attached after the base divider decoration; the base onDestroyView detaches it again.
        binding.rvList.adapter = adapter
    }

    override fun onDestroyView() {
        viewModel.mutableFilteredTones.value = emptyList<DelegateItem>()
        super.onDestroyView()
    }

    companion object {

        fun create(): TonesDialog = TonesDialog()

    }
}
