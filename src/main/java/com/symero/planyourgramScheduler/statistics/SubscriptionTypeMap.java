/*
 * Holds a lookup table for switches over SubscriptionType that maps each constant's ordinal to a
 * fixed case number from 1 to 9.
 */
package com.symero.planyourgramScheduler.statistics;

import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;

public abstract class SubscriptionTypeMap {
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$data$source$subscriptionFeatureList$SubscriptionType;

    static {
        // Sized by the runtime enum, so each constant has a slot; any entry not set below stays 0,
        // which matches no case.
        int[] is = new int[SubscriptionType.values().length];
        try {
            // Each assignment is wrapped so that a constant missing from the runtime enum raises
            // NoSuchFieldError and is skipped, leaving the other entries filled; for example,
            // plann_grow always yields 9 whatever its ordinal.
            is[SubscriptionType.linktree_free.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SubscriptionType.linktree_starter.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SubscriptionType.linktree_pro.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[SubscriptionType.linktree_premium.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[SubscriptionType.plann_free.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[SubscriptionType.plann_free_trial.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[SubscriptionType.plann_power_user.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[SubscriptionType.plann_build.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[SubscriptionType.plann_grow.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$symero$planyourgramScheduler$data$source$subscriptionFeatureList$SubscriptionType = is;
    }
}
