/*
 * Holds enabled; mask 7 makes both loading and dismissible true.
 */
package com.symero.planyourgramScheduler.screens;

public final class ToggleState extends UiState {

    public final boolean enabled;

    public ToggleState(boolean b) {
        super(false, true, 7);

        this.enabled = b;
    }

}
