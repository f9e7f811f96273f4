package com.symero.planyourgramScheduler.screens.main.home.grid.dialog.post_option;

/**
 * Declares no methods; implementing it adds no required behaviour.
 */
public interface PostOptionActions {
}
