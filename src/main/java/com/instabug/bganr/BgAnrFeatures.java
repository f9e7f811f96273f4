/*
 * Pairs the background ANR availability feature key with its default value, true.
 */
package com.instabug.bganr;

import kotlin.Pair;

public abstract class BgAnrFeatures {

    public static final Pair<String, Boolean> availabilityFeature = new Pair<>(
            "bg_anr_availability",
            Boolean.TRUE
    );
}
