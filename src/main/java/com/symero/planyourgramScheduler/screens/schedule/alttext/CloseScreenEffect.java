/*
 * Data-less singleton effect whose toString is CloseScreen; equality is by type alone, so any
 * instance matches INSTANCE.
 */
package com.symero.planyourgramScheduler.screens.schedule.alttext;

public final class CloseScreenEffect implements AltTextEffect {

    public static final CloseScreenEffect INSTANCE = new CloseScreenEffect();

    public final String toString() {
        return "CloseScreen";
    }

    public final int hashCode() {
        // Fixed constant, which fits equality by type alone.
        return -648401011;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof CloseScreenEffect;
    }
}
