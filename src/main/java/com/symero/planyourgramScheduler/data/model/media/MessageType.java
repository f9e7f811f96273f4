/*
 * Two message categories whose lowercase names, "messages" and "approvals", are what name()
 * returns. getEntries exposes them in declaration order.
 */
package com.symero.planyourgramScheduler.data.model.media;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MessageType {
    messages,
    approvals;

    @NotNull
    private static final EnumEntries<MessageType> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MessageType> getEntries() {
        return entries;
    }
}
