/*
 * Asks the strategies fragment to refresh, and does nothing when findStrategiesFragment returns
 * null.
 */
package com.symero.planyourgramScheduler.screens.main

import android.view.View
import com.symero.planyourgramScheduler.screens.main.strategies.StrategiesFragment

private suspend fun MainActivity.refreshStrategiesFragment(view: View) {
    (findStrategiesFragment() as StrategiesFragment?)?.refresh()
}
