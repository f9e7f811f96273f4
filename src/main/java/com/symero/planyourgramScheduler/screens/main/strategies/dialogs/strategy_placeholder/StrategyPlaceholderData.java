/*
 * Holds one immutable snapshot of the strategy placeholder's inputs: the account id and uuid, the
 * isNude flag, the custom strategy count and limit, the strategy list and the subscription type.
 * copy builds a new snapshot in which a bit mask decides, field by field, whether the old value is
 * kept or the supplied argument is used, so a caller can change one field and keep the rest.
 * equals, hashCode and toString cover the same seven fields, so two snapshots with equal fields
 * compare and hash alike.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategy_placeholder;

import androidx.compose.animation.i_2;

import com.symero.planyourgramScheduler.data.model.strategies.Strategy;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class StrategyPlaceholderData {
    /**
     * Nullable; a null accountId hashes as 0 and equals only another null.
     */
    public final Integer accountId;
    public final String accountUuid;
    public final boolean isNude;
    public final int customStrategiesSize;
    public final List<Strategy> strategies;
    /**
     * Nullable like accountId; a null limit also hashes as 0.
     */
    public final Integer customStrategiesLimit;
    /**
     * Must be non-null, because hashCode calls its hashCode directly; equals compares it with ==
     * rather than by value.
     */
    public final SubscriptionType subscriptionType;

    public StrategyPlaceholderData(Integer accountId, String accountUuid, boolean isNude, int customStrategiesSize,
            List strategies, Integer customStrategiesLimit, SubscriptionType subscriptionType) {
        this.accountId = accountId;
        this.accountUuid = accountUuid;
        this.isNude = isNude;
        this.customStrategiesSize = customStrategiesSize;
        this.strategies = strategies;
        this.customStrategiesLimit = customStrategiesLimit;
        this.subscriptionType = subscriptionType;
    }

    // Each bit of mask set means the value is taken from data instead of the argument.
    public static StrategyPlaceholderData copy(StrategyPlaceholderData data, Integer accountId, String accountUuid,
            boolean isNude, int customStrategiesSize, ArrayList strategies, Integer customStrategiesLimit,
            SubscriptionType subscriptionType, int mask) {
        // Bit 1 covers accountId. For example, mask 0x7E sets every bit except 1, so every field
        // comes from data except accountId, which comes from the argument; mask 0 takes every
        // field from the arguments.
        Integer newAccountId = (mask & 1) != 0 ? data.accountId : accountId;
        String newAccountUuid;
        if ((mask & 2) != 0) {
            newAccountUuid = data.accountUuid;
        } else {
            newAccountUuid = accountUuid;
        }
        boolean newIsNude = (mask & 4) != 0 ? data.isNude : isNude;
        int newCustomStrategiesSize = (mask & 8) != 0 ? data.customStrategiesSize : customStrategiesSize;
        List newStrategies;
        // Bit 0x10 covers the list, and the same list reference is passed on from whichever side
        // wins.
        if ((mask & 0x10) != 0) {
            newStrategies = data.strategies;
        } else {
            newStrategies = strategies;
        }
        Integer newCustomStrategiesLimit = (mask & 0x20) != 0 ? data.customStrategiesLimit : customStrategiesLimit;
        SubscriptionType newSubscriptionType;
        if ((mask & 0x40) != 0) {
            newSubscriptionType = data.subscriptionType;
        } else {
            newSubscriptionType = subscriptionType;
        }
        return new StrategyPlaceholderData(newAccountId, newAccountUuid, newIsNude, newCustomStrategiesSize,
                newStrategies, newCustomStrategiesLimit, newSubscriptionType);
    }

    @Override
    public final int hashCode() {
        Integer accountId = this.accountId;
        // Folds the fields in declaration order, multiplying by 31 between them; with accountId 5
        // this first step gives 5 * 31 = 155.
        int result = (accountId == null ? 0 : accountId.hashCode()) * 31;
        result = i_2.f(accountUuid, result, 31);
        // The boolean adds 1 for true and 0 for false before the next multiply.
        result = (result + (isNude ? 1 : 0)) * 31;
        result = i_2.b(customStrategiesSize, result, 31);
        result = i_2.g(strategies, result, 31);
        Integer customStrategiesLimit = this.customStrategiesLimit;
        result = (result + (customStrategiesLimit != null ? customStrategiesLimit.hashCode() : 0)) * 31;
        // The last field is added without a trailing multiply by 31.
        return subscriptionType.hashCode() + result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StrategyPlaceholderData)) {
            return false;
        }
        StrategyPlaceholderData other = (StrategyPlaceholderData) o;
        // Fields are compared in the same order hashCode folds them, and the first mismatch
        // returns false.
        if (!Intrinsics.areEqual(accountId, other.accountId)) {
            return false;
        }
        if (!Intrinsics.areEqual(accountUuid, other.accountUuid)) {
            return false;
        }
        if (isNude != other.isNude) {
            return false;
        }
        if (customStrategiesSize != other.customStrategiesSize) {
            return false;
        }
        if (!Intrinsics.areEqual(strategies, other.strategies)) {
            return false;
        }
        if (!Intrinsics.areEqual(customStrategiesLimit, other.customStrategiesLimit)) {
            return false;
        }
        return subscriptionType == other.subscriptionType;
    }

    @Override
    public final String toString() {
        // The output is labelled Data rather than with the class name, and it lists all seven
        // fields.
        return "Data(accountId=" + accountId + ", accountUuid=" + accountUuid + ", isNude=" + isNude
                + ", customStrategiesSize=" + customStrategiesSize + ", strategies=" + strategies
                + ", customStrategiesLimit=" + customStrategiesLimit + ", subscriptionType=" + subscriptionType + ")";
    }
}
