/*
 * Singleton action with no data. Equality is by type, and hashCode returns one fixed value that is
 * consistent with that equality.
 */
package com.symero.planyourgramScheduler.screens.dialogs.disconnect;

public final class OnRemoveAccounts implements DisconnectAction {
    public static final OnRemoveAccounts INSTANCE = new OnRemoveAccounts();


    @Override
        public String toString() {
            return "OnRemoveAccounts";
        }

    @Override
        public int hashCode() {
        return Integer.hashCode(1587121648);
    }

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof OnRemoveAccounts;
        }
    }
