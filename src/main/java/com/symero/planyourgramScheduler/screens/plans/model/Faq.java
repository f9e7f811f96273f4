/*
 * Immutable Gson data holder for one question-and-answer entry, mapping the JSON keys title and
 * description onto two read-only strings.
 */
package com.symero.planyourgramScheduler.screens.plans.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class Faq {
    public static final int $stable = 0;
    @SerializedName("description")
    private final String description;
    @SerializedName("title")
    private final String title;

    /**
     * Both arguments must be non-null; checkNotNullParameter throws, naming the parameter, before
     * either field is assigned.
     */
    public Faq(String title, String description) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        this.title = title;
        this.description = description;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }
}
