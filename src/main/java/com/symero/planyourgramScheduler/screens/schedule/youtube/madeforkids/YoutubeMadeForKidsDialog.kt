/*
 * Shows a two-option yes/no dialog for the YouTube made-for-kids flag and returns the chosen
 * Boolean through a callback. newInstance puts the current value, which may be null, in the
 * arguments and sets the callback. onViewCreated reads that value back and checks the matching
 * option, or neither option. Clicks come back through onOptionSelected, which maps the option's
 * string resource to true or false, calls the callback and dismisses.
 */
package com.symero.planyourgramScheduler.screens.schedule.youtube.madeforkids

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.choice.ItemClickListener
import app.choice.ItemSpacingDecoration
import app.choice.SingleChoiceAdapter
import app.choice.SingleChoiceItem
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.databinding.DialogMadeForKidsYoutubeBinding

class YoutubeMadeForKidsDialog : DialogFragment(), ItemClickListener {

    private val binding by viewBindingFragment(DialogMadeForKidsYoutubeBinding::bind)
    private val adapter = SingleChoiceAdapter(this)
    /**
     * Set only by newInstance and kept outside the bundle, so after recreation it is the no-op
     * default.
     */
    var onSelectMadeForKids: (Boolean) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_made_for_kids_youtube, container, false)
    }

    override fun onStart() {
        this.styleDialog()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            rvOptions.addItemDecoration(ItemSpacingDecoration())
            rvOptions.adapter = adapter
        }

        // No selection when the argument is absent
        val isMadeForKids = if (arguments?.containsKey(IS_MADE_FOR_KIDS_ARG) == true) {
            // The stored value is read as a nullable Boolean, so the two-item list
            // below can tell true, false and no value apart.
            @Suppress("DEPRECATION")
            requireArguments().get(IS_MADE_FOR_KIDS_ARG) as? Boolean
        } else {
            // Reached when there are no arguments or the key is missing; both items are then
            // unchecked.
            null
        }

        // At most one item is checked: true checks the first, false the second, and null checks
        // neither.
        adapter.submitList(
            listOf(
                SingleChoiceItem(R.string.youtube_made_for_kids_value, null, isMadeForKids == true),
                SingleChoiceItem(R.string.youtube_no_made_for_kids_value, null, isMadeForKids == false),
            )
        )
    }

    /**
     * The item's string resource acts as its id; the two known ids map to true and false.
     */
    override fun onOptionSelected(checkedId: Int) {
        val option = when (checkedId) {
            R.string.youtube_made_for_kids_value -> true
            R.string.youtube_no_made_for_kids_value -> false
            else -> null
        }
        // Unknown ids produce null, so the callback is skipped but the dialog still closes.
        option?.let(onSelectMadeForKids)
        dismiss()
    }

    companion object {
        private const val IS_MADE_FOR_KIDS_ARG = "IS_MADE_FOR_KIDS_ARG"

        fun newInstance(
            isMadeForKids: Boolean?,
            onSelect: (Boolean) -> Unit,
        ) = YoutubeMadeForKidsDialog().apply {
            onSelectMadeForKids = onSelect
            // bundleOf keeps the key even for a null value, so onViewCreated finds the key and its
            // cast yields null.
            arguments = bundleOf(IS_MADE_FOR_KIDS_ARG to isMadeForKids)
        }
    }
}
