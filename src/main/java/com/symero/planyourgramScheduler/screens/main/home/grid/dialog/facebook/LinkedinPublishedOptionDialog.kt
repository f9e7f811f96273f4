/*
 * Shows a three-choice dialog for an already published post: the host assigns the two callbacks
 * before showing it, and each button runs its action and then closes the dialog.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid.dialog.facebook

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.databinding.DialogFacebookPublishedOptionsSelectBinding

class LinkedinPublishedOptionDialog : DialogFragment(R.layout.dialog_linkedin_published_options_select) {

    private val binding by viewBindingFragment(DialogFacebookPublishedOptionsSelectBinding::bind)

    /**
     * Both callbacks default to doing nothing, so a tap is harmless if the host never assigns
     * them.
     */
    var onRepost = {}
    var onViewOnLinkedin = {}

    override fun onStart() {
        styleDialog()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Click handling is tied to the fragment lifecycle, and the callback runs before dismiss()
        // closes the dialog.
        binding.buttonRepost.launchClicks(lifecycle) {
            onRepost()
            dismiss()
        }
        binding.buttonView.launchClicks(lifecycle) {
            onViewOnLinkedin()
            dismiss()
        }
        // Cancel only closes the dialog and calls neither callback.
        binding.buttonCancel.launchClicks(lifecycle) {
            dismiss()
        }
    }

    companion object
}
