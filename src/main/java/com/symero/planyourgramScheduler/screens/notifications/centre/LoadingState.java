/*
 * Notification-centre state without data, with a shared LOADING instance. All instances are equal,
 * share one fixed hash and print as Loading.
 */
package com.symero.planyourgramScheduler.screens.notifications.centre;

public final class LoadingState extends NotificationCentreState {
    public static final LoadingState LOADING = new LoadingState();
    
    public String toString() {
        return "Loading";
    }
    
    public int hashCode() {
        return -328466589;
    }
    
    public boolean equals(final Object other) {
        return this == other || other instanceof LoadingState;
    }
}
