/*
 * Builds lookup tables from enum ordinals to small case numbers, so code can switch on
 * ContainerType and SubscriptionCategory through int values. Each table is sized to its enum's
 * constant count, and any constant not listed maps to 0. REEL maps to 1, linktree maps to 1 and
 * plann_default maps to 2.
 */
package com.symero.planyourgramScheduler.screens.main;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$data$model$ContainerType;
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$data$source$subscriptionFeatureList$SubscriptionCategory;

    static {
        int[] containerTypes = new int[ContainerType.values().length];
        // If a named constant is missing from the enum loaded at run time, the NoSuchFieldError is
        // swallowed and that slot stays 0.
        try {
            containerTypes[ContainerType.REEL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$symero$planyourgramScheduler$data$model$ContainerType = containerTypes;
        int[] subscriptionCategories = new int[SubscriptionCategory.values().length];
        try {
            subscriptionCategories[SubscriptionCategory.linktree.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            subscriptionCategories[SubscriptionCategory.plann_default.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$symero$planyourgramScheduler$data$source$subscriptionFeatureList$SubscriptionCategory = subscriptionCategories;
    }
}
