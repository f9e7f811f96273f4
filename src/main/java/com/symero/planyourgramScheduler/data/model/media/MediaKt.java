/*
 * Reads a media's numeric convert status. Codes 3 and 4 both count as finished and code 1 counts
 * as in progress, while null or any other code is neither.
 */
package com.symero.planyourgramScheduler.data.model.media;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class MediaKt {
    public static final boolean getConvertFinished(@NotNull Media media) {
        Intrinsics.checkNotNullParameter(media, "<this>");
        return (media.getConvertStatus() != null && media.getConvertStatus().intValue() == 3) || (media.getConvertStatus() != null && media.getConvertStatus().intValue() == 4);
    }

    public static final boolean getConvertInProgress(@NotNull Media media) {
        Intrinsics.checkNotNullParameter(media, "<this>");
        return media.getConvertStatus() != null && media.getConvertStatus().intValue() == 1;
    }
}
