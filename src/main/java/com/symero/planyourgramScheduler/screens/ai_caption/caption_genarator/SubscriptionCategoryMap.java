/*
 * Maps SubscriptionCategory ordinals to switch case numbers: plann_default to 1 and linktree to 2,
 * with every other category left at 0.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator;

import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory;

// Switch indices for SubscriptionCategory values
public abstract class SubscriptionCategoryMap {
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$data$source$subscriptionFeatureList$SubscriptionCategory;

    static {
        int[] indices = new int[SubscriptionCategory.values().length];
        // Each assignment is wrapped so that a constant missing from the runtime enum leaves its
        // slot at 0 instead of failing class initialization.
        try {
            indices[SubscriptionCategory.plann_default.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            indices[SubscriptionCategory.linktree.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$symero$planyourgramScheduler$data$source$subscriptionFeatureList$SubscriptionCategory = indices;
    }
}
