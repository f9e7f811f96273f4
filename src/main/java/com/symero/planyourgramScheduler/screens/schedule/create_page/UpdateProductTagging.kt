/*
 * Opens the product tagging screen for one media through the activity's productTagsLauncher, after
 * the same kind of guards used for location tagging. Editor role, then platform, then the plan's
 * product-tagging permission are checked in turn. A failure ends with a toast or an upgrade prompt
 * instead of the launch. When all checks pass, the current tags are converted to the tagging
 * screen's item type and sent in one bundle together with the account, media, container type and
 * limit.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import androidx.core.os.bundleOf
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.media.Media
import com.symero.planyourgramScheduler.data.model.media.ProductTag
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.LimitationFeatureType
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetSubscriptionCategoryKt.getSubscriptionCategory
import com.symero.planyourgramScheduler.screens.dialogs.limits.linktree.UpgradeLinktreeDialog
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.UpgradeDialog
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.screens.tagging.shared.model.ProductTagItem
import com.symero.planyourgramScheduler.utils.MediaUtils

internal suspend fun updateProductTagging(
    activity: CreatePageActivity,
    media: Media?,
    productsLimit: Int,
    productTags: List<ProductTag>?,
) {
    // Each guard returns early, so later checks and the launch run only for an editor whose
    // platform is IgPlatform.fb_login.
    if (activity.viewModel().state.isEditor.not()) {
        MediaUtils.showInvalidRoleToast(activity)
        return
    }
    if (activity.viewModel().getIgPlatform() != IgPlatform.fb_login) {
        activity.showToast(R.string.limitations_accounts_and_location_nude)
        return
    }

    if (activity.viewModel().state.isProductTaggingAllowed.not()) {
        val subscriptionType = activity.viewModel().state.subscriptionType
        val fragmentManager = activity.supportFragmentManager
        val category = getSubscriptionCategory(subscriptionType)
        val limitation = LimitationFeatureType.instagram_product_tagging
        MixpanelHelper.trackLimitByCategory(
            subscriptionType = category,
            context = activity,
            eventId = "product-tagging",
            limitationType = limitation,
            null,
        )
        // Categories other than linktree and plann_default show no dialog, although the limit has
        // already been tracked above.
        when (category) {
            SubscriptionCategory.linktree -> {
                UpgradeLinktreeDialog
                    .newInstance(
                        activity.getString(R.string.linktree_dialog_limitations_upgradable_product_tagging_title),
                        activity.getString(R.string.linktree_dialog_limitations_upgradable_product_tagging_subtitle),
                        subscriptionType = limitation.type,
                    )
                    .show(fragmentManager, "")
            }
            SubscriptionCategory.plann_default -> {
                UpgradeDialog
                    .newInstance(
                        title = activity.getString(R.string.dialog_limitations_product_tagging_title),
                        subtitle = activity.getString(R.string.dialog_limitations_product_tagging_subtitle),
                    )
                    .show(fragmentManager, "")
            }
            else -> {}
        }
    } else {
        // Either `?: return` inside the bundle leaves the function without launching and without
        // any message. This happens when there is no active account id, or when media or its id is
        // null. Once the media id check passes, media is known to be non-null, so the later keys
        // read it directly. A null preview URL becomes an empty string, null tags become an empty
        // list, and productsLimit is passed through unchanged as tags_limit.
        activity
            .productTagsLauncher
            .launch(
                bundleOf(
                    "acc_id" to (activity.viewModel().state.activeAccountId ?: return),
                    "media_id" to (media?.id ?: return),
                    "media_url" to (media.previewUrl ?: ""),
                    "product_tags" to (productTags
                        ?.map {
                            // Ids become strings for the item. A null variant id stays null rather
                            // than becoming the text "null", because ?.toString() skips the call
                            // on null.
                            ProductTagItem(
                                productId = it.productId.toString(),
                                productName = it.productName,
                                x = it.x,
                                y = it.y,
                                productVariantId = it.productVariantId?.toString(),
                                productVariantName = it.productVariantName,
                                imageUrl = it.imageUrl,
                            )
                        }
                        ?: emptyList()),
                    "container_type" to activity.containerType,
                    "is_video" to (media.isVideoResource),
                    "tags_limit" to (productsLimit)
                )
            )
    }
}
