/*
 * Request body that places a required ContainerTagsHolder under the JSON key "tags". The
 * constructor rejects null through Kotlin's parameter check, and the getter returns the same
 * holder.
 */
package com.symero.planyourgramScheduler.data.model.media;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public class MediaTagsBody {
    public static final int $stable = 0;
    @SerializedName("tags")
    @NotNull
    private final ContainerTagsHolder tags;

    public MediaTagsBody(@NotNull ContainerTagsHolder containerTagsHolder) {
        Intrinsics.checkNotNullParameter(containerTagsHolder, "tags");
        this.tags = containerTagsHolder;
    }

    @NotNull
    public final ContainerTagsHolder getTags() {
        return this.tags;
    }
}
