/*
 * Lists four TikTok privacy levels, each with a readable label that differs from its constant
 * name, plus a shared entries list and a companion object.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page.model;

import draft.media.TikTokPrivacyLevelCompanion;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Privacy level of a TikTok post, with its display label.
 */
public enum TikTokPrivacyLevel {
    FOLLOWER_OF_CREATOR("Follower Of Creator"),
    PUBLIC_TO_EVERYONE("Public To Everyone"),
    MUTUAL_FOLLOW_FRIENDS("Mutual Follow Friends"),
    SELF_ONLY("Self Only");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final TikTokPrivacyLevelCompanion Companion = new TikTokPrivacyLevelCompanion();
    /**
     * Fixed per constant, for example SELF_ONLY gives "Self Only"; use name() where the constant's
     * own spelling is needed.
     */
    private final String label;

    TikTokPrivacyLevel(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
