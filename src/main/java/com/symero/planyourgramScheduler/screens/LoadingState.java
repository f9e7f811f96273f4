/*
 * Mask 9 takes loading from shouldDim and keeps dismissible false.
 */
package com.symero.planyourgramScheduler.screens;

public final class LoadingState extends UiState {

    public LoadingState(boolean shouldDim) {
        super(shouldDim, false, 9);
    }
}
