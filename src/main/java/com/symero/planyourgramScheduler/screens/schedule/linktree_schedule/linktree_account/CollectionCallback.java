package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account;

/**
 * The account picker's ask to load the Linktree accounts of the active brand (when it opens, and again once
 * Linktree is attached to the brand).
 */
public final class CollectionCallback implements LinktreeAccountEvent {
    public static final CollectionCallback INSTANCE = new CollectionCallback();

    @Override
    public String toString() {
        return "CollectionCallback";
    }
}
