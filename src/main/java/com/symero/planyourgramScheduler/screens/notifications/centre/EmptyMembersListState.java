/*
 * Notification-centre state that carries no data. One shared EMPTY_MEMBERS instance exists; all
 * instances equal each other, share one fixed hash and print as EmptyMembersList.
 */
package com.symero.planyourgramScheduler.screens.notifications.centre;

public final class EmptyMembersListState extends NotificationCentreState {
    public static final EmptyMembersListState EMPTY_MEMBERS = new EmptyMembersListState();
    
    public String toString() {
        return "EmptyMembersList";
    }
    
    public int hashCode() {
        return -1346480253;
    }
    
    public boolean equals(final Object other) {
        return this == other || other instanceof EmptyMembersListState;
    }
}
