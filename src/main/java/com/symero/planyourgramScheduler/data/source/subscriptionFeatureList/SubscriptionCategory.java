/*
 * Groups subscriptions into pricing categories, each carrying the string used as its type value.
 * GetSubscriptionCategoryKt assigns every SubscriptionType to one of these categories.
 */
package com.symero.planyourgramScheduler.data.source.subscriptionFeatureList;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SubscriptionCategory {
  plann_default("default"),

  linktree("linktreePricingExperiment1");

  private static final EnumEntries<SubscriptionCategory> $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final String type;

  SubscriptionCategory(String str) {
    this.type = str;
  }

  public final String getType() {
    return this.type;
  }

  public static EnumEntries<SubscriptionCategory> getEntries() {
    return $ENTRIES;
  }
}
