/*
 * Names each subscription plan together with its string type value. Three predicates group the
 * plans: free-or-trial within plann only, free-or-trial across both families, and free without
 * trial. No linktree constant represents a trial, so linktree_free is the only linktree member of
 * any of these groups.
 */
package com.symero.planyourgramScheduler.data.source.subscriptionFeatureList;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SubscriptionType {
    plann_free("free"),
    plann_free_trial("trial"),
    plann_power_user("power-user"),
    plann_build("build"),
    plann_grow("grow"),
    linktree_free("linktree-free"),
    linktree_starter("linktree-starter"),
    linktree_pro("linktree-pro"),
    linktree_premium("linktree-premium")
    ;

    private static final EnumEntries<SubscriptionType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    SubscriptionType(String str) {
        this.type = str;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * Ignores linktree_free, unlike isFreeOrTrialSubscription.
     */
    public final boolean isFreeOrTrialForPlannSubscription() {
        return this == plann_free || this == plann_free_trial;
    }

  public final boolean isFreeOrTrialSubscription() {
        return this == plann_free || this == plann_free_trial || this == linktree_free;
    }

    /**
     * Excludes plann_free_trial, so a trial counts as free-or-trial but not as free.
     */
    public final boolean isFreeSubscription() {
        return this == plann_free || this == linktree_free;
    }

    public static EnumEntries<SubscriptionType> getEntries() {
        return $ENTRIES;
    }
}
