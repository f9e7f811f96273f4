/*
 * Stateless singleton effect in which instances are equal by type and share one fixed hash value,
 * keeping equals and hashCode consistent.
 */
package com.symero.planyourgramScheduler.screens.dialogs.disconnect;

public final class ShowPlans implements DisconnectEffect {
    public static final ShowPlans INSTANCE = new ShowPlans();


    @Override
        public String toString() {
            return "ShowPlans";
        }

    @Override
        public int hashCode() {
        return -949427069;
    }

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof ShowPlans;
        }
    }
