/*
 * Singleton effect with no data; any two instances compare equal and share one constant hash, so
 * INSTANCE is the one to emit.
 */
package com.symero.planyourgramScheduler.screens.special_offers.black_friday;

public final class ShowSuccessPurchaseEffect implements BlackFridayEffect {

    public static final ShowSuccessPurchaseEffect INSTANCE = new ShowSuccessPurchaseEffect();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShowSuccessPurchaseEffect)) {
            return false;
        }
        ShowSuccessPurchaseEffect that = (ShowSuccessPurchaseEffect) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return 313851714;
    }

    @Override
    public final String toString() {
        // Prints the name without the Effect suffix.
        return "ShowSuccessPurchase";
    }
}
