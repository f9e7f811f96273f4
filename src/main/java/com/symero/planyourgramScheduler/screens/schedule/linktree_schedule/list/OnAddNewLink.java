package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list;

/**
 * The add-link row's tap: a new link whose marker starts in the middle of the image.
 */
public final class OnAddNewLink implements LinktreeListEvent {
    public static final OnAddNewLink INSTANCE = new OnAddNewLink();

    @Override
    public String toString() {
        return "OnAddNewLink";
    }
}
