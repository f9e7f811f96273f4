/*
 * Shows a download, delete or cancel options dialog; the host assigns onDownloadMedia and
 * onDeleteMedia before showing it, and each action button runs its callback and then dismisses.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.databinding.DialogDraftMediaOptionsBinding

class MediaOptionDialog : DialogFragment(R.layout.dialog_draft_media_options) {

    /**
     * Both callbacks default to no-ops, so if one is never set, its button only dismisses the
     * dialog.
     */
    var onDownloadMedia: () -> Unit = {}
    var onDeleteMedia: () -> Unit = {}

    private val binding by viewBindingFragment(DialogDraftMediaOptionsBinding::bind)

    override fun onStart() {
        styleDialog()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            buttonDownload.launchClicks(lifecycle = lifecycle) {
                onDownloadMedia()
                // The callback runs before dismiss, so it fires while the dialog is still shown.
                dismiss()
            }

            buttonDelete.launchClicks(lifecycle = lifecycle) {
                onDeleteMedia()
                dismiss()
            }

            buttonCancel.launchClicks(lifecycle = lifecycle) {
                // Cancel only dismisses and invokes neither callback.
                dismiss()
            }
        }
    }
}
