/*
 * Stateless Placeholder shared through INSTANCE, like InitialState, outside ContentPlaceholder.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid.dialog.placeholder;

public final class LoadingState extends Placeholder {
    public static final LoadingState INSTANCE = new LoadingState();
}
