/*
 * Lists the features that can be limited. Each constant carries the string key under which its
 * value appears in limitation maps. Several keys differ from their constant names, for example
 * auto_posting_stories uses "instagram stories auto posting" and hashtag_collections uses "hashtag
 * sets". Lookups must therefore go through getType() and not name(), as GetLimitationValueKt does.
 */
package com.symero.planyourgramScheduler.data.source.subscriptionFeatureList;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LimitationFeatureType {
    social_platforms("social platforms"),

    posts_scheduling_limit_monthly("posts scheduling limit monthly"),

    auto_posting_carousels("auto posting carousels"),

    auto_posting_stories("instagram stories auto posting"),

    media_uploads("media uploads"),

    media_collections("media collections"),

    analytics("analytics"),

    video_uploads("video uploads"),

    video_upload_duration("video upload duration"),

    team_chat("team chat"),

    instagram_account_tagging("instagram account tagging"),

    instagram_location_tagging("instagram location tagging"),

    instagram_product_tagging("instagram product tagging"),

    hashtag_collections("hashtag sets"),

    cross_posting("crosspost"),

    custom_strategy("custom strategy"),

    instagram_first_comment("instagram first comment"),

    reply_to_comments_and_mentions("reply to comments and mentions"),

    stock_images("stock content"),

    brands("brands"),

    users("users"),

    ai_credits_monthly("ai credits monthly");

    /**
     * Built once from values() when the enum class is initialised. getEntries hands back this same
     * list every time.
     */
    private static final EnumEntries<LimitationFeatureType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    LimitationFeatureType(String str) {
        this.type = str;
    }

    public final String getType() {
        return this.type;
    }

    public static EnumEntries<LimitationFeatureType> getEntries() {
        return $ENTRIES;
    }

}
