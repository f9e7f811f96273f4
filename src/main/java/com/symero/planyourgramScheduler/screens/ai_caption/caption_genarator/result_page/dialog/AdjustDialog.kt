package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.result_page.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import adjust.CategoryAdapter
import adjust.OnCategorySelectedListener
import adjust.SpacingItemDecoration
import base.BaseFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.databinding.DialogAiAdjustBinding
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.CaptionGeneratorViewModel
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.result_page.dialog.adapter.AdjustItem
import javax.inject.Inject

/**
 * The generator's "Adjust" sheet: the ways a generated caption can be reworked (AdjustItem). The one
 * chosen is asked of the generator's view model (a "come back" on the caption's session), then the
 * sheet closes. Injected as the generator's pages are, it shares their activity-scoped view model.
 */
class AdjustDialog : BaseFragment(), OnCategorySelectedListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by activityViewModels<CaptionGeneratorViewModel> { viewModelFactory }

    private val binding by viewBindingFragment(DialogAiAdjustBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_ai_adjust, container, false)

    override fun onStart() {
        styleDialog()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
            recyclerView.addItemDecoration(SpacingItemDecoration())
            recyclerView.adapter = CategoryAdapter(this@AdjustDialog).apply {
                setItems(AdjustItem.getEntries())
            }
            buttonCancel.debouncedClicks(lifecycle) {
                dismiss()
            }
        }
    }

    override fun onCategorySelected(category: String) {
        viewModel.comebackCaption(category)
        dismiss()
    }

    companion object {
        /** Shows the sheet on the given manager. */
        fun j(fragmentManager: FragmentManager) {
            AdjustDialog().show(fragmentManager, "AdjustDialog")
        }
    }
}
