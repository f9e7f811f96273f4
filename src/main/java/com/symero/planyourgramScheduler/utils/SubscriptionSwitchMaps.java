/*
 * Two lookup tables, filled once at class load, map subscription enum ordinals to case numbers:
 * two SubscriptionCategory constants to 1 and 2, and one SubscriptionType constant to 1. Every
 * other constant, or one missing at run time, keeps 0 and so matches no numbered case.
 */
package com.symero.planyourgramScheduler.utils;

import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;

public abstract class SubscriptionSwitchMaps {
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$data$source$subscriptionFeatureList$SubscriptionCategory;
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$data$source$subscriptionFeatureList$SubscriptionType;

    static {
        // Sized from values() so every ordinal has a slot, even for constants given no case
        // number.
        int[] categories = new int[SubscriptionCategory.values().length];
        try {
            categories[SubscriptionCategory.plann_default.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            categories[SubscriptionCategory.linktree.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$symero$planyourgramScheduler$data$source$subscriptionFeatureList$SubscriptionCategory = categories;
        // Numbering restarts at 1 because each table serves switches on its own enum.
        int[] types = new int[SubscriptionType.values().length];
        try {
            types[SubscriptionType.plann_power_user.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$symero$planyourgramScheduler$data$source$subscriptionFeatureList$SubscriptionType = types;
    }
}
