package strategy

import app.ui.StrategyCallback
import app.ui.StrategyListAdapter
import com.symero.planyourgramScheduler.data.model.strategies.Strategy

/**
 * The placeholder sheet's list of the account's strategies under the name the sheet gives it: app/ui's
 * StrategyListAdapter, whose rows hand their tap, edit and delete to the sheet as its callback.
 */
class StrategyAdapter(callback: StrategyCallback) : StrategyListAdapter(callback) {

    /** The sheet's name for the list's submitList. */
    fun setItems(items: List<Strategy>) = submitList(items)
}
