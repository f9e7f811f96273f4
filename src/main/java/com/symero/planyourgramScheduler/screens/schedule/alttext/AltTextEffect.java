/*
 * Marker type for the one-shot outputs that the alt-text ViewModel publishes on its effects flow.
 */
package com.symero.planyourgramScheduler.screens.schedule.alttext;

public interface AltTextEffect {
}
