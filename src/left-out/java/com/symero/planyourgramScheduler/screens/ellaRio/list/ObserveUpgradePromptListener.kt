/*
 * Handles reaching the media collection limit. It maps the view model's subscription type to a
 * category and logs the limit event to Mixpanel with the allowed maximum. It then shows the
 * upgrade dialog that matches the category. Default-plan users get a generic upgrade dialog;
 * Linktree users get their own dialog, whose subtitle includes the maximum. Other categories are
 * only logged.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.LimitationFeatureType
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.getSubscriptionCategory
import com.symero.planyourgramScheduler.screens.dialogs.limits.linktree.UpgradeLinktreeDialog
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.UpgradeDialog
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper

class ObserveUpgradePromptListener(
    private val fragment: EllaRioFragment
) : (Int) -> Unit {
    override fun invoke(maxAllowedItems: Int) {
        val context = fragment.requireContext()
        val subscriptionCategory = getSubscriptionCategory(fragment.viewModel.subscriptionType.type)
        // Tracking runs before the when, so the event is logged for every category, including
        // those that get no dialog.
        MixpanelHelper.trackLimitationReached(
            subscriptionCategory,
            context,
            "media-collections", LimitationFeatureType.media_collections, maxAllowedItems
        )

        when (subscriptionCategory) {

            SubscriptionCategory.plann_default -> {
                UpgradeDialog.newInstance(
                    context.getString(R.string.dialog_limitations_upgradable_collection_title),
                    context.getString(R.string.dialog_limitations_upgradable_collection_subtitle),
                ).show(fragment.childFragmentManager, "")
            }

            // Only this branch formats maxAllowedItems into its text: a limit of 5 puts 5 into the
            // subtitle, and the dialog is also tagged with the media collections feature type.
            SubscriptionCategory.linktree -> {
                UpgradeLinktreeDialog.newInstance(
                    context.getString(R.string.linktree_dialog_limitations_collection_title),
                    context.getString(
                        R.string.linktree_dialog_limitations_collection_subtitle,
                        maxAllowedItems
                    ),
                    type = LimitationFeatureType.media_collections.type
                ).show(fragment.childFragmentManager, "")
            }

            else -> {}
        }
    }
}
