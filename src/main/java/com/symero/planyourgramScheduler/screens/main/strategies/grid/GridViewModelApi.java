/*
 * A marker interface with no methods; callers cast to StrategiesGridBaseViewModel to reach its
 * actions.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.grid;

public interface GridViewModelApi {
}
