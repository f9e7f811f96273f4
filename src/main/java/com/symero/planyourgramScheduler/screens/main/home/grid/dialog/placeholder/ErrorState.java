/*
 * Content outcome state holding a message, unlike the message-free NoErrorState singleton.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid.dialog.placeholder;

public final class ErrorState extends ContentPlaceholder {
    public final String message;

    public ErrorState(String message) {
        this.message = message;
    }
}
