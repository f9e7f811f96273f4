/*
 * Shows every Roles entry as a single-choice option and preselects the one whose title matches the
 * passed role. Picking an option passes its text to onSelectRole and closes the dialog.
 * newInstance stores the role in the arguments and the callback in a field.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member.role

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.choice.ItemClickListener
import app.choice.ItemSpacingDecoration
import app.choice.SingleChoiceAdapter
import app.choice.SingleChoiceItem
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.databinding.DialogMemberRoleBinding

class BrandRoleDialog : DialogFragment(R.layout.dialog_member_role)
    , ItemClickListener {

    var onSelectRole: (String) -> Unit = {}

    private val binding: DialogMemberRoleBinding by viewBindingFragment(DialogMemberRoleBinding::bind)
    private val adapter = SingleChoiceAdapter(this)

    override fun onStart() {
        styleDialog()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvOptions.addItemDecoration(ItemSpacingDecoration())
        binding.rvOptions.adapter = adapter

        // A null role, or one that matches no title, leaves every option unchecked, because the
        // comparison below is never true for it.
        val role = requireArguments().getString(KEY_SELECTED_ROLE_ARG)
        val context = requireContext()

        // The checked flag compares the resolved title text, not a resource id. A role is
        // preselected only if it equals getString(titleRes) in the current locale.
        adapter.submitList(
            Roles.values().map { member ->
                SingleChoiceItem(
                    member.titleRes, member.subtitleRes,
                    context.getString(member.titleRes) == role
                )
            }
        )
    }

    /**
     * The chosen resource id is turned into its string, which is the same form onViewCreated
     * compares against, so the returned value can be passed back as role to reselect it.
     */
    override fun onOptionSelected(itemResId: Int) {
        onSelectRole(getString(itemResId))
        dismiss()
    }

    companion object {
        fun newInstance(
            role: String?,
            onSelectOption: (String) -> Unit,
        ): BrandRoleDialog {
            // Only the role goes into the arguments Bundle. The callback lives only in the
            // onSelectRole field.
            return BrandRoleDialog().apply {
                onSelectRole = onSelectOption

                arguments = bundleOf(
                    KEY_SELECTED_ROLE_ARG to role
                )
            }
        }

        private const val KEY_SELECTED_ROLE_ARG = "selected_role_arg"
    }

}
