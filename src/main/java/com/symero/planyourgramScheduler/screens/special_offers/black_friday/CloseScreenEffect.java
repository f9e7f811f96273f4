/*
 * Singleton effect with no data; any two instances compare equal and share one constant hash, so
 * INSTANCE is the one to emit.
 */
package com.symero.planyourgramScheduler.screens.special_offers.black_friday;

public final class CloseScreenEffect implements BlackFridayEffect {

    public static final CloseScreenEffect INSTANCE = new CloseScreenEffect();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CloseScreenEffect)) {
            return false;
        }
        CloseScreenEffect that = (CloseScreenEffect) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1495375521;
    }

    @Override
    public final String toString() {
        // Prints the name without the Effect suffix.
        return "CloseScreen";
    }
}
