/*
 * Applies the active account's state to the main screen each time a UserViewState arrives. It tags
 * Mixpanel events with the platform and acts on an account id carried by the launching intent. It
 * adapts labels, icons and open tabs to the platform and fills the navigation drawer with the
 * user, avatar and remaining plan quota. When the user, business id and plan are all known, it
 * identifies the user to Mixpanel and UserLeap. Last, it styles the plan label by category and by
 * free or paid status.
 */
package com.symero.planyourgramScheduler.screens.main

import android.view.View
import androidx.core.view.isVisible
import com.userleap.UserLeap
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlanKt.getSubscriptionType
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlanKt.getPlanName
import com.symero.planyourgramScheduler.data.model.user.UserAccountKt.isInstagramOrNude
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.GetSubscriptionCategoryKt.getSubscriptionCategory
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import com.symero.planyourgramScheduler.utils.MediaUtils
import com.symero.planyourgramScheduler.utils.AppUtils.formatHandle
import androidx.core.content.ContextCompat
import extensions.intOrZero
import org.json.JSONObject

typealias ObserveLambda1_11 = (UserViewState) -> Unit

fun observeLambda1_11(activity: MainActivity): ObserveLambda1_11 = { it: UserViewState ->
    val platform = it.platform

    activity.apply {
        // Registering the platform as a super property makes later Mixpanel events carry it;
        // nothing happens when the mixpanel instance is null.
        MixpanelHelper.getMixpanelInstance(this).mixpanel?.registerSuperProperties(JSONObject().apply {
            put(
                "Platform",
                platform
            )
        })

        // The intent asked for the account that is already active, so its container type is posted
        // to logoutLive and the USER_ID extra is removed from the intent.
        if (getUserIdExtra() == it.activeAccountId) {
            mainViewModel.logoutLive.value = getContainerTypeExtra(intent)
            intent?.removeExtra("USER_ID")
        }
        // A requested id that differs from the active one makes the view model switch to that
        // account.
        if (getUserIdExtra() != null && it.activeAccountId != getUserIdExtra()) {
            mainViewModel.switchAccountWithAccountId(getUserIdExtra())
        }
        // FB and YouTube get the feed wording and every other platform gets the grid wording, in
        // both option menus.
        val addToText = if (platform == "FB" || platform == "YOUTUBE") R.string.add_to_feed else R.string.add_to_grid
        binding.ellaRioOptions.addText.setText(addToText)

        binding.strategiesOptions.addText.setText(addToText)
        // The pinned icon is hidden only for FB and Pinterest.
        binding.navigationContent.imgPinned.isVisible = !(platform == "FB" || platform == "PINTEREST")
        binding.navigationContent.evriNiaLayout.isVisible =
            (isInstagramOrNude(platform) || platform == "FB")
        binding.navigationDrawer.textViewReply.isVisible =
            (isInstagramOrNude(platform) || platform == "FB")

        // leave tabs that the selected platform does not offer
        when (platform) {
            "FB" -> {
                // The tab switch is done by a click on the scheduled tab, which runs the same
                // handler as a user's tap.
                if (currentFragment == hashtagsFragment) {
                    (binding.navigationContent.imgScheduled as View).callOnClick()
                }
            }
            "PINTEREST" -> {
                if (currentFragment == hashtagsFragment || currentFragment == resultFragment) {
                    (binding.navigationContent.imgScheduled as View).callOnClick()
                }
            }
            "YOUTUBE", "TIKTOK", "LINKEDIN_PAGES", "LINKEDIN_PERSONAL" -> {
                if (currentFragment == resultFragment) {
                    (binding.navigationContent.imgScheduled as View).callOnClick()
                }
            }
        }

        binding.navigationDrawer.apply {
            textViewUserNavigation.text = formatHandle(it.userName, platform)
            MediaUtils.loadUserAvatar(imageViewUserNavigation, it.avatarUrl.orEmpty())

            // The platform icon is shown, and its image set, only when platformRes is present.
            imageViewPlatformNavigation.isVisible = it.platformRes != null
            it.platformRes?.let { res -> imageViewPlatformNavigation.setImageResource(res) }
            val postsLimit = it.mediaPostedLimit.intOrZero()
            val videosLimit = it.videoUploadsLimit.intOrZero()
            // Whether a limit exists depends on nullity, not on the number, so a null limit
            // removes its part of the quota text.
            val hasPostsLimit = it.mediaPostedLimit != null
            val hasVideosLimit = it.videoUploadsLimit != null

            // Remaining quota never drops below zero: with a limit of 30 and 12 posted it shows
            // 18/30, and with 35 posted it shows 0/30.
            val leftPostsCount = (postsLimit - it.postedContainersCount).coerceAtLeast(0)
            val leftVideosCount = (videosLimit - it.uploadedVideosCountMonth).coerceAtLeast(0)

            // The quota block is hidden when the plan has neither limit.
            blockScheduleLimit.isVisible = hasPostsLimit || hasVideosLimit

            textViewPostedCount.text =
                    if (hasPostsLimit && hasVideosLimit) {
                        getString(R.string.navigation_your_plan_limitation, "$leftPostsCount/$postsLimit", "$leftVideosCount/$videosLimit")
                    } else if (hasPostsLimit) {
                        getString(R.string.navigation_your_plan_limitation_only_posts, "$leftPostsCount/$postsLimit")
                    }

                    else if (hasVideosLimit) {
                        // A videos-only plan reuses the posts-only template and fills it with the
                        // video figures.
                        getString(R.string.navigation_your_plan_limitation_only_posts, "$leftVideosCount/$videosLimit")
                    }

                    else {
                        ""
                    }
        }


        val subscriptionPlan = it.subscriptionPlan
        val user = it.user

        // Mixpanel identification and the UserLeap attributes need all three values; if one is
        // missing this block is skipped, but the plan label below is still set.
        if (user != null && it.businessId != null && subscriptionPlan != null) {
            MixpanelHelper.identifyUser(
                this,
                user,
                businessId = it.businessId.toString(),
                subscriptionPlan,
                it.userRole,
                it.brandId,
            )

            val userLeap = UserLeap
            // A null user id or a null email is sent as an empty string.
            userLeap.setUserIdentifier(user.id?.toString().orEmpty())
            userLeap.setEmailAddress(user.email.orEmpty())

            userLeap.setVisitorAttribute("subscription type", getSubscriptionType(subscriptionPlan).type)

            // This flag makes the guarded block run only for the first emission that reaches it.
            if (!isNavigationExpanded) {
                isNavigationExpanded = true
                // held back until Intercom is initialised (Intercom.initialize needs the app's keys, in no file; its client throws)
                // mainViewModel.updateIntercom(user, subscriptionPlan)
            }
        }

        // Linktree plans show the plain plan name; default plans wrap it in the
        // navigation_drawer_plan string.
        binding.navigationDrawer.textViewSubscription.text = when (getSubscriptionCategory(getSubscriptionType(subscriptionPlan))) {
            SubscriptionCategory.linktree -> getPlanName(subscriptionPlan)
            SubscriptionCategory.plann_default -> getString(
                R.string.navigation_drawer_plan,
                getPlanName(subscriptionPlan)
            )
        }
        binding.navigationDrawer.textViewSubscription.apply {
            // Free plans get accent-coloured text on bg_drawer_free_plan, and paid plans get
            // workspace yellow text on bg_drawer_plan.
            val isFreeSubscription = getSubscriptionType(subscriptionPlan).isFreeSubscription()
            val textColor = ContextCompat.getColor(activity, if (isFreeSubscription) R.color.colorAccent else R.color.workspaceYellow)
            setTextColor(textColor)
            setBackgroundResource(if (isFreeSubscription) R.drawable.bg_drawer_free_plan else R.drawable.bg_drawer_plan)
        }
    }
}
