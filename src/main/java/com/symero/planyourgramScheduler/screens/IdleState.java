/*
 * Shared idle instance; mask 15 gives loading true and dismissible false.
 */
package com.symero.planyourgramScheduler.screens;

public final class IdleState extends UiState {
    public static final IdleState instance = new IdleState();

    public IdleState() {
        super(false, false, 15);
    }
}
