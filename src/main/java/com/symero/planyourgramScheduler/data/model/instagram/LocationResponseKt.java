/*
 * Converts a location search result into a LocationTag that carries its id, its name and the
 * address from its nested location object.
 */
package com.symero.planyourgramScheduler.data.model.instagram;

import com.symero.planyourgramScheduler.data.model.media.LocationTag;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class LocationResponseKt {
    @NotNull
    public static final LocationTag toMediaTag(@NotNull LocationResponse locationResponse) {
        Intrinsics.checkNotNullParameter(locationResponse, "<this>");
        // getLocation() is dereferenced directly, so a response without a nested location throws
        // NullPointerException here.
        return new LocationTag(locationResponse.getId(), locationResponse.getName(), locationResponse.getLocation().getAddress());
    }
}
