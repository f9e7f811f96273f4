/*
 * Holds a Throwable; mask 14 gives loading true and dismissible false.
 */
package com.symero.planyourgramScheduler.screens;

public final class ErrorState extends UiState {

    public final Throwable error;

    public ErrorState(Throwable error) {
        super(false, false, 14);

        this.error = error;
    }

}
