/*
 * Content outcome with no message, shared through INSTANCE, opposite of ErrorState.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid.dialog.placeholder;

public final class NoErrorState extends ContentPlaceholder {
    public static final NoErrorState INSTANCE = new NoErrorState();
}
