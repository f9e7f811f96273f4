package app.ui

import com.symero.planyourgramScheduler.data.model.strategies.Strategy

/**
 * The placeholder sheet as its strategy list's callback (strategy.StrategyAdapter): a row's tap picks
 * its strategy, its icons edit or delete it; [isIgStrategy] marks a custom strategy (isDefault 0).
 */
interface StrategyCallback {
    fun selectStrategy(strategy: Strategy)

    fun onDeleteClick(strategyId: Int, isIgStrategy: Boolean)

    fun onEditClick(strategyId: Int, isIgStrategy: Boolean)
}
