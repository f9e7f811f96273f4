/*
 * Shows a dialog with an accent button, a cancel button and an optional red button, and each of
 * them dismisses the dialog after a debounced click. newInstance packs the button texts and the
 * red-button flag into the arguments, and onViewCreated reads them back with requireArguments, so
 * the dialog must be built through newInstance. The binding comes from the layout's view through
 * the same ordered lookup, which throws with the first missing button's ID. Callers assign the two
 * callbacks for the click handlers to run.
 */
package com.symero.planyourgramScheduler.screens.team_collab.dialog

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.databinding.ThreeButtonsBinding
import com.google.android.material.button.MaterialButton
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import androidx.core.os.bundleOf
import views.ViewFinder

class EvriNiaOptionsDialog : DialogFragment(R.layout.dialog_bottom_team_collab) {
    private val binding: ThreeButtonsBinding by viewBindingFragment { view: View ->

        var missingId = R.id.button_accent
        val accentButton = ViewFinder.findChildViewById(R.id.button_accent, view) as MaterialButton?
        if (accentButton != null) {
            missingId = R.id.button_cancel
            val cancelButton = ViewFinder.findChildViewById(R.id.button_cancel, view) as MaterialButton?
            if (cancelButton != null) {
                missingId = R.id.button_red
                val redButton = ViewFinder.findChildViewById(R.id.button_red, view) as MaterialButton?
                if (redButton != null) {
                    // The root view must be a ConstraintLayout.
                    view as ConstraintLayout
                    return@viewBindingFragment ThreeButtonsBinding(accentButton, cancelButton, redButton)
                }
            }
        }

        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The callbacks are plain fields, not arguments, so a dialog recreated by the framework starts
     * again with these empty lambdas.
     */
    var onAccentButtonCallback: () -> Unit = {}
    var onRedButtonCallback: () -> Unit = {}

    override fun onStart() {
        styleDialog()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The handlers call their callback before dismiss, so caller code runs before the
            // dialog closes, and the second button only dismisses.
            thirdButton.debouncedClicks(lifecycle) {
                onRedButtonCallback()
                dismiss()
            }

            firstButton.debouncedClicks(lifecycle) {
                onAccentButtonCallback()
                dismiss()
            }

            secondButton.debouncedClicks(lifecycle) {
                dismiss()
            }
        }

        with(binding) {
            firstButton.setText(requireArguments().getInt(ARG_ACCENT_BUTTON_TEXT))

            thirdButton.run {
                // A missing flag reads as false, so the red button stays GONE unless newInstance
                // asked for it, and its text is still set while hidden.
                visibility = if (requireArguments().getBoolean(ARG_WITH_RED_BUTTON, false))
                    View.VISIBLE
                else
                    View.GONE

                setText(requireArguments().getInt(ARG_RED_BUTTON_TEXT))
            }
        }
    }

    companion object {
        private const val ARG_ACCENT_BUTTON_TEXT = "arg_accent_button_text"
        private const val ARG_WITH_RED_BUTTON = "arg_with_red_button"
        private const val ARG_RED_BUTTON_TEXT = "arg_red_button_text"

        /** The options: the accent button's text, then the red one's, shown only [withRedButton]. */
        fun newInstance(accentButtonText: Int, redButtonText: Int, withRedButton: Boolean) = EvriNiaOptionsDialog().apply {
            // The texts travel as Int values and are passed to setText, so they must be string
            // resource IDs.
            arguments = bundleOf(ARG_ACCENT_BUTTON_TEXT to accentButtonText, ARG_RED_BUTTON_TEXT to redButtonText,
                ARG_WITH_RED_BUTTON to withRedButton)
        }
    }
}
