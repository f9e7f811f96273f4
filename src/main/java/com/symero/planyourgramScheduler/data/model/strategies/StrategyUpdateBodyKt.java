package com.symero.planyourgramScheduler.data.model.strategies;

import io.sentry.util.a;

public final class StrategyUpdateBodyKt {
    /**
     * Copies every strategy field as is; the account and user UUIDs are not read from the strategy
     * but supplied by the caller.
     */
    public static final StrategyUpdateBody fromStrategy(Strategy strategy, String accountUuid, String userUuid) {
        // Each argument must be non-null; the check throws before any field is read.
        a.p(strategy, "strategy");
        a.p(accountUuid, "accountUuid");
        a.p(userUuid, "userUuid");
        Integer id = strategy.getId();
        String color = strategy.getColor();
        String colorHex = strategy.getColorHex();
        String createdAt = strategy.getCreatedAt();
        Integer isDefault = strategy.isDefault();
        String label = strategy.getLabel();
        String updatedAt = strategy.getUpdatedAt();
        Integer template = strategy.isTemplate();
        return new StrategyUpdateBody(id, accountUuid, color, colorHex, createdAt, isDefault, label, updatedAt, userUuid, template);
    }
}
