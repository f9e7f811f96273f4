/*
 * Shows a bottom dialog with an icon, a title, an optional subtitle and one gray button, all read
 * from the arguments bundle that newInstance fills. The three callbacks are passed to newInstance
 * but kept in fields, not in the bundle. onStart applies the cancellable flag, onViewCreated fills
 * the views and wires the button, and onCancel and onDismiss run their callbacks before calling
 * super.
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
import com.symero.planyourgramScheduler.databinding.DialogBottomRegularInfoOneButtonBinding

class RegularBottomOneButtonDialog : DialogFragment(R.layout.dialog_bottom_regular_info_one_button) {

    private val binding: DialogBottomRegularInfoOneButtonBinding by viewBindingFragment(DialogBottomRegularInfoOneButtonBinding::bind)

    /**
     * Held only on this instance, not in arguments, so a fragment that the framework recreates
     * after a configuration change or process death falls back to this no-op default.
     */
    private var onGrayButtonCallback: () -> Unit = {}

    private var onDismissCallback: () -> Unit = {}
    /**
     * A cancel by back press or outside touch also dismisses the dialog, so onCancelCallback runs
     * first and onDismissCallback runs after it.
     */
    private var onCancelCallback: () -> Unit = {}

    override fun onStart() {
        // Set before super.onStart so the flag is in place when the dialog is shown; the default
        // true covers a bundle without the key.
        isCancelable = requireArguments().getBoolean(ARG_CANCELLABLE, true)
        styleDialog()
        super.onStart()
    }

    override fun onCancel(dialog: DialogInterface) {
        onCancelCallback()
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        onDismissCallback()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Runs the caller's action first, then dismiss(), which reaches onDismiss and so also
            // fires onDismissCallback.
            buttonGray.launchClicks(lifecycle) {
                onGrayButtonCallback()
                dismiss()
            }

            ivMain.setImageResource(requireArguments().getInt(ARG_ICON))
            tvTitle.text = requireArguments().getString(ARG_TITLE)

            val subtitle = requireArguments().getString(ARG_SUBTITLE)
            // Both null and an empty string hide the subtitle, so newInstance with no subtitle
            // leaves only the title showing; the text is assigned either way.
            tvSubtitle.isVisible = !subtitle.isNullOrEmpty()
            tvSubtitle.text = subtitle

            // The label is a @StringRes id, so setText(Int) resolves it from resources rather than
            // showing the number.
            buttonGray.setText(requireArguments().getInt(ARG_GRAY_BUTTON_TEXT))

        }

    }

    companion object {

        private const val ARG_ICON = "arg_icon"
        private const val ARG_TITLE = "arg_title"
        private const val ARG_SUBTITLE = "arg_subtitle"
        private const val ARG_CANCELLABLE = "arg_is_cancellable"
        private const val ARG_GRAY_BUTTON_TEXT = "arg_gray_button_text"

        fun newInstance(
            @DrawableRes icon: Int,
            title: String,
            subtitle: String? = null,
            @StringRes grayButtonText: Int,
            cancellable: Boolean? = true,
            onGrayButtonCallback: () -> Unit = {},
            onCancelCallback: () -> Unit = {},
            onDismissCallback: () -> Unit = {}
        ): RegularBottomOneButtonDialog {
            return RegularBottomOneButtonDialog().apply {
                this.onGrayButtonCallback = onGrayButtonCallback
                this.onCancelCallback = onCancelCallback
                this.onDismissCallback = onDismissCallback
                arguments = Bundle().apply {
                    putInt(ARG_ICON, icon)
                    putString(ARG_TITLE, title)
                    putString(ARG_SUBTITLE, subtitle)
                    // A null cancellable is stored as true, the same result as leaving the
                    // parameter at its default.
                    putBoolean(ARG_CANCELLABLE, cancellable ?: true)
                    putInt(ARG_GRAY_BUTTON_TEXT, grayButtonText)
                }
            }
        }
    }
}
