/*
 * Marker type for user actions passed to DisconnectViewModel.onAction.
 */
package com.symero.planyourgramScheduler.screens.dialogs.disconnect;

public interface DisconnectAction {
}
