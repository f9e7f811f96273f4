/*
 * Lists five social integration kinds, and each constant keeps a private string identical to its
 * own name, such as "INSTAGRAM_BUSINESS". The business variants are separate constants rather than
 * flags on the base platform. getEntries exposes them in declaration order.
 */
package com.symero.planyourgramScheduler.data.model.graphql;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SocialIntegrationType {
    FACEBOOK("FACEBOOK"),
    INSTAGRAM("INSTAGRAM"),
    INSTAGRAM_BUSINESS("INSTAGRAM_BUSINESS"),
    TIKTOK("TIKTOK"),
    TIKTOK_BUSINESS("TIKTOK_BUSINESS");

    @NotNull
    private static final EnumEntries<SocialIntegrationType> entries = EnumEntriesKt.enumEntries(values());
    private final String type;

    SocialIntegrationType(String type) {
        this.type = type;
    }

    @NotNull
    public static EnumEntries<SocialIntegrationType> getEntries() {
        return entries;
    }
}
