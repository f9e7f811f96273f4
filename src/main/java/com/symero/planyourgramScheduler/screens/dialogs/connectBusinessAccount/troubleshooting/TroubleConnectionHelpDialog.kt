/*
 * Shows a bottom-anchored help dialog for users who cannot connect a business account, tailored by
 * a platform code read from the arguments. The code, stored under the "titleRes" key, picks
 * Facebook texts when it equals "FB" and Instagram texts otherwise, and the same choice selects
 * the email template. The user can copy that template to the clipboard once, or tap the support
 * address to compose an email that carries the template and then closes the dialog.
 */
package com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.troubleshooting

import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.c_2
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.databinding.DialogTroubleConnectionHelpBinding
import com.symero.planyourgramScheduler.utils.AppUtils
import com.symero.planyourgramScheduler.utils.sendEmail
import spans.setClickableLinks

class TroubleConnectionHelpDialog : DialogFragment(R.layout.dialog_trouble_connection_help) {

    private val binding by viewBinding(DialogTroubleConnectionHelpBinding::bind)
    /**
     * Assigned in onViewCreated, so emailTemplate must not be read before then or this lateinit
     * property throws.
     */
    lateinit var platform: String

    private val emailTemplate: String
        get() = getString(
            when (platform) {
                "FB" -> R.string.troubleshooting_email_facebook_template
                else -> R.string.troubleshooting_email_instagram_template
            }
        )

    override fun onStart() {
        // Styling the window before super.onStart means the dialog appears already full-width and
        // bottom-aligned, with its rounded background inset on every side by the value from c_2.k.
        dialog?.window?.run {
            val drawable =
                ResourcesCompat.getDrawable(resources, R.drawable.rounded_white_24_background, null)
            val inset = c_2.k(16)
            val inset_drawable = InsetDrawable(drawable, inset)
            setBackgroundDrawable(inset_drawable)
            setLayout(MATCH_PARENT, WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.dialog_animation_slide)
        }
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes an empty string, which falls into the Instagram branch of
        // each platform switch.
        platform = requireArguments().getString("titleRes") ?: ""
        binding.run {


            tvSubtitle.setText(
                when (platform) {
                    "FB" ->
                        R.string.best_way_we_can_help_you_with_your_facebook_account
                    else -> R.string.best_way_we_can_help_you_with_your_instagram_account
                }
            )

            // Turns the support address inside this text into a link that runs openEmail.
            tvSendEmailTo.setClickableLinks(
                true, false, R.color.dark_gray,
                *arrayOf(R.string.email_support to ::openEmail)
            )
            ivClose.launchClicks(lifecycle = lifecycle) {
                dismiss()
            }
            tvCopyTemplate.launchClicks(lifecycle = lifecycle) {
                AppUtils.copyToClipboard(requireContext(), emailTemplate)
                tvCopyTemplate.isAllCaps = false
                tvCopyTemplate.setText(R.string.copied)
                // Disabling the button makes the copy one-shot, leaving the label on the copied
                // text.
                tvCopyTemplate.isEnabled = false
            }
        }
    }

    private fun openEmail() {
        val context = requireContext()
        // The subject formats the "email" argument, or an empty string when it is absent, and the
        // body is the same template the copy button uses.
        val (emailSendTo, subject, body) = Triple(
            getString(R.string.email_support),
            getString(
                R.string.troubleshooting_email_subject, arguments?.getString("email") ?: ""
            ),
            emailTemplate
        )
        context.sendEmail(emailSendTo, subject, body)
        // The dialog closes right after handing off to the email composer.
        dismiss()
    }

    companion object
}
