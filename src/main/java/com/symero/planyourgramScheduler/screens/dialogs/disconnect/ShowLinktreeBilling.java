/*
 * Stateless singleton effect in which any two instances are equal by type and return one fixed
 * hash. It is an output effect, separate from the action OnShowLinktreeBilling.
 */
package com.symero.planyourgramScheduler.screens.dialogs.disconnect;

public final class ShowLinktreeBilling implements DisconnectEffect {
    public static final ShowLinktreeBilling INSTANCE = new ShowLinktreeBilling();


    @Override
        public String toString() {
            return "ShowLinktreeBilling";
        }

    @Override
        public int hashCode() {
        return -1286928484;
    }

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof ShowLinktreeBilling;
        }
    }
