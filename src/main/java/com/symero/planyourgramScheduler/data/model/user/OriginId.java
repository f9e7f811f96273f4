/*
 * Lists post origins, each with a personal and a business integer code. match tests an incoming
 * code against both values.
 */
package com.symero.planyourgramScheduler.data.model.user;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OriginId {
    TikTok(60, 60),
    IgPost(20, 10),
    IgReel(22, 12),
    IgStory(21, 11);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int personal;
    private final int business;

    OriginId(int personal, int business) {
        this.personal = personal;
        this.business = business;
    }

    public static EnumEntries<OriginId> getEntries() {
        return $ENTRIES;
    }

    public final int getBusiness() {
        return this.business;
    }

    public final int getPersonal() {
        return this.personal;
    }

    public final boolean match(Integer num) {
        // Null never matches. For example, IgReel matches 22 or 12 but not 21; TikTok's two codes
        // are both 60.
        return num != null && (num.intValue() == this.personal || num.intValue() == this.business);
    }
}
