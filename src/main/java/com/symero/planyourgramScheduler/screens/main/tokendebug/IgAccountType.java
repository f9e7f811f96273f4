/*
 * Lists three account kinds; TokenErrorObserver reads them to pick dialog texts and the label sent
 * to tracking.
 */
package com.symero.planyourgramScheduler.screens.main.tokendebug;

public enum IgAccountType {
    personal,
    business_fb,
    business_ig;

    private static final kotlin.enums.EnumEntries<IgAccountType> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<IgAccountType> getEntries() {
        return $ENTRIES;
    }
}
