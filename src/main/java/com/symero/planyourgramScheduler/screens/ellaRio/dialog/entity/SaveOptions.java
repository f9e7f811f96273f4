/*
 * Lists save targets as five base choices, each paired with a MEDIA_COLLECTIONS twin; three
 * getters derive flags from the constant, and getEntries returns a list built once from values().
 */
package com.symero.planyourgramScheduler.screens.ellaRio.dialog.entity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SaveOptions {
    POST,
    POST_TIKTOK,
    FEED,
    POST_STORY,
    POST_STORY_REEL,
    POST_MEDIA_COLLECTIONS,
    POST_TIKTOK_MEDIA_COLLECTIONS,
    FEED_MEDIA_COLLECTIONS,
    POST_STORY_MEDIA_COLLECTIONS,
    POST_STORY_REEL_MEDIA_COLLECTIONS;

    public final boolean getWithCoverOnTiktok() {
        return this == POST_TIKTOK || this == POST_TIKTOK_MEDIA_COLLECTIONS;
    }

    public final boolean getWithFeed() {
        return this == FEED || this == FEED_MEDIA_COLLECTIONS;
    }

    /**
     * True for exactly the five MEDIA_COLLECTIONS constants; a twin also keeps its base flag, so
     * FEED_MEDIA_COLLECTIONS makes getWithFeed true as well.
     */
    public final boolean getWithMediaCollectionOption() {
        return this == POST_TIKTOK_MEDIA_COLLECTIONS || this == POST_MEDIA_COLLECTIONS || this == POST_STORY_MEDIA_COLLECTIONS || this == POST_STORY_REEL_MEDIA_COLLECTIONS || this == FEED_MEDIA_COLLECTIONS;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
