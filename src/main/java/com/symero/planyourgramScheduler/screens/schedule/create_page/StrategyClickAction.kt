package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.data.model.strategies.Strategy
import com.symero.planyourgramScheduler.data.model.strategies.StrategyGrid

/**
 * Click handler for a strategy: clears the container's strategy when the clicked one is
 * already selected, otherwise sets it, then publishes the updated container.
 */
internal class StrategyClickAction(
    private val activity: CreatePageActivity,
    private val item: Strategy,
) : (() -> Unit) {
    override fun invoke() {
        with(activity.viewModel) {
            val strategy = item
            // A second click on the selected strategy toggles it off. With no updated container,
            // the state stays null and nothing is set.
            state = state.copy(updatedContainer = state.updatedContainer?.copy(strategy = StrategyGrid(id = strategy.id, accountId = strategy.accountId, color = strategy.color, colorHex = strategy.colorHex, createdAt = strategy.createdAt, isDefault = strategy.isDefault, label = strategy.label, updatedAt = strategy.updatedAt, userId = strategy.userId, strategyId = strategy.id).takeIf { state.updatedContainer?.strategy?.strategyId != strategy.id }))
            // Publish after the state copy so observers receive the new container rather than the
            // old one.
            containerLive.value = state.updatedContainer
        }
    }
}
