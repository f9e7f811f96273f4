/*
 * Swaps a StrategyAdapter's items for a new list after a 200 ms pause, on the main thread.
 */
package com.symero.planyourgramScheduler.screens.main.strategies

import com.symero.planyourgramScheduler.data.model.strategies.Strategy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private suspend fun StrategyAdapter.updateSetDelayed(list: List<Strategy>) {
    delay(200)
    withContext(Dispatchers.Main) {
        // An equal list skips the full redraw.
        if (list != items) {
            items = list.toMutableList()
            notifyDataSetChanged()
        }
    }
}
