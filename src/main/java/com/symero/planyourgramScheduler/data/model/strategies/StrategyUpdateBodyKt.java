/*
 * Builds the request body for updating a strategy by copying the Strategy's id, color, color hex,
 * timestamps, label, and default and template flags. It adds the account and user UUIDs that the
 * caller supplies.
 */
package com.symero.planyourgramScheduler.data.model.strategies;

import kotlin.jvm.internal.Intrinsics;
public final class StrategyUpdateBodyKt {
    public static final StrategyUpdateBody fromStrategy(Strategy strategy, String accountUuid, String userUuid) {
        Intrinsics.checkNotNullParameter(strategy, "strategy");
        Intrinsics.checkNotNullParameter(accountUuid, "accountUuid");
        Intrinsics.checkNotNullParameter(userUuid, "userUuid");
        Integer id = strategy.getId();
        String color = strategy.getColor();
        String colorHex = strategy.getColorHex();
        String createdAt = strategy.getCreatedAt();
        Integer isDefault = strategy.isDefault();
        String label = strategy.getLabel();
        String updatedAt = strategy.getUpdatedAt();
        Integer template = strategy.isTemplate();
        // Constructor order matters: the account UUID goes second and the user UUID ninth, with
        // the template flag last.
        return new StrategyUpdateBody(id, accountUuid, color, colorHex, createdAt, isDefault, label, updatedAt, userUuid, template);
    }
}
