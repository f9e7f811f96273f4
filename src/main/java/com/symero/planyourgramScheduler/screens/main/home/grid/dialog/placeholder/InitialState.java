/*
 * Stateless Placeholder shared as one INSTANCE, outside the ContentPlaceholder branch.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid.dialog.placeholder;

public final class InitialState extends Placeholder {
    public static final InitialState INSTANCE = new InitialState();
}
