/*
 * Singleton event with no payload; any two instances compare equal and share one constant hash, so
 * INSTANCE is the one to send.
 */
package com.symero.planyourgramScheduler.screens.special_offers.black_friday;

public final class OnContinueEvent implements BlackFridayEvent {

    public static final OnContinueEvent INSTANCE = new OnContinueEvent();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnContinueEvent)) {
            return false;
        }
        OnContinueEvent that = (OnContinueEvent) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1782274009;
    }

    @Override
    public final String toString() {
        // Prints the name without the Event suffix.
        return "OnContinue";
    }
}
