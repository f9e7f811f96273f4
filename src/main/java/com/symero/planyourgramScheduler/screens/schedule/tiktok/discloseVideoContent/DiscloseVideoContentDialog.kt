package com.symero.planyourgramScheduler.screens.schedule.tiktok.discloseVideoContent

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import base.BaseFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import app.databinding.DialogDiscloseVideoContentBinding
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageViewModel
import com.symero.planyourgramScheduler.utils.AppUtils
import androidx.fragment.app.FragmentManager
import links.linkifyText

/**
 * Dialog asking the user whether their TikTok post is "Brand Organic" or "Branded Content".
 * On apply, the checkbox selection is passed to CreatePageViewModel.
 */
class DiscloseVideoContentDialog : BaseFragment() {
    companion object {
        /** Opens the dialog over the composer (CreatePageObserveLambda36). */
        fun show(fragmentManager: FragmentManager) = DiscloseVideoContentDialog().show(fragmentManager, "DiscloseVideoContentDialog")
    }

    val binding by viewBinding { view ->
        DialogDiscloseVideoContentBinding.bind(view)
    }
    private val viewModel: CreatePageViewModel by activityViewModels()

    // Updates the policy text, info views and apply button for the given checkbox states
    fun applyCheckedState(
        cbBrandOrganicChecked: Boolean = binding.cbBrandOrganic.isChecked,
        cbBrandContentChecked: Boolean = binding.cbBrandedContent.isChecked) {
        binding.apply {

            val anyChecked = cbBrandOrganicChecked || cbBrandContentChecked

            // Update Terms and Policy URL visibility
            tvPolicies.isVisible = anyChecked

            // Enable/disable the button
            buttonApply.isEnabled = anyChecked
            // The apply button stays disabled until at least one box is checked, so the view model
            // is never updated with both flags false.
            buttonApply.alpha = if (anyChecked) 1f else 0.3f // Fade out if disabled

            // Update info views based on combination of Brand Organic or Brand Content
            tvInfoBrandOrganic.isVisible = cbBrandOrganicChecked && !cbBrandContentChecked  // Show Brand Organic info only if Brand Organic is checked and Brand Content is not.
            tvInfoBrandContent.isVisible = cbBrandContentChecked

            // Policy links under the checkboxes depend on whether Brand Content is checked.
            if (cbBrandContentChecked) {
                tvPolicies.setText(R.string.disclose_tiktok_policy_title_branded_content)
                // Each pair maps a string resource to the action run when that linked text is
                // tapped; the URLs come from resources, so they can be changed without touching
                // this code.
                tvPolicies.linkifyText(
                    true,
                    false,
                    R.color.colorAccent,
                    R.string.disclose_tiktok_branded_content_policy to {
                        val url = getString(R.string.tiktok_disclose_branded_content_policy_link)
                        AppUtils.openUrl(requireContext(), url)
                    },
                    R.string.disclose_tiktok_music_usage_confirmation to {
                        val url = getString(R.string.tiktok_disclose_music_usage_confirmation_link)
                        AppUtils.openUrl(requireContext(), url)
                    }
                )
            } else {
                tvPolicies.setText(R.string.disclose_tiktok_policy_title_brand)
                tvPolicies.linkifyText(
                    true,
                    false,
                    R.color.colorAccent,
                    R.string.disclose_tiktok_music_usage_confirmation to {
                        val url = getString(R.string.tiktok_disclose_music_usage_confirmation_link)
                        AppUtils.openUrl(requireContext(), url)
                    }
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_disclose_video_content, container, false)

    override fun onStart() {
        // The dialog is styled before super.onStart().
        this.styleDialog()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Animates the info and policy views as they appear or disappear when the checkboxes
        // change, in addition to the default appear/disappear transitions.
        binding.root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        binding.buttonApply.debouncedClicks(lifecycle) {
            // The states are read when the button is clicked rather than cached from the
            // listeners, so they always match what is on screen.
            val brandOrganicChecked = binding.cbBrandOrganic.isChecked
            val brandedContentChecked = binding.cbBrandedContent.isChecked
            viewModel.updatePrivacyLevel(brandOrganicChecked, brandedContentChecked)

            dismiss()
        }

        binding.buttonCancel.debouncedClicks(lifecycle) {
            dismiss()
        }

        // Each listener passes only its own new state; the other box's state is read from the
        // binding at call time (DiscloseVideoContentListener).
        binding.cbBrandOrganic.setOnCheckedChangeListener(DiscloseVideoContentListener(this, 0))
        binding.cbBrandedContent.setOnCheckedChangeListener(DiscloseVideoContentListener(this, 1))
    }
}
