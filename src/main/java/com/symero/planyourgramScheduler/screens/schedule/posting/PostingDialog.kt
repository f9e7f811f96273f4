/*
 * Non-cancelable dialog that fills three text views from string resource ids stored in its
 * arguments and offers two buttons. Callers build it through newInstance, so the arguments exist
 * before onViewCreated reads them with requireArguments. Set onDontShowAgain before showing it,
 * since each button passes its choice there, false or true, and then dismisses.
 */
package com.symero.planyourgramScheduler.screens.schedule.posting

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.databinding.DialogPostingBinding

class PostingDialog : DialogFragment(R.layout.dialog_posting) {

    private val binding by viewBindingFragment(DialogPostingBinding::bind)

    /**
     * Defaults to a no-op, so a button press with no callback set only dismisses.
     */
    var onDontShowAgain: (doNotShowAgain: Boolean) -> Unit = {}

    override fun onStart() {
        // Set on every start, so back presses and outside taps cannot close it and the user has to
        // pick a button.
        isCancelable = false
        styleDialog()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clicks are debounced and tied to the fragment lifecycle.
        binding.buttonGotIt.debouncedClicks(lifecycle) {
            onDontShowAgain(false)
            dismiss()
        }
        binding.buttonDontShowAgain.debouncedClicks(lifecycle) {
            onDontShowAgain(true)
            dismiss()
        }
        // A missing key reads as 0, which setText rejects as a resource id. newInstance always
        // puts all three keys.
        val resStep1Title = requireArguments().getInt(ARG_STEP_1_TITLE)
        val resStep2Title = requireArguments().getInt(ARG_STEP_2_TITLE)
        val resStep2Subtitle = requireArguments().getInt(ARG_STEP_2_SUBTITLE)
        binding.tvStep1Subtitle.setText(resStep1Title)
        binding.tvStep2Title.setText(resStep2Title)
        binding.tvStep2Subtitle.setText(resStep2Subtitle)
    }

    companion object {
        private const val ARG_STEP_1_TITLE = "argStep1Title"
        private const val ARG_STEP_2_TITLE = "argStep2Title"
        private const val ARG_STEP_2_SUBTITLE = "argStep2Subtitle"
        /**
         * The ids go into the fragment arguments under private keys, so the dialog can read them
         * again when it is recreated.
         */
        fun newInstance(
            resStep1Title: Int,
            @StringRes resStep2Title: Int,
            @StringRes resStep2Subtitle: Int,
        ): PostingDialog {
            val dialog = PostingDialog()
            dialog.arguments = bundleOf(
                ARG_STEP_1_TITLE to resStep1Title,
                ARG_STEP_2_TITLE to resStep2Title,
                ARG_STEP_2_SUBTITLE to resStep2Subtitle
            )
            return dialog
        }
    }
}
