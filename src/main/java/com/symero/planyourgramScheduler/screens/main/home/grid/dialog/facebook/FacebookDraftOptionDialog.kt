/*
 * Shows a dialog of actions for a Facebook draft: move to media, recreate, delete and cancel.
 * newInstance packs a FacebookOptions into the arguments, onCreate reads it back, and
 * onViewCreated wires the buttons and enables or dims two of them from its flags. Each action
 * button runs the matching caller-assigned callback, which does nothing unless set, then
 * dismisses; cancel only dismisses.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid.dialog.facebook

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.databinding.DialogFacebookPostOptionsSelectBinding

class FacebookDraftOptionDialog
    : DialogFragment(R.layout.dialog_facebook_post_options_select) {

    private val binding by viewBindingFragment(DialogFacebookPostOptionsSelectBinding::bind)

    // Set in onCreate, which runs before onViewCreated reads it.
    private lateinit var facebookOptions: FacebookOptions
    var onMoveToMedia: () -> Unit = {}
    var onRecreate: () -> Unit = {}
    var onDeletePost: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both calls throw if the arguments or the key are missing, so build this dialog through
        // newInstance.
        facebookOptions = requireNotNull(requireArguments().getParcelable<FacebookOptions>("facebookOptions"))
    }

    override fun onStart() {
        styleDialog()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            buttonMoveToMedia.launchClicks(lifecycle) { onMoveToMedia(); dismiss() }
            buttonRecreate.launchClicks(lifecycle) { onRecreate(); dismiss() }
            buttonDelete.launchClicks(lifecycle) { onDeletePost(); dismiss() }
            buttonCancel.launchClicks(lifecycle) { dismiss() }

            // disable items if bundle has false values
            buttonMoveToMedia.isEnabled = facebookOptions.enabledMoveToMedia
            // Disabled buttons are dimmed to 0.3 alpha; delete and cancel stay enabled whatever
            // the options say.
            buttonMoveToMedia.alpha = if(facebookOptions.enabledMoveToMedia) 1f else 0.3f
            buttonRecreate.isEnabled = facebookOptions.enabledRecreate
            buttonRecreate.alpha = if(facebookOptions.enabledRecreate) 1f else 0.3f

        }
    }

    companion object {
        fun newInstance(facebookOptions: FacebookOptions) = FacebookDraftOptionDialog().apply {
            // This key must match the one read in onCreate.
            arguments = bundleOf("facebookOptions" to facebookOptions)
        }
    }

}
