/*
 * Shows a bottom dialog with an icon, a title, an optional subtitle and two buttons, one accent
 * and one gray, all set up from the arguments bundle written by newInstance. The button and
 * dismiss callbacks are stored in fields, not in the bundle. onStart applies the cancellable flag,
 * onViewCreated binds the views and wires both buttons, and onDismiss runs the dismiss callback
 * before calling super.
 */
package com.symero.planyourgramScheduler.screens.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.databinding.DialogBottomRegularTwoButtonsBinding

class RegularBottomTwoOptionsDialog : DialogFragment(R.layout.dialog_bottom_regular_two_buttons) {

    private val binding: DialogBottomRegularTwoButtonsBinding by viewBindingFragment(DialogBottomRegularTwoButtonsBinding::bind)

    /**
     * Public, so a caller can replace these after newInstance; like the dismiss callback they live
     * only in memory and return to no-ops when the framework recreates the fragment.
     */
    var onAccentButtonCallback: () -> Unit = {}
    var onGrayButtonCallback: () -> Unit = {}

    /**
     * There is no onCancel override here, but a cancel still ends in onDismiss, so this callback
     * is the only hook that sees back presses or outside touches.
     */
    private var onDismissCallback: () -> Unit = {}

    override fun onStart() {
        // Read in onStart before super.onStart shows the dialog; a missing key counts as
        // cancellable.
        isCancelable = requireArguments().getBoolean(ARG_CANCELLABLE, true)
        styleDialog()
        super.onStart()
    }

    override fun onDismiss(dialog: DialogInterface) {
        onDismissCallback()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Each button runs its own callback and then dismiss(), so one click fires two
            // callbacks: the button's first, then onDismissCallback.
            buttonGray.launchClicks(lifecycle) {
                onGrayButtonCallback()
                dismiss()
            }
            buttonAccent.launchClicks(lifecycle) {
                onAccentButtonCallback()
                dismiss()
            }

            mainImage.setImageResource(requireArguments().getInt(ARG_ICON))
            titleView.text = requireArguments().getString(ARG_TITLE)

            val subtitle = requireArguments().getString(ARG_SUBTITLE)
            // A null or empty subtitle hides the view; any other value shows it with that text.
            tvSubtitle.isVisible = !subtitle.isNullOrEmpty()
            tvSubtitle.text = subtitle

            // Both labels are @StringRes ids resolved through setText(Int); newInstance writes
            // every key, so each one is present here.
            buttonAccent.setText(requireArguments().getInt(ARG_ACCENT_BUTTON_TEXT))
            buttonGray.setText(requireArguments().getInt(ARG_GRAY_BUTTON_TEXT))

        }

    }

    companion object {

        private const val ARG_ICON = "arg_icon"
        private const val ARG_TITLE = "arg_title"
        private const val ARG_SUBTITLE = "arg_subtitle"
        private const val ARG_CANCELLABLE = "arg_is_cancellable"
        private const val ARG_ACCENT_BUTTON_TEXT = "arg_accent_button_text"
        private const val ARG_GRAY_BUTTON_TEXT = "arg_gray_button_text"

        fun newInstance(
            @DrawableRes icon: Int,
            title: String,
            subtitle: String? = null,
            @StringRes accentButtonText: Int,
            @StringRes grayButtonText: Int,
            cancellable: Boolean? = true,
            onAccentButtonCallback: () -> Unit = {},
            onGrayButtonCallback: () -> Unit = {},
            onDismissCallback: () -> Unit = {}
        ): RegularBottomTwoOptionsDialog {
            return RegularBottomTwoOptionsDialog().apply {
                this.onAccentButtonCallback = onAccentButtonCallback
                this.onGrayButtonCallback = onGrayButtonCallback
                this.onDismissCallback = onDismissCallback
                arguments = Bundle().apply {
                    putInt(ARG_ICON, icon)
                    putString(ARG_TITLE, title)
                    putString(ARG_SUBTITLE, subtitle)
                    // Null becomes true here, so only an explicit false makes the dialog
                    // non-cancellable.
                    putBoolean(ARG_CANCELLABLE, cancellable ?: true)
                    putInt(ARG_ACCENT_BUTTON_TEXT, accentButtonText)
                    putInt(ARG_GRAY_BUTTON_TEXT, grayButtonText)
                }
            }
        }
    }
}
