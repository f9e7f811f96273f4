/*
 * Classifies account type strings and user accounts with predicates. Each one returns false for
 * null input.
 */
package com.symero.planyourgramScheduler.data.model.user;

import kotlin.jvm.internal.Intrinsics;
import java.util.Locale;

public final class UserAccountKt {
    public static final boolean isInstagram(String accountType) {
        // The match is exact and case-sensitive, unlike isNude.
        return Intrinsics.areEqual(accountType, "IG_BUSINESS") || Intrinsics.areEqual(accountType, "IG_PERSONAL");
    }

    public static final boolean isInstagramOrNude(String accountType) {
        return isInstagram(accountType) || isNude(accountType);
    }

    public static final boolean isLinkedin(String accountType) {
        return Intrinsics.areEqual(accountType, "LINKEDIN_PERSONAL") || Intrinsics.areEqual(accountType, "LINKEDIN_PAGES");
    }

    public static final boolean isNude(String accountType) {
        // Both sides are lowercased with Locale.ROOT, so "NUDE" and "nude" both match regardless
        // of the device locale.
        String typeLowerCase = accountType != null ? accountType.toLowerCase(Locale.ROOT) : null;
        String nudeLowerCase = "Nude".toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(nudeLowerCase, "toLowerCase(...)");
        return Intrinsics.areEqual(typeLowerCase, nudeLowerCase);
    }

    public static final boolean isBusiness(UserAccount userAccount) {
        return userAccount != null && userAccount.isAccountBusiness() == true;
    }

    public static final boolean getCanBeAutoPosted(UserAccount userAccount) {
        // Comparing with Boolean.TRUE treats a null getCanAutoPost() the same as false.
        return userAccount != null && Intrinsics.areEqual(userAccount.getCanAutoPost(), Boolean.TRUE);
    }
}
