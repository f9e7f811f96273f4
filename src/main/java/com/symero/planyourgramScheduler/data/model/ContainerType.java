/*
 * Defines the three container kinds, each tied to a fixed lowercase string ("post", "story",
 * "reel"). getType returns that string, and ContainerTypeKt.typeFromString matches it to turn a
 * string back into its constant.
 */
package com.symero.planyourgramScheduler.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Represents the types of the containers
 */
public enum ContainerType {
    POST("post"),
    STORY("story"),
    REEL("reel");

    @NotNull
    private static final EnumEntries<ContainerType> entries = EnumEntriesKt.enumEntries(values());
    private final String type;

    ContainerType(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }

    @NotNull
    public static EnumEntries<ContainerType> getEntries() {
        return entries;
    }
}
