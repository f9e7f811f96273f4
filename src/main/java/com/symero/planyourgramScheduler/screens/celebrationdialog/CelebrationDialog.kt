/*
 * Shows a dialog whose tip text, tip background, title and subtitle come from four resource ids,
 * with a confetti GIF playing over it. The companion factory packs the ids into the fragment's
 * arguments bundle, and onViewCreated reads them back and binds them to the views. The string keys
 * written in showCelebrationDialog must match the ones read in onViewCreated, or the reads fall
 * back to 0.
 */
package com.symero.planyourgramScheduler.screens.celebrationdialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.screens.celebrationdialog.DialogCelebrationBinding
import com.symero.planyourgramScheduler.utils.ImageLoadedFlagListener
import kotlin.properties.Delegates

class CelebrationDialog : DialogFragment(R.layout.dialog_celebration) {

    companion object {
        /** Shows the dialog: its tip (text and background), title and subtitle. */
        fun showCelebrationDialog(messageId: Int, topIconId: Int, titleId: Int, messageDetailsId: Int, fragmentManager: FragmentManager) =
            CelebrationDialog().apply {
                // The parameters map as follows: messageId is the tip text, topIconId the tip
                // background, titleId the title and messageDetailsId the subtitle.
                arguments = bundleOf("tipResId" to messageId, "tipBackgroundResId" to topIconId,
                    "titleResId" to titleId, "subtitleResId" to messageDetailsId)
            }.show(fragmentManager, "")
    }

    private val binding by viewBindingFragment(DialogCelebrationBinding::bind)

    /**
     * Delegates.notNull throws IllegalStateException if read before assignment, and these four are
     * set only in onViewCreated.
     */
    private var tipResId: Int by Delegates.notNull()
    private var tipBackgroundResId: Int by Delegates.notNull()
    private var titleResId: Int by Delegates.notNull()
    private var subtitleResId: Int by Delegates.notNull()

    override fun onStart() {
        // Styling runs before super.onStart, which is where DialogFragment shows its dialog.
        styleDialog()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws IllegalStateException when the dialog was created without an
        // arguments bundle, for example not through showCelebrationDialog.
        tipResId = requireArguments().getInt("tipResId", 0)
        tipBackgroundResId = requireArguments().getInt("tipBackgroundResId", 0)
        titleResId = requireArguments().getInt("titleResId", 0)
        subtitleResId = requireArguments().getInt("subtitleResId", 0)
        binding.apply {
            // Clips the image to its view outline, so a shaped background also trims the picture.
            ivMain.clipToOutline = true
            textViewNew.apply {
                setText(tipResId)
                setBackgroundResource(tipBackgroundResId)
            }
            textViewTitle.setText(titleResId)
            textViewSubtitle.setText(subtitleResId)
            // Glide is bound to the GIF view's context, so the load follows that view's lifecycle.
            Glide.with(ivGif.context)
                .asGif()
                .load(R.drawable.confetti)
                .listener(ImageLoadedFlagListener())
                .into(ivGif)
        }
    }

}
