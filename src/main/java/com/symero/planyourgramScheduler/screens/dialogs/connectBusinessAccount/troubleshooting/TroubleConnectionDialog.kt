/*
 * Shows a troubleshooting panel for connecting a Facebook or Instagram business account. The
 * companion's show puts the user's e-mail and a platform code into the arguments, and
 * onViewCreated reads that code back: only "FB" picks the Facebook title and video link, and any
 * other value, including a missing one, picks the Instagram ones. Each of the three option rows
 * opens a link or the follow-up help dialog and then dismisses this dialog. onStart styles the
 * window as a rounded, full-width panel that slides in at the bottom.
 */
package com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.troubleshooting

import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.c_2
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import app.databinding.DialogTroubleConnectionBinding
import com.symero.planyourgramScheduler.utils.AppUtils
import androidx.core.content.res.ResourcesCompat

class TroubleConnectionDialog : DialogFragment(R.layout.dialog_trouble_connection) {

    private val binding by viewBindingFragment(DialogTroubleConnectionBinding::bind)

    /**
     * Set in onViewCreated, before any click handler below can run, so the handlers can read it
     * safely.
     */
    private lateinit var platform: String

    override fun onStart() {
        dialog?.window?.apply {
            setBackgroundDrawable(
                InsetDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.rounded_white_24_background,
                        null
                    ),
                    c_2.k(16)
                )
            )
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)//size adjustment
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.dialog_animation_slide)
        }
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The platform code is stored under the "titleRes" key, which show and the help dialog
        // both use; a missing value becomes an empty string and so falls into the Instagram
        // branch.
        platform = requireArguments().getString("titleRes") ?: ""
        binding.apply {
            tvTitle.setText(
                if (platform == "FB") {
                    R.string.having_trouble_facebook_title
                } else {
                    R.string.having_trouble_insta_title
                }
            )

            ivClose.launchClicks(lifecycle){
                dismiss()
            }

            blockWatchTroubleshooting.launchClicks(lifecycle) {
                val url = getString(
                    if (platform == "FB") {
                        R.string.troubleshooting_facebook_link
                    } else {
                        R.string.troubleshooting_ig_link
                    }
                )
                AppUtils.openUrl(requireContext(), url)
                dismiss()
            }

            blockVisitPlannSelfHelp.launchClicks(lifecycle) {
                AppUtils.openUrl(requireContext(), getString(R.string.plann_tutorials))
                dismiss()
            }

            blockReachOutToUs.launchClicks(lifecycle) {
                // Read at click time; a missing e-mail is passed on as an empty string.
                val email = arguments?.getString("email") ?: ""

                TroubleConnectionHelpDialog().apply {
                    // Passes the same two keys on, so the help dialog gets the e-mail and the
                    // platform in the same form this dialog reads them.
                    arguments = bundleOf("email" to email, "titleRes" to this@TroubleConnectionDialog.platform)
                }.show(parentFragmentManager, "")

                // The help dialog is shown on the parent's fragment manager, so dismissing this
                // dialog does not remove it.
                dismiss()
            }
        }
    }

    companion object {
        /** Shows the troubleshooting for platform ("FB" or an Instagram kind), with the user's e-mail for the help dialog. */
        fun show(email: String, platform: String, fragmentManager: androidx.fragment.app.FragmentManager) =
            TroubleConnectionDialog().apply {
                arguments = bundleOf("email" to email, "titleRes" to platform)
            }.show(fragmentManager, "")
    }
}
