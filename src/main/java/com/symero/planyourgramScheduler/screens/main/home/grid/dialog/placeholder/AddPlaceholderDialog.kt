/*
 * Shows a dialog asking whether to add a placeholder for one post, identified by an id passed
 * through the fragment arguments. show writes the id into the argument bundle and onCreate reads
 * it back. onAttach finds a listener, and onDetach clears it. The accent button dismisses the
 * dialog and reports the id to that listener, while the gray button only dismisses.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid.dialog.placeholder

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.databinding.DialogAddPlaceholderBinding

class AddPlaceholderDialog : DialogFragment(R.layout.dialog_add_placeholder) {

    companion object {
        /** Asks whether to add a placeholder for the post [postId] names. */
        fun show(fragmentManager: FragmentManager, postId: String) =
            AddPlaceholderDialog().apply { arguments = bundleOf("post_id" to postId) }.show(fragmentManager, null)
    }

    private val binding by viewBindingFragment(DialogAddPlaceholderBinding::bind)
    
    /**
     * Set in onCreate, which runs before onViewCreated, so both click handlers can read it.
     */
    private lateinit var postId: String
    var listener: PlaceholderDialogListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence over the host context as listener
        listener = (parentFragment ?: context) as? PlaceholderDialogListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one used in show. The !! throws if the dialog was created without
        // those arguments.
        postId = requireArguments().getString("post_id")!!
    }

    override fun onDetach() {
        // Clearing it stops the dialog from holding the parent after it is detached.
        listener = null
        super.onDetach()
    }

    override fun onStart() {
        styleDialog()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonGray.launchClicks(lifecycle) {
            dismiss()
        }
        binding.buttonAccent.launchClicks(lifecycle) {
            dismiss()
            // The id is reported after dismissal. If neither the parent fragment nor the host
            // implements the interface, this click only closes the dialog.
            listener?.onClosePlaceholderDialog(postId)
        }
    }
}
