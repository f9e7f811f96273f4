/*
 * Data-free notification-centre state with a shared EMPTY instance. All instances are equal, share
 * one fixed hash and print as Empty.
 */
package com.symero.planyourgramScheduler.screens.notifications.centre;

public final class EmptyState extends NotificationCentreState {
    public static final EmptyState EMPTY = new EmptyState();
    
    public String toString() {
        return "Empty";
    }
    
    public int hashCode() {
        return -154336972;
    }
    
    public boolean equals(final Object other) {
        return this == other || other instanceof EmptyState;
    }
}
