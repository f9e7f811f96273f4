package com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.troubleshooting

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.symero.planyourgramScheduler.screens.dropbox.DropboxDialog
import com.symero.planyourgramScheduler.screens.dialogs.limits.linktree.UpgradeLinktreeDialog

/**
 * The Linktree upgrade dialog's companion, under the name its callers give it: it builds the dialog
 * with its title, subtitle and the feature whose limit was reached.
 */
open class TroubleshootingHelper {
    /** The Linktree upgrade dialog with its title, subtitle and the feature ([subscriptionType], its type name) whose limit was reached. */
    fun newInstance(title: String, subtitle: String, skipStarter: Boolean = false, businessId: Int = 0, subscriptionType: String): UpgradeLinktreeDialog =
        newInstanceWithDefaults(this, title, subtitle, skipStarter, businessId, subscriptionType, 0)

    /** The team chat's form (EvriNiaNavigator): its two values go with the dialog's arguments. */
    fun newInstance(title: String, subtitle: String, isEvriNia: Boolean, businessId: Int, subscriptionType: String, minSubIndexForResubscribe: Int): UpgradeLinktreeDialog =
        newInstance(title, subtitle, false, businessId, subscriptionType).apply {
            requireArguments().putBoolean("is_evrinia", isEvriNia)
            requireArguments().putInt("min_sub_index_for_resubscribe", minSubIndexForResubscribe)
        }

    companion object {
        /**
         * Kotlin's default-argument call: each set bit of [mask] (4, 8) leaves skipStarter and
         * businessId at their defaults (false, none).
         */
        @JvmStatic
        fun newInstanceWithDefaults(
            companion: TroubleshootingHelper,
            title: String,
            subtitle: String,
            skipStarter: Boolean,
            businessId: Int,
            featureName: String,
            mask: Int
        ): UpgradeLinktreeDialog = UpgradeLinktreeDialog().apply {
            arguments = bundleOf(
                "title_res" to title,
                "subtitle_res" to subtitle,
                "skip_starter" to (mask and 4 == 0 && skipStarter),
                "business_id" to (if (mask and 8 == 0) businessId else 0),
                "arg_feature_name" to featureName
            )
        }

        /** The Dropbox screens' two-button dialog (DropboxDialog.FACTORY): a null callback only closes it. */
        @JvmStatic
        fun createDialog(
            title: String,
            message: String,
            subtitle: String,
            onAccept: (() -> Unit)?,
            onDecline: (() -> Unit)?
        ): DialogFragment = DropboxDialog(title, message, subtitle, onAccept, onDecline)
    }
}
