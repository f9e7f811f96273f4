/*
 * Empty interface with no members for types to mark themselves by.
 */
package com.symero.planyourgramScheduler.screens.main.strategies;

public interface StrategiesMarker {
}
