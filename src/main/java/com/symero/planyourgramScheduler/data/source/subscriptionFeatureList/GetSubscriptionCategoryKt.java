/*
 * Sorts each SubscriptionType into its SubscriptionCategory. The five plann_ types map to
 * plann_default, and the four linktree_ types map to linktree.
 */
package com.symero.planyourgramScheduler.data.source.subscriptionFeatureList;

import kotlin.NoWhenBranchMatchedException;

public final class GetSubscriptionCategoryKt {

  public static final SubscriptionCategory getSubscriptionCategory(SubscriptionType subscriptionType) {
    switch (subscriptionType) {
      case plann_free:
      case plann_free_trial:
      case plann_power_user:
      case plann_build:
      case plann_grow:
        return SubscriptionCategory.plann_default;

      case linktree_free:
      case linktree_starter:
      case linktree_pro:
      case linktree_premium:
        return SubscriptionCategory.linktree;
      // Every current constant has a case above. A constant added later without a case reaches
      // this line and throws, and a null argument fails at the switch itself.
      default:
        throw new NoWhenBranchMatchedException();
    }
  }
}
