/*
 * Shows a dialog that introduces connecting a TikTok account and decides what the connect button
 * leads to. On a tap it asks TikTokRequest for a TikTok intent. A non-null intent hands control to
 * onAlreadyConnectedCallback and closes the dialog. A null one opens a nested two-option dialog
 * offering the store page. Callers build it with newInstance, which puts the button text resource
 * and originating page into the arguments read by onViewCreated and fromPage. Each time the view
 * is created, a "Social Account Connect Started" analytics event is sent with that page.
 */
package com.symero.planyourgramScheduler.screens.connectAccount.tiktok

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.viewLifecycle
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.databinding.DialogTiktokInfoConnectBinding
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomTwoOptionsDialog
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.AppUtils
import org.json.JSONObject
import spans.clickableSubstring

class TikTokInfoConnectDialog: DialogFragment(R.layout.dialog_tiktok_info_connect) {

    private val binding: DialogTiktokInfoConnectBinding by viewBindingFragment(DialogTiktokInfoConnectBinding::bind)
    /**
     * Read lazily from arguments, so it needs the bundle newInstance sets; a missing value becomes
     * an empty string.
     */
    private val fromPage by lazy {
        requireArguments().getString("from_page") ?: ""
    }

    /**
     * Set by the host after creation; they are not part of the arguments bundle.
     */
    var onDismissCallback: (()->Unit)? = null
    var onAlreadyConnectedCallback: (()->Unit)? = null

    /**
     * Runs only when the dialog is cancelled, not on dismiss(), so the close button invokes the
     * same callback itself.
     */
    override fun onCancel(dialog: DialogInterface) {
        onDismissCallback?.invoke()
        super.onCancel(dialog)
    }

    override fun onStart() {
        styleDialog()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            tvConnectTiktok.launchClicks(viewLifecycle) {
                val intent = TikTokRequest.getPossibleTikTokIntent(requireContext())
                // A non-null intent means TikTok can be used, so the host callback continues the
                // flow and this dialog closes.
                if(intent != null) {
                    onAlreadyConnectedCallback?.invoke()
                    dismiss()
                } else {
                    val title = getString(R.string.edit_activity_error_tiktok)
                    // The nested dialog's dismiss callback closes this dialog too, so either
                    // choice ends the whole flow.
                    RegularBottomTwoOptionsDialog.newInstance(
                        R.drawable.ic_dialog_bottom_warning_red,
                        title,
                        getString(R.string.edit_activity_error_tiktok_description),
                        R.string.edit_activity_error_insta_positive,
                        R.string.cancel,
                            onAccentButtonCallback = {
                                val geoIntent = Intent(
                                    Intent.ACTION_VIEW,
                                ).apply {
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    // Opens the store listing for the package named in the
                                    // tiktok_package resource.
                                    data = Uri.parse("market://details?id=${this@TikTokInfoConnectDialog.getString(R.string.tiktok_package)}")
                                }
                                try {
                                    // When no app handles the market link, the exception is
                                    // swallowed and nothing visible happens.
                                    this@TikTokInfoConnectDialog.startActivity(geoIntent)
                                } catch (e: ActivityNotFoundException) {
                                }
                            },
                            onDismissCallback = {
                                this@TikTokInfoConnectDialog.dismiss()
                            }
                    )
                        .show(childFragmentManager, "")
                }
            }
            // Falls back to continue_with_tiktok when no text resource was passed.
            tvConnectTiktok.setText(
                requireArguments().getInt(
                    ARG_BTN_TEXT_RES,
                    R.string.continue_with_tiktok
                )
            )
            // Unlike cancel, dismiss() does not trigger onCancel, hence the explicit callback call
            // first.
            ivClose.launchClicks(viewLifecycle) {
                onDismissCallback?.invoke()
                dismiss()
            }

            // The tiktok_com text inside the title becomes a dark gray clickable span that opens
            // tiktok_com_link.
            tvTitle.clickableSubstring(R.string.tiktok_com, R.color.dark_gray) {
                    val link = getString(R.string.tiktok_com_link)
                    AppUtils.openUrl(requireContext(), link)
            }
        }
        val context = requireContext()
        val from = fromPage
        val properties = JSONObject()
        properties.put("platform", "TIKTOK")
        properties.put("From", from)
        // Sent from onViewCreated, so a recreated view sends the event again.
        MixpanelHelper.getMixpanelInstance(context).trackEvent(properties, "Social Account Connect Started")
    }

    companion object {
        private const val ARG_BTN_TEXT_RES = "arg_btn_text_res"
        /**
         * btnTextRes must be a string resource id, since onViewCreated passes it to setText.
         */
        fun newInstance(
            btnTextRes: Int,
            fromPage: String,
        ) =
            TikTokInfoConnectDialog().apply {
                arguments = bundleOf(
                    "from_page" to fromPage,
                    ARG_BTN_TEXT_RES to btnTextRes,
                )
            }

    }

}
