/*
 * Lists the two assistant modes and exposes them as an EnumEntries list built once from values().
 */
package com.symero.planyourgramScheduler.screens.ai_caption.assistant.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AIAssistantOption {
    IDEAS,
    CAPTION;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
