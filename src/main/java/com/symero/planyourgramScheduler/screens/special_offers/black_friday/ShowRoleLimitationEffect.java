/*
 * Singleton effect with no data; any two instances compare equal and share one constant hash, so
 * INSTANCE is the one to emit.
 */
package com.symero.planyourgramScheduler.screens.special_offers.black_friday;

public final class ShowRoleLimitationEffect implements BlackFridayEffect {

    public static final ShowRoleLimitationEffect INSTANCE = new ShowRoleLimitationEffect();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShowRoleLimitationEffect)) {
            return false;
        }
        ShowRoleLimitationEffect that = (ShowRoleLimitationEffect) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1682516050;
    }

    @Override
    public final String toString() {
        // Prints the name without the Effect suffix.
        return "ShowRoleLimitation";
    }
}
