/*
 * Immutable Gson data holder for one testimonial: a display name, a handle, the quote, a follower
 * count kept as text and the name of an avatar drawable. FeedbackViewHolder reads all five getters
 * to fill one card.
 */
package com.symero.planyourgramScheduler.screens.plans.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class Feedback {
    public static final int $stable = 0;
    @SerializedName("feedback")
    private final String feedback;
    /**
     * Followers is a String rather than a number, so it is shown exactly as supplied, with no
     * formatting here.
     */
    @SerializedName("followers")
    private final String followers;
    /**
     * Holds a drawable resource name rather than an id; FeedbackViewHolder resolves it to an id at
     * bind time.
     */
    @SerializedName("image_res_name")
    private final String imageResName;
    @SerializedName("name")
    private final String name;
    @SerializedName("username")
    private final String username;

    /**
     * Every argument is null-checked in order, and any null throws before a field is assigned.
     */
    public Feedback(String name, String username, String feedback, String followers, String imageResName) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(feedback, "feedback");
        Intrinsics.checkNotNullParameter(followers, "followers");
        Intrinsics.checkNotNullParameter(imageResName, "imageResName");
        this.name = name;
        this.username = username;
        this.feedback = feedback;
        this.followers = followers;
        this.imageResName = imageResName;
    }

    public final String getName() {
        return this.name;
    }

    public final String getUsername() {
        return this.username;
    }

    public final String getFeedback() {
        return this.feedback;
    }

    public final String getFollowers() {
        return this.followers;
    }

    public final String getImageResName() {
        return this.imageResName;
    }
}
