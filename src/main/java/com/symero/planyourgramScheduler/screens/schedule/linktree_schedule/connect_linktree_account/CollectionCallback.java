package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account;

/**
 * The composer's ask to check the account's Linktree connection (connect, reconnect or schedule links).
 */
public final class CollectionCallback implements LinktreeEvent {
    public static final CollectionCallback INSTANCE = new CollectionCallback();

    @Override
    public String toString() {
        return "CollectionCallback";
    }
}
