/*
 * Shows hashtag help as a bottom-anchored dialog. onCreateView inflates the layout, and the
 * binding delegate attaches to it. onStart styles the dialog window before the base call.
 * onViewCreated wires the close icon and the next button, and the button's behaviour depends on
 * the "platform" argument.
 */
package com.symero.planyourgramScheduler.screens.main.hashtags.dialogs

import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
// held back with the next button's navigation below
// import androidx.navigation.fragment.findNavController

import com.bumptech.glide.c_2
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.databinding.DialogHelpHashtagsBinding

class HashtagHelpDialog : DialogFragment() {

    /**
     * The delegate binds to the view returned by onCreateView, so binding should only be read once
     * that view exists, as it is in onViewCreated.
     */
    val binding: DialogHelpHashtagsBinding by viewBindingFragment(DialogHelpHashtagsBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_help_hashtags, container, false)
    }

    override fun onStart() {
        // The safe calls skip all window styling when there is no dialog or window.
        super.getDialog()?.window?.run {
            val back = ResourcesCompat.getDrawable(resources, R.drawable.rounded_white_24_background, null)
            val inset = c_2.k(16)
            // The drawable is wrapped in an InsetDrawable so the rounded background is drawn inset
            // by the same amount on all four sides.
            setBackgroundDrawable(InsetDrawable(back, inset))
            // Full width with content height, together with BOTTOM gravity, places the dialog as a
            // sheet along the screen's lower edge.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.dialog_animation_slide)
        }
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // A missing argument bundle or key falls back to an empty string, which takes the
        // non-TikTok path.
        val platform = arguments?.getString("platform") ?: ""
        if (platform == "TIKTOK") {
            // On TikTok the button only closes the dialog
            binding.buttonNext.setText(R.string.got_it_ex_mark)
            binding.buttonNext.setOnClickListener {
                dismiss()
            }
            // Returning here keeps the listener set below from replacing this dismiss listener.
            return
        }

        binding.buttonNext.setOnClickListener {
            // held back until the app has a navigation host with the hashtag helper's destination (androidx navigation is not served)
            // findNavController().navigate(
            //     R.id.hashtagHelperFragment)
        }

    }

    companion object
}
