/*
 * Shows a two-button warning dialog whose icon, title, optional subtitle and button labels travel
 * in its arguments bundle. The companion factory packs that bundle, and onViewCreated reads every
 * key back and binds it to the views. Callers assign the two click callbacks after creating the
 * instance, and each button runs its callback and then dismisses the dialog. The callbacks are
 * plain fields rather than arguments, so a dialog the system recreates starts with the empty
 * defaults.
 */
package com.symero.planyourgramScheduler.screens.dialogs

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.fragment.app.DialogFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.databinding.DialogBottomRegularTwoButtonsBinding

class RegularWarningBottomTwoOptionsDialog: DialogFragment(R.layout.dialog_bottom_regular_two_buttons) {
    private val binding by viewBindingFragment(DialogBottomRegularTwoButtonsBinding::bind)
    companion object{
        const val ARG_ICON = "arg_icon"
        const val ARG_TITLE = "arg_title"
        const val ARG_SUBTITLE = "arg_subtitle"
        const val ARG_RED_BUTTON_TEXT = "arg_red_button_text"
        const val ARG_GRAY_BUTTON_TEXT = "arg_gray_button_text"

        /** A warning with its title and description, the red button's label first, then the gray one's. */
        fun newInstance(title: String, description: String, button1TextRes: Int, button2TextRes: Int) =
            RegularWarningBottomTwoOptionsDialog().apply {
                // The icon is fixed to the red warning drawable. Both button values are string
                // resource ids that later go to setText, while the title and description are ready
                // strings.
                arguments = bundleOf(ARG_ICON to R.drawable.ic_dialog_bottom_warning_red, ARG_TITLE to title,
                    ARG_SUBTITLE to description, ARG_RED_BUTTON_TEXT to button1TextRes, ARG_GRAY_BUTTON_TEXT to button2TextRes)
            }
    }
    
    /**
     * Defaults are empty lambdas, so a button with no callback assigned just closes the dialog.
     */
    var onGrayButtonCallback:()->Unit = {}
    var onRedButtonCallback:()->Unit = {}
    
    override fun onStart() {
        styleDialog()
        super.onStart()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        with(binding){
            buttonGray.launchClicks (lifecycle){
                onGrayButtonCallback()
                // Dismissing after the callback lets the callback run while the dialog is still
                // added.
                dismiss()
            }
            buttonAccent.launchClicks (lifecycle){
                onRedButtonCallback()
                dismiss()
            }

            // requireArguments throws when no arguments are set, so instances must come from
            // newInstance.
            val iconRes = requireArguments().getInt(ARG_ICON)
            mainImage.setImageResource(iconRes)

            val title = requireArguments().getString(ARG_TITLE)
            titleView.text = title

            val subtitle = requireArguments().getString(ARG_SUBTITLE)
            // A null or empty description hides the subtitle row, so newInstance(title, "", ...)
            // shows only the title.
            if(subtitle.isNullOrEmpty()){
                tvSubtitle.isGone = true
                tvSubtitle.text = subtitle
            }else{
                tvSubtitle.isGone = false
                tvSubtitle.text = subtitle
            }

            // The confirming button is always tinted red
            val redColor = ContextCompat.getColor(requireContext(), R.color.red)

            buttonAccent.backgroundTintList = ColorStateList.valueOf(redColor)

            with(buttonAccent){
                // setText with an Int looks up a string resource, so a value that is not a
                // resource id throws.
                setText(requireArguments().getInt(ARG_RED_BUTTON_TEXT))
            }
            with(buttonGray){
                setText(requireArguments().getInt(ARG_GRAY_BUTTON_TEXT))
            }
        }
    }

}
