package com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount.troubleshooting

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.UpgradeDialog
import com.symero.planyourgramScheduler.screens.main.strategies.dialogs.create_strategy.CreateStrategyCelebrationDialog

/**
 * The upgrade dialog's companion, under the name its callers give it: it builds the dialog with
 * its title and subtitle.
 */
open class TroubleshootingCompanion {
    /** The upgrade dialog with its title and subtitle; [ignorePowerUser] skips the Power User plan. */
    fun newInstance(title: String, subtitle: String, ignorePowerUser: Boolean = false): UpgradeDialog =
        newInstanceWithDefaults(this, title, subtitle, ignorePowerUser, 0)

    /** The team chat's form (EvriNiaNavigator): its two values go with the dialog's arguments. */
    fun newInstance(title: String, subtitle: String, isEvriNia: Boolean, minSubIndexForResubscribe: Int): UpgradeDialog =
        newInstance(title, subtitle).apply {
            requireArguments().putBoolean("is_evrinia", isEvriNia)
            requireArguments().putInt("min_sub_index_for_resubscribe", minSubIndexForResubscribe)
        }

    companion object {
        /**
         * Kotlin's default-argument call: each set bit of [mask] (4, 8, 16) leaves ignorePowerUser,
         * ignoreBuild and businessId at their defaults (false, false, none).
         */
        @JvmStatic
        fun newInstanceWithDefaults(
            companion: TroubleshootingCompanion,
            title: String,
            subtitle: String,
            ignorePowerUser: Boolean,
            mask: Int
        ): UpgradeDialog = UpgradeDialog().apply {
            arguments = bundleOf(
                "title_res" to title,
                "subtitle_res" to subtitle,
                "ignore_power_user" to (mask and 4 == 0 && ignorePowerUser)
            )
        }

        /** Opens the strategy dialog: a new strategy without [strategyId], else the one of that id to edit. */
        @JvmStatic
        fun createStrategy(fragmentManager: FragmentManager, strategyId: Int?) {
            CreateStrategyCelebrationDialog().apply {
                if (strategyId != null) arguments = bundleOf("strategyId" to strategyId)
            }.show(fragmentManager, "")
        }

        /** The top sheet's edit: the strategy dialog on the strategy of [strategyId]. */
        @JvmStatic
        fun openStrategyEditor(fragmentManager: FragmentManager, strategyId: Int?) = createStrategy(fragmentManager, strategyId)
    }
}
