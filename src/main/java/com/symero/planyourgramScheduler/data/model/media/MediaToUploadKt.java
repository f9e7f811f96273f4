/*
 * Upload duration limits keyed by container type and platform. getMaxUploadDuration checks both
 * arguments for null and then returns Long.MAX_VALUE for every combination, so its result never
 * bounds a duration.
 */
package com.symero.planyourgramScheduler.data.model.media;

import com.symero.planyourgramScheduler.data.model.ContainerType;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class MediaToUploadKt {
    public static final long RECOMMEND_LIMIT_FOF_INSTAGRAM_VIDEOS = 60000;

    public static final long getMaxUploadDuration(@NotNull ContainerType containerType, @NotNull String platform) {
        Intrinsics.checkNotNullParameter(containerType, "containerType");
        Intrinsics.checkNotNullParameter(platform, "platform");
        return Long.MAX_VALUE;
    }
}
