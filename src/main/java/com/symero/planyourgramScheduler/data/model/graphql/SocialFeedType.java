/*
 * Lists two social feed kinds, and each constant keeps a private string identical to its own name.
 * getEntries exposes the constants in declaration order.
 */
package com.symero.planyourgramScheduler.data.model.graphql;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SocialFeedType {
    INSTAGRAM("INSTAGRAM"),
    TIKTOK("TIKTOK");

    @NotNull
    private static final EnumEntries<SocialFeedType> entries = EnumEntriesKt.enumEntries(values());
    private final String type;

    SocialFeedType(String type) {
        this.type = type;
    }

    @NotNull
    public static EnumEntries<SocialFeedType> getEntries() {
        return entries;
    }
}
