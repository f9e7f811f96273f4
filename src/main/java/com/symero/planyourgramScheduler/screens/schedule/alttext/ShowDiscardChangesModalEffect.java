/*
 * Data-less singleton effect named ShowDiscardChangesModal in toString. Equality is by type and
 * the hash is a fixed constant, so every instance matches INSTANCE.
 */
package com.symero.planyourgramScheduler.screens.schedule.alttext;

public final class ShowDiscardChangesModalEffect implements AltTextEffect {

    public static final ShowDiscardChangesModalEffect INSTANCE = new ShowDiscardChangesModalEffect();

    public final String toString() {
        return "ShowDiscardChangesModal";
    }

    public final int hashCode() {
        return 1666944180;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ShowDiscardChangesModalEffect;
    }
}
