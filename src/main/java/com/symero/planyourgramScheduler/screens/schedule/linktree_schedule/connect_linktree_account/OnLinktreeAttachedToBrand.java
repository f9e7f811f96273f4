/*
 * Singleton LinktreeEffect without fields, shared through INSTANCE. Because equals checks only the
 * type and the hash code is constant, any two instances compare and hash the same.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account;

public final class OnLinktreeAttachedToBrand implements LinktreeEffect {
    public static final OnLinktreeAttachedToBrand INSTANCE = new OnLinktreeAttachedToBrand();

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof OnLinktreeAttachedToBrand;
    }

    public final int hashCode() {
        return 1921660487;
    }

    public final String toString() {
        return "OnLinktreeAttachedToBrand";
    }
}
