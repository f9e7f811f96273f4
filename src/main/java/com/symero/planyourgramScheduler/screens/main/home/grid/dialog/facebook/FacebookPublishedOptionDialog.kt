/*
 * Shows a dialog that offers three choices for a published Facebook post: repost, view on
 * Facebook, or cancel. The host assigns the two callback properties before showing it. Repost and
 * view run their callback and then dismiss, while cancel only dismisses.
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

class FacebookPublishedOptionDialog :
    DialogFragment(R.layout.dialog_facebook_published_options_select) {

    companion object

    private val binding: DialogFacebookPublishedOptionsSelectBinding by viewBindingFragment(DialogFacebookPublishedOptionsSelectBinding::bind)

    /**
     * Plain properties that default to no-ops, so a recreated dialog runs nothing until the host
     * assigns them again.
     */
    var onRepost: () -> Unit = {}
    var onViewOnFacebook: () -> Unit = {}

    override fun onStart() {
        // Runs before super.onStart(), which is where DialogFragment shows its dialog.
        styleDialog()
        super.onStart()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonRepost.launchClicks(lifecycle) {
            // The callback runs before dismiss(), while the dialog is still attached.
            onRepost()
            dismiss()
        }
        binding.buttonView.launchClicks(lifecycle) {
            onViewOnFacebook()
            dismiss()
        }
        binding.buttonCancel.launchClicks(lifecycle) {
            dismiss()
        }
    }
}
