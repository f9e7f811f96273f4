/*
 * Shows a single-choice list with one row per MemberOption, pre-selecting the row whose text
 * equals the "selected_arg" argument. Picking a row hands its resolved text to onSelect and closes
 * the dialog.
 */
package com.symero.planyourgramScheduler.screens.dialogs.createBrand.team_member

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.choice.ItemClickListener
import app.choice.ItemSpacingDecoration
import app.choice.SingleChoiceAdapter
import app.choice.SingleChoiceItem
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.databinding.DialogBrandPeopleOnTeamBinding

class BrandTeamMemberDialog : DialogFragment(R.layout.dialog_brand_people_on_team), ItemClickListener {

    private val binding by viewBindingFragment(DialogBrandPeopleOnTeamBinding::bind)
    private val memberAdapter = SingleChoiceAdapter(this)

    /**
     * The default does nothing, so a caller must assign this before the user picks, or the choice
     * is dropped.
     */
    var onSelect: (String) -> Unit = {}

    override fun onOptionSelected(textRes: Int) {
        val optionText = getString(textRes)
        // The callback runs before dismiss, while the fragment is still attached.
        onSelect.invoke(optionText)
        dismiss()
    }

    override fun onStart() {
        styleDialog()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            rvOptions.addItemDecoration(ItemSpacingDecoration())
            rvOptions.adapter = memberAdapter
        }

        // requireArguments throws if no Bundle was set; a missing key yields null, so no row
        // starts selected.
        val selectedPeopleText = requireArguments().getString("selected_arg")
        // Rows match on localized text, not resource id, so the caller must pass back exactly what
        // onSelect produced.
        val items = requireContext().let { context ->
            MemberOption.values()
                .map { option ->
                    SingleChoiceItem(
                        option.res,
                        null,
                        context.getString(option.res) == selectedPeopleText
                    )
                }
        }

        memberAdapter.submitList(items)
    }

    companion object {
    }
}
