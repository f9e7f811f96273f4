/*
 * Builds, once at class load, a static list of two onboarding goal choices, business then
 * personal. Each is made from a title, a subtitle and an icon resource, with false as the last
 * argument. selectGoal copies items from this list rather than changing it.
 */
package com.symero.planyourgramScheduler.screens.onboarding.goal;

import com.symero.planyourgramScheduler.R;

import java.util.List;

import app.onboarding.model.NotificationItem;

import kotlin.collections.CollectionsKt;

public abstract class OnboardingGoals {
    public static final List goalItems;

    static {
        NotificationItem[] notificationItemArr = {new NotificationItem(R.string.onboarding_goal_item_business_title, R.string.onboarding_goal_item_business_subtitle, R.drawable.ic_onboarding_goal_business, false), new NotificationItem(R.string.onboarding_goal_item_personal_title, R.string.onboarding_goal_item_personal_subtitle, R.drawable.ic_onboarding_goal_personal, false)};
        goalItems = CollectionsKt.listOf(notificationItemArr);
    }
}
