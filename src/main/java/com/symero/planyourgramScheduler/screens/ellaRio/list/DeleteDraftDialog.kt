/*
 * Shows a confirmation dialog for deleting containers; the count comes from the
 * ARG_CONTAINERS_COUNT argument and picks the plural title and description. Confirming runs
 * onDeletePermanently and then closes, while cancelling only closes.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.symero.planyourgramScheduler.databinding.DialogDeleteContainerBinding
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.widget.hide
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import extensions.intOrZero

class DeleteDraftDialog : DialogFragment(R.layout.dialog_delete_container) {
    private val binding by viewBindingFragment(DialogDeleteContainerBinding::bind)

    /**
     * Set by the host; the default does nothing, so confirming without setting it only dismisses.
     */
    var onDeletePermanently: () -> Unit = { }

    override fun onStart() {
        styleDialog()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments or key yield 0, which getQuantityString then uses to choose the plural
        // form.
        val itemCount: Int = arguments?.getInt(ARG_CONTAINERS_COUNT, 0).intOrZero()
        with(binding) {
            titleText.text = resources.getQuantityString(
                R.plurals.media_collection_container_delete_dialog_title, itemCount
            )
            subtitleText.text = resources.getQuantityString(
                R.plurals.media_collection_container_delete_dialog_description, itemCount
            )
            // The layout's move-to-on-hold button is hidden, leaving only delete and cancel.
            buttonMoveToOnHold.hide()
            buttonDeletePermanently.launchClicks(lifecycle = lifecycle) {
                // The callback runs before dismiss, while the dialog is still shown.
                onDeletePermanently()
                dismiss()
            }

            buttonCancel.launchClicks(lifecycle = lifecycle) {
                dismiss()
            }
        }
    }

    companion object {
        const val ARG_CONTAINERS_COUNT = "arg_containers_count"
    }
}
