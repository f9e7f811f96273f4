package com.symero.planyourgramScheduler.statistics.mixpanel

import android.content.Context
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.symero.planyourgramScheduler.data.model.user.User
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

        /** Tracks a click on a Linktree upgrade, with the plan the user has and the one offered. */
        @JvmStatic
        fun trackLinktreeUpgradeClicked(context: Context, currentPlan: SubscriptionType?, nextPlan: SubscriptionType) {
            getInstance(context).track(
                JSONObject().put("Current Plan", currentPlan?.type).put("Upgrade Plan", nextPlan.type),
                "Linktree Upgrade Clicked"
            )
        }

        /** Tracks that an AI caption in [tone] was copied, from [source] (the generator, the history ...). */
        @JvmStatic
        fun trackAiCaptionCopied(context: Context, tone: String, source: String) {
            getInstance(context).track(JSONObject().put("Tone", tone).put("Source", source), "AI Caption Copied")
        }

        /** Tracks that an AI caption in [tone] was added to the post's caption, from [source]. */
        @JvmStatic
        fun trackAiCaptionAdded(context: Context, tone: String, source: String) {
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

        /** Tracks a social account connected by way of [type] (e.g. "instagram-login"), opened [from]. */
        @JvmStatic
        fun trackSocialAccountConnected(context: Context, type: String, from: String?) {
            getInstance(context).track(JSONObject().put("Type", type).put("From", from), "Social Account Connected")
        }

        /** Tracks that the reconnect prompt of an account on [platform] was shown (P09's token check). */
        @JvmStatic
        fun trackReconnectAccountShown(context: Context, platform: String?) {
            getInstance(context).track(JSONObject().put("Platform", platform), "Reconnect Account Shown")
        }
    }
}
