package com.symero.planyourgramScheduler.statistics.mixpanel

import android.content.Context
import com.symero.planyourgramScheduler.data.model.user.brand.BrandIndustryDataModel
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.media.Media
import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlan
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlanKt
import com.symero.planyourgramScheduler.data.model.user.User
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.LimitationFeatureType
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType
import org.json.JSONObject

/**
 * Sends the app's analytics events to Mixpanel. One instance for the application; the app sets no
 * project token, so Mixpanel gives no API and the events go nowhere.
 */
class MixpanelHelper private constructor(context: Context) {

    val mixpanel: MixpanelAPI? = MixpanelAPI.getInstance(context.applicationContext, null)

    fun track(properties: JSONObject, eventName: String) {
        mixpanel?.track(eventName, properties)
    }

    fun trackEvent(properties: JSONObject, eventName: String) = track(properties, eventName)

    /** Tracks [eventName] (a sign-in or sign-up), with [properties] such as its type, or none. */
    fun increment(properties: JSONObject, eventName: String) = track(properties, eventName)

    fun increment(eventName: String) = track(JSONObject(), eventName)

    companion object {
        @Volatile
        private var instance: MixpanelHelper? = null

        @JvmStatic
        fun getInstance(context: Context): MixpanelHelper =
            instance ?: synchronized(this) { instance ?: MixpanelHelper(context).also { instance = it } }

        @JvmStatic
        fun getMixpanelInstance(context: Context): MixpanelHelper = getInstance(context)

        /** Tracks [eventName] with the properties [properties] puts in. */
        @JvmStatic
        fun trackEvent(context: Context, eventName: String, properties: JSONObject.() -> Unit) {
            getInstance(context).track(JSONObject().apply(properties), eventName)
        }

        /** Tracks [eventName] without properties (the name its callers give this call). */
        @JvmStatic
        fun setPushToken(context: Context, eventName: String) = trackEvent(context, eventName) {}

        /** Tracks that a plan's limit of [featureType] was reached, from [source], with what the plan allows. */
        @JvmStatic
        fun trackLimitReached(category: SubscriptionCategory, context: Context, source: String, featureType: LimitationFeatureType, available: Any?) =
            trackEvent(context, if (category == SubscriptionCategory.linktree) "Linktree Limit Reached" else "Limit Reached") {
                put("Source", source)
                put("Limit Type", featureType.type)
                put("Available", available)
            }

        /** Tracks that the plan's [limitationType] stopped the user at [eventId] (the same event as [trackLimitReached]). */
        @JvmStatic
        fun trackLimitByCategory(subscriptionType: SubscriptionCategory, context: Context, eventId: String, limitationType: LimitationFeatureType, value: Any?) =
            trackLimitReached(subscriptionType, context, eventId, limitationType, value)

        /** Tracks the team size chosen for a brand. */
        @JvmStatic
        fun trackTeamSizeSet(context: Context, teamSize: String) = trackEvent(context, "Team Size Set") { put("Team Size", teamSize) }

        /** Tracks the industry chosen for a brand. */
        @JvmStatic
        fun trackIndustrySet(context: Context, industry: BrandIndustryDataModel.Data) = trackEvent(context, "Industry Set") { put("Industry", industry.name) }

        /** Tracks a click on a Linktree upgrade, with the plan the user has and the one offered. */
        @JvmStatic
        fun trackLinktreeUpgradeClicked(context: Context, currentPlan: SubscriptionType, nextPlan: SubscriptionType) =
            trackEvent(context, "Linktree Upgrade Clicked", MixpanelHelperTrackLinktreeUpgradeClicked1(currentPlan, nextPlan))

        /** Tracks that an AI caption in [tone] was copied, from [source] (the generator, the history ...). */
        @JvmStatic
        fun trackAiCaptionCopied(context: Context, tone: String?, source: String) {
            getInstance(context).track(JSONObject().put("Tone", tone).put("Source", source), "AI Caption Copied")
        }

        /** Tracks that an AI caption in [tone] was added to the post's caption, from [source]. */
        @JvmStatic
        fun trackAiCaptionAdded(context: Context, tone: String?, source: String) {
            getInstance(context).track(JSONObject().put("Tone", tone).put("Source", source), "AI Caption Added")
        }

        /** Tracks that the screen [name] of the app's [category] of screens is shown. */
        @JvmStatic
        fun trackScreenViewed(context: Context, category: String, name: String) {
            getInstance(context).track(JSONObject().put("Category", category).put("Screen", name), "Screen Viewed")
        }

        /** Identifies the signed-in [user] to Mixpanel by its uuid. */
        @JvmStatic
        fun identifyCurrentUser(context: Context, user: User) {
            user.uuid?.let { getInstance(context).mixpanel?.identify(it) }
        }

        /** Identifies the signed-in [user] by its uuid, with its workspace, plan, role and brand as the properties of every event. */
        @JvmStatic
        fun identifyUser(context: Context, user: User, businessId: String, subscriptionPlan: SubscriptionPlan, role: com.symero.planyourgramScheduler.utils.Role, brandId: Int?) {
            identifyCurrentUser(context, user)
            getInstance(context).mixpanel?.registerSuperProperties(JSONObject().put("Business Id", businessId)
                .put("Plan", SubscriptionPlanKt.getPlanName(subscriptionPlan)).put("Role", role.name).put("Brand Id", brandId))
        }

        /** Tracks a social account connected by way of [type] (e.g. "instagram-login"), opened [from]. */
        @JvmStatic
        fun trackSocialAccountConnected(context: Context, type: String, from: String?) {
            getInstance(context).track(JSONObject().put("Type", type).put("From", from), "Social Account Connected")
        }

        /** Tracks that connecting a social account was started, from [from] (e.g. the reconnect prompt). */
        @JvmStatic
        fun trackSocialConnectStarted(context: Context, from: String?) {
            getInstance(context).track(JSONObject().put("From", from), "Social Connect Started")
        }

        /** Tracks that the reconnect prompt of an account on [platform] was shown (the token check). */
        @JvmStatic
        fun trackReconnectAccountShown(context: Context, platform: String?) =
            trackEvent(context, "Reconnect Account Shown", MixpanelHelperReconnectAccountShown1(platform))

        /** Tracks [eventName], with the properties [properties] puts in, or none. */
        @JvmStatic
        @JvmOverloads
        fun track(context: Context, eventName: String, properties: JSONObject.() -> Unit = MixpanelHelperTrack1) =
            trackEvent(context, eventName, properties)

        /** Tracks a plan bought, [from] the screen that sold it, with its [planName] and whether an offer applied. */
        @JvmStatic
        fun trackPlanPurchased(context: Context, from: String, planName: String, offerApplied: Boolean) =
            trackEvent(context, "Plan Purchased", MixpanelHelperPlanPurchased1(from, planName, offerApplied))

        /** Tracks a plan chosen, [from] the screen that offers it, with its [planName] and whether an offer applied. */
        @JvmStatic
        fun trackPlanSelected(context: Context, from: String, planName: String, offerApplied: Boolean) =
            trackEvent(context, "Plan Selected", MixpanelHelperPlanSelected1(from, planName, offerApplied))

        /** Tracks a subscription started on Play, with the plan name and term read from its [subscriptionId]. */
        @JvmStatic
        fun trackSubscriptionStarted(context: Context, subscriptionId: String) =
            trackEvent(context, "Subscription Started", MixpanelHelperPlanSubscriptionStarted1(subscriptionId))

        /** Tracks the workspace's plan changed from [prevPlan] to [newPlan], each by its name and term. */
        @JvmStatic
        fun trackPlanChange(context: Context, newPlan: SubscriptionPlan, prevPlan: SubscriptionPlan) =
            trackEvent(context, "Plan Changed") {
                put("Previous Plan", SubscriptionPlanKt.getPlanName(prevPlan))
                put("Previous Plan Term", if (prevPlan.isAnnual()) "Annual" else "Monthly")
                put("New Plan", SubscriptionPlanKt.getPlanName(newPlan))
                put("New Plan Term", if (newPlan.isAnnual()) "Annual" else "Monthly")
            }

        /** Tracks the plan chosen when the trial ends, by its [planName]. */
        @JvmStatic
        fun trackTrialPlanSelected(context: Context, planName: String) =
            trackEvent(context, "Trial Plan Selected") { put("Plan", planName) }

        /** Tracks posts swapped on the grid of the platform [origin], among its [containerType] containers. */
        @JvmStatic
        fun trackSwappedPosts(context: Context, origin: String?, containerType: ContainerType) =
            trackEvent(context, "Swapped Posts") {
                put("Origin", origin)
                put("Container Type", containerType.type)
            }

        /** Tracks one media file downloaded to the device. */
        @JvmStatic
        fun trackMediaDownloaded(context: Context) = trackEvent(context, "Media Downloaded", MixpanelHelperMediaDownloaded1)

        /** Tracks the [count] of products tagged on a post. */
        @JvmStatic
        fun trackProductsTagged(count: Int, context: Context) = trackEvent(context, "Products Tagged", MixpanelHelperProductsTagged1(count))

        /** Tracks the [count] of accounts tagged on a post. */
        @JvmStatic
        fun trackAccountsTagged(count: Int, context: Context) = trackEvent(context, "Accounts Tagged", MixpanelHelperAccountsTagged1(count))

        /** Tracks the [count] of collaborators tagged on a post. */
        @JvmStatic
        fun trackCollaboratorsTagged(count: Int, context: Context) =
            trackEvent(context, "Collaborators Tagged", MixpanelHelperCollaboratorsTagged1(count))

        /** Tracks the [location] tagged on a post. */
        @JvmStatic
        fun trackLocationTagged(context: Context, location: String) = trackEvent(context, "Location Tagged", MixpanelHelperLocationTagged1(location))

        /** Tracks a search of the free stock media for [searchTerm]. */
        @JvmStatic
        fun trackFreeStockSearch(context: Context, searchTerm: String) =
            trackEvent(context, "Free Stock Search", MixpanelHelperTrackFreeStockSearch1(searchTerm))

        /** Tracks that the reminder to complete a copy-and-post was opened. */
        @JvmStatic
        fun trackCompleteCopyAndPostNotificationOpened(context: Context) =
            trackEvent(context, "Notification Opened", MixpanelHelperTrackCompleteCopyAndPostNotificationOpened1)

        /** Tracks a post scheduled on [platform], with what the composer set for that platform. */
        @JvmStatic
        fun trackContainerScheduled(
            context: Context, platform: String, isAutoPost: Boolean, container: MediaContainer?, medias: List<Media>,
            isCarousel: Boolean, youtubeCategory: String?, youtubePlaylists: List<String>?, hasFirstComment: Boolean
        ) = trackEvent(context, "Container Scheduled", MixpanelHelperContainerScheduled1(
            platform, isAutoPost, container, medias, isCarousel, youtubeCategory, youtubePlaylists, hasFirstComment))

        /** Tracks a post scheduled on [platform] (the short form, without the cover and first comment). */
        @JvmStatic
        fun trackContainerScheduled(context: Context, isAutoPost: Boolean, isCarousel: Boolean, platform: String) =
            trackEvent(context, "Container Scheduled", MixpanelHelperContainerScheduled2(isAutoPost, isCarousel, platform))

        /** Tracks a post scheduled on [platform], with its cover and first comment. */
        @JvmStatic
        fun trackContainerScheduled(
            context: Context, isAutoPost: Boolean, withCover: Boolean, hasFirstComment: Boolean, isCarousel: Boolean, platform: String
        ) = trackEvent(context, "Container Scheduled",
            MixpanelHelperContainerScheduled3(isAutoPost, withCover, hasFirstComment, isCarousel, platform))
    }
}
