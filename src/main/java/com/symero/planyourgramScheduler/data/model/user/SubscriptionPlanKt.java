/*
 * Derives subscription facts from a possibly null plan: whether any item is unpaid, which
 * SubscriptionType applies, and a display name. Both type and name test the plan flags in one
 * fixed priority order, so a plan with several flags set takes the first match. A null plan ends
 * up as plann_free and "Free".
 */
package com.symero.planyourgramScheduler.data.model.user;

import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class SubscriptionPlanKt {
    public static final boolean getHasUnpaidStripe(SubscriptionPlan subscriptionPlan) {
        List<SubscriptionItem> subscriptionItems;
        boolean z = false;
        // A null plan or a null item list gives false. Otherwise the loop stops at the first item
        // whose stripe status equals "unpaid" exactly, so "Unpaid" does not count.
        if (!(subscriptionPlan == null || (subscriptionItems = subscriptionPlan.getSubscriptionItems()) == null)) {
            boolean z2 = false;
            for (SubscriptionItem item : subscriptionItems) {
                if (Intrinsics.areEqual(item.getStripeStatus(), "unpaid")) {
                    z2 = true;
                    break;
                }
            }
            z = z2;
        }
        return z;
    }

    public static final SubscriptionType getSubscriptionType(SubscriptionPlan subscriptionPlan) {
        // Flags are checked in this order: the four linktree flags, then trial, power user, build,
        // then grow or play-big, which both map to plann_grow. For example, a plan flagged as both
        // trial and build returns plann_free_trial.
        return ((subscriptionPlan != null && subscriptionPlan.isLinktreeFree()) ? 1 : 0) != 0 ? SubscriptionType.linktree_free : ((subscriptionPlan != null && subscriptionPlan.isLinktreeStarter()) ? 1 : 0) != 0 ? SubscriptionType.linktree_starter : ((subscriptionPlan != null && subscriptionPlan.isLinktreePro()) ? 1 : 0) != 0 ? SubscriptionType.linktree_pro : ((subscriptionPlan != null && subscriptionPlan.isLinktreePremium()) ? 1 : 0) != 0 ? SubscriptionType.linktree_premium : ((subscriptionPlan != null && subscriptionPlan.isTrial()) ? 1 : 0) != 0 ? SubscriptionType.plann_free_trial : ((subscriptionPlan != null && subscriptionPlan.isPowerUser()) ? 1 : 0) != 0 ? SubscriptionType.plann_power_user : ((subscriptionPlan != null && subscriptionPlan.isBuild()) ? 1 : 0) != 0 ? SubscriptionType.plann_build : (subscriptionPlan != null && subscriptionPlan.isGrow()) || (subscriptionPlan != null && subscriptionPlan.isPlayBig()) ? SubscriptionType.plann_grow : SubscriptionType.plann_free;
    }

    public static final String getPlanName(SubscriptionPlan subscriptionPlan) {
        // This uses the same order as getSubscriptionType, but grow and play-big get separate
        // names. A play-big plan therefore shows "Play Big" while its type is plann_grow.
        return ((subscriptionPlan != null && subscriptionPlan.isLinktreeFree()) ? 1 : 0) != 0 ? "Linktree Free" : ((subscriptionPlan != null && subscriptionPlan.isLinktreeStarter()) ? 1 : 0) != 0 ? "Linktree Starter" : ((subscriptionPlan != null && subscriptionPlan.isLinktreePro()) ? 1 : 0) != 0 ? "Linktree Pro" : ((subscriptionPlan != null && subscriptionPlan.isLinktreePremium()) ? 1 : 0) != 0 ? "Linktree Premium" : ((subscriptionPlan != null && subscriptionPlan.isTrial()) ? 1 : 0) != 0 ? "Free Trial" : ((subscriptionPlan != null && subscriptionPlan.isPowerUser()) ? 1 : 0) != 0 ? "Power User" : ((subscriptionPlan != null && subscriptionPlan.isBuild()) ? 1 : 0) != 0 ? "Build" : ((subscriptionPlan != null && subscriptionPlan.isGrow()) ? 1 : 0) != 0 ? "Grow" : ((subscriptionPlan != null && subscriptionPlan.isPlayBig()) ? 1 : 0) != 0 ? "Play Big" : "Free";
    }
}
