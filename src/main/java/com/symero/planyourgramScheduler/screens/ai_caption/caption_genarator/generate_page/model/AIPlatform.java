/*
 * Six fixed platforms in declaration order, exposed through a cached entries list, with a
 * PlatformMapper instance held as the static Companion field.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.generate_page.model;

import app.industry.PlatformMapper;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AIPlatform {
    Facebook,
    Instagram,
    Linkedin,
    Pinterest,
    Tiktok,
    YouTube;

    public static EnumEntries<AIPlatform> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values() at class load, so every getEntries call returns the same list.
     */
    private static final EnumEntries<AIPlatform> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final PlatformMapper Companion = new PlatformMapper();
}
