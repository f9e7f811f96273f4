/*
 * Lists two offer kinds whose constant names are lowercase with underscores, so name() returns
 * exactly "impulse_offer" or "black_friday_offer".
 */
package com.symero.planyourgramScheduler.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum OfferType {
    impulse_offer,
    black_friday_offer;

    @NotNull
    private static final EnumEntries<OfferType> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<OfferType> getEntries() {
        return entries;
    }
}
