/*
 * Shows a bottom dialog about managing the Linktree subscription, built on a shared two-button
 * layout whose image, title, subtitle and button labels are all set in code. The accent button
 * opens a billing link built from a string resource and then closes the dialog. The gray button
 * only closes it. Styling is applied in onStart, so it runs again on every start of the dialog.
 */
package com.symero.planyourgramScheduler.screens.dialogs.limits.linktree

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import com.symero.planyourgramScheduler.core.ktx.openLink
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.core.ktx.widget.show
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.databinding.DialogBottomRegularTwoButtonsBinding

class LinktreeSubManagementDialog : DialogFragment(R.layout.dialog_bottom_regular_two_buttons) {

    private val binding: DialogBottomRegularTwoButtonsBinding by viewBinding(DialogBottomRegularTwoButtonsBinding::bind)

    override fun onStart() {
        super.onStart()
        styleDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            buttonGray.launchClicks(this@LinktreeSubManagementDialog.lifecycle) {
                dismiss()
            }

            buttonAccent.launchClicks(this@LinktreeSubManagementDialog.lifecycle) {
                // The link is formatted from a string resource with "billing" as its argument, and
                // the dialog is dismissed right after the link is handed to openLink.
                requireContext().openLink(getString(R.string.link_linktree_billing, "billing"))
                dismiss()
            }
        }

        // The layout is shared, so everything specific to Linktree (image, texts and labels) is
        // filled in here, after the click handlers are attached.
        binding.apply {
            mainImage.setImageResource(R.drawable.ic_dialog_bottom_info)
            titleView.setText(R.string.linktree_management_dialog_title)
            // show() makes the subtitle view visible before its text is set.
            tvSubtitle.show()
            tvSubtitle.setText(R.string.linktree_management_dialog_subtitle)
            buttonAccent.setText(R.string.linktree_management_dialog_manage_sub)
            buttonGray.setText(R.string.linktree_management_dialog_close)
        }
    }

    companion object {}
}
