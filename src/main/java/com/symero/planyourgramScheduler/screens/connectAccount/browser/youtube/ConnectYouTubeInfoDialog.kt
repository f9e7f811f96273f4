/*
 * Shows an info dialog before a YouTube account is connected. When its view is created, it logs a
 * Mixpanel "Social Account Connect Started" event with the page name given to newInstance. It also
 * wires the connect and close controls to callbacks set by the caller, and makes two parts of the
 * title open Google links. The callbacks are plain fields, not bundle arguments, so a fragment
 * instance recreated by the system starts with both of them null.
 */
package com.symero.planyourgramScheduler.screens.connectAccount.browser.youtube

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.viewLifecycle
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.databinding.DialogYoutubeInfoConnectBinding
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.AppUtils
import org.json.JSONObject
import spans.clickableSubstring

class ConnectYouTubeInfoDialog : DialogFragment(R.layout.dialog_youtube_info_connect) {
    companion object {
        private const val ARG_FROM_PAGE = "from_page"

        /**
         * fromPage goes through the arguments bundle so that it outlasts fragment recreation.
         */
        fun newInstance(fromPage: String) = ConnectYouTubeInfoDialog().apply {
            arguments = bundleOf(
                ARG_FROM_PAGE to fromPage
            )
        }
    }

    /**
     * Bound from requireView(), so it can only be read once the view exists.
     */
    private val binding by viewBindingFragment { DialogYoutubeInfoConnectBinding.bind(requireView()) }
    var onConnectListener: (() -> Unit)? = null
    var onCloseListener: (() -> Unit)? = null

    /**
     * Falls back to an empty string when the argument is missing, for example if the dialog was
     * built with the plain constructor.
     */
    private val fromPage by lazy { requireArguments().getString(ARG_FROM_PAGE) ?: "" }

    /**
     * Back presses and outside taps cancel the dialog, and they are reported through the same
     * close callback as the close icon.
     */
    override fun onCancel(dialog: DialogInterface) {
        onCloseListener?.invoke()
        super.onCancel(dialog)
    }

    override fun onStart() {
        styleDialog()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        MixpanelHelper.getMixpanelInstance(requireContext()).track(
            JSONObject().apply {
                put("platform", "YOUTUBE")
                put("From", fromPage)
            },
            "Social Account Connect Started"
        )

        with(binding) {
            tvConnectYoutube.launchClicks(lifecycle = viewLifecycle) {
                // Each callback runs before dismiss, while the dialog is still attached.
                onConnectListener?.invoke()
                dismiss()
            }
            ivClose.launchClicks(lifecycle = viewLifecycle) {
                onCloseListener?.invoke()
                dismiss()
            }
            tvTitle.apply {
                setText(R.string.youtube_info_dialog_title)
                clickableSubstring(R.string.google_api_services_user_data_policy, R.color.dark_gray, ::openGoogleDataPolicies)
                clickableSubstring(R.string.google_settings, R.color.dark_gray, ::openGoogleSettingsConnections)
            }
        }
    }

    /**
     * Both link handlers read their URL from a string resource; requireContext throws if the
     * dialog is already detached.
     */
    private fun openGoogleDataPolicies() {
        val googlePolicies = getString(R.string.google_api_services_data_policy_link)
        AppUtils.openUrl(requireContext(), googlePolicies)
    }

    private fun openGoogleSettingsConnections() {
        val googleSettingsLink = getString(R.string.google_connection_settings_link)
        AppUtils.openUrl(requireContext(), googleSettingsLink)
    }
}
