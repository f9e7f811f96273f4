/*
 * Upload states in declaration order PAUSED, UPLOADING, COMPLETE and ERROR, each given a numeric
 * code from 1 to 4 in that same order. getEntries exposes them in that order.
 */
package com.symero.planyourgramScheduler.data.model.media;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum State {
    PAUSED(1),
    UPLOADING(2),
    COMPLETE(3),
    ERROR(4);

    @NotNull
    private static final EnumEntries<State> entries = EnumEntriesKt.enumEntries(values());

    State(int code) {}

    @NotNull
    public static EnumEntries<State> getEntries() {
        return entries;
    }
}
