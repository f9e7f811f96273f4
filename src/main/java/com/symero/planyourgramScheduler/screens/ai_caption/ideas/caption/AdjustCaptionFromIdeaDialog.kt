/*
 * Shows a dialog with a two-column grid of caption adjustment categories built from every
 * AdjustItem entry. Tapping a category passes its string to onSelectCategoryCallback and closes
 * the dialog. Cancel closes it without a callback. The callback defaults to a no-op, so the caller
 * must assign it before showing the dialog.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.ideas.caption

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.databinding.DialogAiAdjustBinding
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.result_page.dialog.adapter.AdjustItem
import adjust.CategoryAdapter
import adjust.OnCategorySelectedListener
import adjust.SpacingItemDecoration

class AdjustCaptionFromIdeaDialog : DialogFragment(R.layout.dialog_ai_adjust),
    OnCategorySelectedListener {

    private val binding by viewBindingFragment { DialogAiAdjustBinding.bind(requireView()) }
    var onSelectCategoryCallback: (category: String) -> Unit = {}

    override fun onStart() {
        styleDialog()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
            recyclerView.addItemDecoration(SpacingItemDecoration())

            // The dialog passes itself as the listener, so taps in the adapter arrive in
            // onCategorySelected.
            recyclerView.adapter = CategoryAdapter(this@AdjustCaptionFromIdeaDialog).apply {
                setItems(AdjustItem.entries)

            }

            // The clicks are bound to the dialog's lifecycle and debounced, which prevents a
            // double tap from calling dismiss twice.
            buttonCancel.debouncedClicks(lifecycle) {
                dismiss()
            }
        }

    }

    /**
     * The callback runs before dismiss, so the caller receives the choice while the dialog is
     * still attached.
     */
    override fun onCategorySelected(category: String) {
        onSelectCategoryCallback(category)
        dismiss()
    }

    companion object
}
