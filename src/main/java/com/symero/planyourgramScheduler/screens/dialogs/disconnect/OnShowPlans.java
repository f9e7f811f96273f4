/*
 * Stateless singleton action in which instances are equal by type and hash to one fixed value, so
 * it can be matched by equals or by identity.
 */
package com.symero.planyourgramScheduler.screens.dialogs.disconnect;

public final class OnShowPlans implements DisconnectAction {
    public static final OnShowPlans INSTANCE = new OnShowPlans();

    @Override
        public String toString() {
            return "OnShowPlans";
        }

    @Override
        public int hashCode() {
        return Integer.hashCode(20997191);
    }

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof OnShowPlans;
        }
    }
