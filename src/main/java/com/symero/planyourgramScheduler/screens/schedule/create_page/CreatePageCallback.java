package com.symero.planyourgramScheduler.screens.schedule.create_page;

import com.symero.planyourgramScheduler.data.model.strategies.Strategy;

/**
 * The composer as its strategy list's callback: a strategy row's tap (StrategyAdapter).
 */
public interface CreatePageCallback {
    void onStrategyChecked(Strategy strategy);
}
