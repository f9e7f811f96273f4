/*
 * Static table from SubscriptionCategory ordinal to case number: plann_default gives 1, linktree
 * gives 2, and every other constant stays 0.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.ideas.caption;

import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory;

// Lookup table from SubscriptionCategory ordinals to switch case indices
public abstract class SubscriptionCategoryMap {
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$data$source$subscriptionFeatureList$SubscriptionCategory;

    static {
        // One zero-filled slot per constant, indexed by ordinal().
        int[] switchMap = new int[SubscriptionCategory.values().length];
        // Each lookup is guarded on its own, so a NoSuchFieldError for one constant only leaves
        // its slot at zero.
        try {
            switchMap[SubscriptionCategory.plann_default.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[SubscriptionCategory.linktree.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$symero$planyourgramScheduler$data$source$subscriptionFeatureList$SubscriptionCategory = switchMap;
    }
}
