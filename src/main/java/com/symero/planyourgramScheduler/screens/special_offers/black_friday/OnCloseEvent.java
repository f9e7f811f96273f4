/*
 * Singleton event with no payload; any two instances compare equal and share one constant hash, so
 * INSTANCE is the one to send.
 */
package com.symero.planyourgramScheduler.screens.special_offers.black_friday;

public final class OnCloseEvent implements BlackFridayEvent {

    public static final OnCloseEvent INSTANCE = new OnCloseEvent();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnCloseEvent)) {
            return false;
        }
        OnCloseEvent that = (OnCloseEvent) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1907364472;
    }

    @Override
    public final String toString() {
        // Prints the name without the Event suffix.
        return "OnClose";
    }
}
