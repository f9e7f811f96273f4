/*
 * Wraps a ContainerTagsHolder under the JSON key "tags". The no-argument constructor supplies a
 * holder whose locations list is empty and whose other four lists are null.
 */
package com.symero.planyourgramScheduler.data.model.media;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.Nullable;

public final class ContainerTags {
    public static final int $stable = 0;
    @SerializedName("tags")
    @Nullable
    private final ContainerTagsHolder holder;

    public ContainerTags(@Nullable ContainerTagsHolder containerTagsHolder) {
        this.holder = containerTagsHolder;
    }

    @Nullable
    public final ContainerTagsHolder getHolder() {
        return this.holder;
    }

    public ContainerTags() {
        this(new ContainerTagsHolder(null, null, null, EmptyList.INSTANCE, null));
    }
}
