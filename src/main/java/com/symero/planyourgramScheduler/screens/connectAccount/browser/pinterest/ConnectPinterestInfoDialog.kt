/*
 * Shows an information dialog before a Pinterest account is connected and reports the user's
 * choice through two callbacks that the caller assigns. newInstance stores the originating page as
 * an argument. That argument is read lazily and sent with an analytics event every time the view
 * is created. Connect calls onConnectListener, while the close icon or a cancel calls
 * onCloseListener, and both buttons dismiss the dialog.
 */
package com.symero.planyourgramScheduler.screens.connectAccount.browser.pinterest

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBinding
import com.symero.planyourgramScheduler.core.ktx.lifecycle.viewLifecycle
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.databinding.DialogPinterestInfoConnectBinding
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.AppUtils
import org.json.JSONObject
import androidx.core.os.bundleOf
import spans.clickableSubstring

internal class ConnectPinterestInfoDialog : DialogFragment(R.layout.dialog_pinterest_info_connect) {
    companion object {
        fun newInstance(fromPage: String) = ConnectPinterestInfoDialog().apply {
            arguments = bundleOf("from_page" to fromPage)
        }
    }

    val binding by viewBinding(DialogPinterestInfoConnectBinding::bind)
    /**
     * A missing argument becomes an empty string, so the event still carries a From value.
     */
    private val fromPage: String by lazy {
        requireArguments().getString("from_page").orEmpty()
    }

    var onConnectListener: (() -> Unit)? = null
    var onCloseListener: (() -> Unit)? = null

    /**
     * Back press or an outside touch counts as closing; dismiss() from the buttons does not come
     * here, so each path fires onCloseListener once.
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
        binding.tvConnectPinterest.launchClicks(viewLifecycle) {
            onConnectListener?.invoke()
            dismiss()
        }
        binding.ivClose.launchClicks(viewLifecycle) {
            onCloseListener?.invoke()
            dismiss()
        }
        // Part of the title becomes clickable and opens the pinterest_com_link string resource.
        binding.tvTitle.clickableSubstring(R.string.pinterest_title, R.color.dark_gray, ::openPinterestApp)

        MixpanelHelper.getInstance(requireContext()).trackEvent(
            JSONObject().apply {
                put("platform", "PINTEREST")
                put("From", fromPage)
            },
            "Social Account Connect Started"
        )
    }

    private fun openPinterestApp() {
        AppUtils.openUrl(requireContext(), getString(R.string.pinterest_com_link))
    }
}
