/*
 * Holds the six onboarding role entries shown on the role screen. Each entry is built from a title
 * string, a subtitle string and an icon drawable, and each starts unselected.
 */
package com.symero.planyourgramScheduler.screens.onboarding.role;

import com.symero.planyourgramScheduler.R;

import java.util.List;

import app.onboarding.model.NotificationItem;
import kotlin.collections.CollectionsKt;

public abstract class OnboardingRoles {
    /**
     * The role view model reads these entries in this order on every selection to build the list
     * it publishes, so their order is the order shown on screen.
     */
    public static final List roles = CollectionsKt.listOf(new NotificationItem(R.string.onboarding_role_item_title_1, R.string.onboarding_role_item_subtitle_1, R.drawable.ic_onboarding_role_1, false), new NotificationItem(R.string.onboarding_role_item_title_2, R.string.onboarding_role_item_subtitle_2, R.drawable.ic_onboarding_role_2, false), new NotificationItem(R.string.onboarding_role_item_title_3, R.string.onboarding_role_item_subtitle_3, R.drawable.ic_onboarding_role_3, false), new NotificationItem(R.string.onboarding_role_item_title_4, R.string.onboarding_role_item_subtitle_4, R.drawable.ic_onboarding_role_4, false), new NotificationItem(R.string.onboarding_role_item_title_5, R.string.onboarding_role_item_subtitle_5, R.drawable.ic_onboarding_role_5, false), new NotificationItem(R.string.onboarding_role_item_title_6, R.string.onboarding_role_item_subtitle_6, R.drawable.ic_onboarding_role_6, false));
}
