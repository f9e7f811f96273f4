/*
 * Marker type for one-off effects that the disconnect view model emits.
 */
package com.symero.planyourgramScheduler.screens.dialogs.disconnect;

public interface DisconnectEffect {
}
