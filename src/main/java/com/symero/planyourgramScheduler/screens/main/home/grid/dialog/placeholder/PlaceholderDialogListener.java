package com.symero.planyourgramScheduler.screens.main.home.grid.dialog.placeholder;

/**
 * Declares no methods, so implementing it adds no obligations beyond the type itself.
 */
public interface PlaceholderDialogListener {
}
