/*
 * The modes the create-brand dialog runs in are creating, updating and onboarding; getEntries
 * returns a list of the constants, built once from values().
 */
package com.symero.planyourgramScheduler.screens.dialogs.createBrand;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StateType {
    CREATE,
    UPDATE,
    ONBOARDING;
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
