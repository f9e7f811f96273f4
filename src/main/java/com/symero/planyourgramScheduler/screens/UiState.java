package com.symero.planyourgramScheduler.screens;

public abstract class UiState {
    public final boolean dismissible;
    public final boolean loading;

    // a set bit in mask replaces the matching argument with its default value
    public UiState(boolean b, boolean b1, int mask) {
        // Bit 2 set means loading is true. Bit 8 set means dismissible is false. Other bits are
        // ignored.
        boolean b_loading = true;
        boolean b_dismissible = false;
        if ((mask & 2) == 0) {
            b_loading = b;
        }
        if ((mask & 8) == 0) {
            b_dismissible = b1;
        }

        this.loading = b_loading;
        this.dismissible = b_dismissible;
    }
}
