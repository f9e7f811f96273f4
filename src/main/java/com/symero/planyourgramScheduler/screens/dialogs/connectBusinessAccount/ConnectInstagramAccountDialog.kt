/*
 * Full-screen dialog that offers two ways to connect an Instagram business account and logs the
 * chosen way to Mixpanel. The Instagram option calls the host's callback and closes. The Facebook
 * option first shows an instructions dialog, and when that closes it opens BusinessAccountsDialog.
 * The business id, brand id and source page come from the arguments set by the companion factory,
 * so the dialog should be created through it.
 */
package com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.core.os.bundleOf
import dialogs.setupFullScreen
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import app.databinding.DialogConnectAccountBinding
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.AppUtils
import te.DebugLog
import org.json.JSONObject

class ConnectInstagramAccountDialog : DialogFragment(R.layout.dialog_connect_account) {

    private val binding by viewBindingFragment { DialogConnectAccountBinding.bind(it) }
    /**
     * Read lazily on first use, then cached for the life of this instance.
     */
    private val fromPage by lazy { requireArguments().getString(KEY_FROM_PAGE) ?: "" }

    /**
     * Defaults to a no-op, so without a host assignment the Instagram option only logs and closes.
     * It is not kept in arguments, so a recreated dialog starts with the no-op again.
     */
    var onConnectBusinessAccountThroughIG: () -> Unit = {}

    companion object {
        const val KEY_FROM_PAGE = "from_page"
        const val KEY_BUSINESS_ID = "business_id"
        const val KEY_BRAND_ID = "brand_id"

        fun newConnectInstagramAccountDialog(businessId: Int, brandId: Int, fromPage: String) =
            ConnectInstagramAccountDialog().apply {
                arguments = bundleOf(KEY_BUSINESS_ID to businessId, KEY_BRAND_ID to brandId, KEY_FROM_PAGE to fromPage)
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(
            requireContext(),
            R.style.FullScreenDialogWithSlideAnimation
        )
        // Applied before returning so the window is full-screen before the layout is attached.
        dialog.setupFullScreen()
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivBack.launchClicks(lifecycle = lifecycle) { dismiss() }
        binding.blockLoginWithFb.launchClicks(lifecycle = lifecycle) {
            requireContext().run {
                MixpanelHelper.getMixpanelInstance(this).track(JSONObject().apply {
                    put("Type", "IG_BUSINESS_FB_LOGIN")
                    put("From", fromPage)
                }, "Social Account Type Selected")
            }

            // Added to the child manager, so it belongs to this dialog. The Facebook flow starts
            // only when that dialog reports dismissal.
            HowToConnectBusinessInstagramAccountDialog().apply {
                onDismissCallback = {
                    connectBusinessAccountThroughFB()
                }
            }.show(childFragmentManager, "")
        }
        binding.blockLoginWithInstagram.launchClicks(lifecycle = lifecycle) {
            requireContext().run {
                MixpanelHelper.getMixpanelInstance(this).track(JSONObject().apply {
                    put("Type", "IG_BUSINESS_IG_LOGIN")
                    put("From", fromPage)
                }, "Social Account Type Selected")
            }
            // Called before dismiss so the host runs while this fragment is still attached.
            onConnectBusinessAccountThroughIG()
            dismiss()
        }
        binding.tvHowToTurnIntoBusiness.launchClicks(lifecycle = lifecycle) {
            AppUtils.openUrl(requireContext(), getString(R.string.turn_to_business_account_link))
        }

        // Logged on every view creation, including after recreation.
        MixpanelHelper.trackEvent(requireContext(), "Social Account Connect Started") {
            put("platform", "IG_BUSINESS")
            put("From", fromPage)
        }

        // Keep the full-screen content clear of the system bars
        binding.root.setPadding(
            binding.root.paddingLeft,
            DebugLog.getStatusBarHeight(resources),
            binding.root.paddingRight,
            DebugLog.getNavigationBarHeight(resources)
        )
    }

    private fun connectBusinessAccountThroughFB() {
        // getInt returns 0 for a missing key, so this only fails when there are no arguments at
        // all.
        val businessId = requireNotNull(arguments?.getInt(KEY_BUSINESS_ID))
        val brandId = requireNotNull(arguments?.getInt(KEY_BRAND_ID))
        // Shown on the parent manager because this dialog closes next, and a child fragment would
        // be removed along with it.
        BusinessAccountsDialog.newInstance(businessId, brandId, fromPage, null)
            .show(parentFragmentManager, "")
        dismiss()
    }
}
