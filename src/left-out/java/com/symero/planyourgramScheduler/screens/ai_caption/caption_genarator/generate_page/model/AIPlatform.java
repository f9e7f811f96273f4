package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.generate_page.model;

import app.industry.PlatformMapper;

import kotlin.enums.a;
import kotlin.enums.b_2;

public enum AIPlatform {
    Facebook,
    Instagram,
    Linkedin,
    Pinterest,
    Tiktok,
    YouTube;

    /**
     * Holds every constant in declaration order, Facebook first and YouTube last.
     */
    public static a getEntries() {
        return $ENTRIES;
    }

    private static final a $ENTRIES = b_2.a(values());

    /**
     * Shared helper for this enum, created once when the class loads.
     */
    public static final PlatformMapper Companion = new PlatformMapper();
}
