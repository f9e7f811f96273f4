/*
 * Stateless singleton action in which any two instances are equal by type and share one fixed
 * hash. It is an input DisconnectAction, which is separate from the effect type
 * ShowLinktreeBilling.
 */
package com.symero.planyourgramScheduler.screens.dialogs.disconnect;

public final class OnShowLinktreeBilling implements DisconnectAction {
    public static final OnShowLinktreeBilling INSTANCE = new OnShowLinktreeBilling();


    @Override
        public String toString() {
            return "ShowLinktreeBilling";
        }

    @Override
        public int hashCode() {
        return Integer.hashCode(-1537039105);
    }

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof OnShowLinktreeBilling;
        }
    }
