package com.symero.planyourgramScheduler.data.model.instagram;

import com.symero.planyourgramScheduler.data.model.media.LocationTag;

import io.sentry.util.a;

import org.jetbrains.annotations.NotNull;

public final class LocationResponseKt {
    @NotNull
    public static final LocationTag toMediaTag(@NotNull LocationResponse locationResponse) {
        a.p(locationResponse, "<this>");
        return new LocationTag(locationResponse.getId(), locationResponse.getName(), locationResponse.getLocation().getAddress());
    }
}
