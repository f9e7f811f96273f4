/*
 * Singleton effect in which all instances compare equal by type. hashCode returns one fixed value,
 * which keeps hashing consistent with that equality.
 */
package com.symero.planyourgramScheduler.screens.dialogs.disconnect;

public final class CloseScreen implements DisconnectEffect {
    public static final CloseScreen INSTANCE = new CloseScreen();


    @Override
        public String toString() {
            return "CloseScreen";
        }

    @Override
        public int hashCode() {
        return Integer.hashCode(-1603321318);
    }

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof CloseScreen;
        }
    }
