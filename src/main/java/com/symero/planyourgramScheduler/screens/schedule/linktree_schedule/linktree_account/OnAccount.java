/*
 * Event carrying the uuid of the account the user picked; the view model rebuilds its list so that
 * accounts whose uuid equals this one are selected and all others are not.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account;

import java.util.Objects;

public final class OnAccount implements LinktreeAccountEvent {
    public final String uuid;

    public OnAccount(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnAccount(uuid=").append(uuid).append(')').toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnAccount)) {
            return false;
        }
        OnAccount other = (OnAccount) o;
        // A null uuid equals only another null uuid.
        if (!Objects.equals(uuid, other.uuid)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null uuid: equals accepts null, but this call throws NullPointerException
        // on it.
        return uuid.hashCode();
    }
}
