/*
 * Stateless back-navigation event; the view model answers it by starting the go-back helper in a
 * coroutine.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list;

/**
 * Back navigation requested
 */
public final class OnBack implements LinktreeListEvent {
    /**
     * Shared instance; equals accepts any OnBack and hashCode is constant, so other instances
     * still compare equal to it.
     */
    public static final OnBack INSTANCE = new OnBack();

    @Override
    public final String toString() {
        return "OnBack";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnBack)) {
            return false;
        }
        ((OnBack) obj).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        return -1023266222;
    }
}
