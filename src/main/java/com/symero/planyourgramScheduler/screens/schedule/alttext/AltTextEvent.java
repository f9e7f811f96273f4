/*
 * Marker type for the inputs that the alt-text ViewModel's onEvent branches on.
 */
package com.symero.planyourgramScheduler.screens.schedule.alttext;

public interface AltTextEvent {
}
