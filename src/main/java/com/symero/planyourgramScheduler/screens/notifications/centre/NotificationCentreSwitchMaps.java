/*
 * Two lookup tables from an enum ordinal to a case number, both filled once when the class loads.
 * In the type table, plann_free is 1 and every other SubscriptionType is 0. In the category table,
 * linktree is 1, plann_default 2, and any other category 0. Each entry has its own try block, so a
 * constant missing at run time leaves only its own slot at 0.
 */
package com.symero.planyourgramScheduler.screens.notifications.centre;

import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;

public abstract class NotificationCentreSwitchMaps {
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$data$source$subscriptionFeatureList$SubscriptionType;
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$data$source$subscriptionFeatureList$SubscriptionCategory;

    static {
        int[] typeOrdinals = new int[SubscriptionType.values().length];
        try {
            typeOrdinals[SubscriptionType.plann_free.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$symero$planyourgramScheduler$data$source$subscriptionFeatureList$SubscriptionType = typeOrdinals;
        // This numbering is the reverse of NotificationCentreCategorySwitchMap, so each table must
        // be read with the case numbers of its own class.
        int[] categoryOrdinals = new int[SubscriptionCategory.values().length];
        try {
            categoryOrdinals[SubscriptionCategory.linktree.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            categoryOrdinals[SubscriptionCategory.plann_default.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$symero$planyourgramScheduler$data$source$subscriptionFeatureList$SubscriptionCategory = categoryOrdinals;
    }
}
