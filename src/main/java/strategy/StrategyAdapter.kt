package strategy

import app.ui.StrategyCallback
import com.symero.planyourgramScheduler.data.model.strategies.Strategy

/**
 * The placeholder sheet's list of the account's strategies: the strategies screen's rows
 * (screens/main/strategies/StrategyAdapter), handing a row's tap, edit and delete to the sheet as its
 * callback, marked when the strategy is a custom one (isDefault 0), which skips the custom strategies limit.
 */
class StrategyAdapter(private val callback: StrategyCallback) :
    com.symero.planyourgramScheduler.screens.main.strategies.StrategyAdapter(
        mutableListOf(),
        onSelectClick = callback::selectStrategy,
        onEditClick = { callback.onEditClick(it.id ?: -1, it.isDefault == 0) },
        onDeleteClick = { _, _ -> },
    ) {

    // The row's delete hands on the strategy's id and its row, whose strategy says whether it is custom.
    override val onDeleteClick: (Int, Int) -> Unit = { id, position ->
        callback.onDeleteClick(id, items[position].isDefault == 0)
    }

    // The sheet's name for updateSet; on the JVM setItems is the strategies list's own setter.
    @JvmName("setStrategies")
    fun setItems(items: List<Strategy>) = updateSet(items)
}
