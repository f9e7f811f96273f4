package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor;

/**
 * The editor's back (its header's close and the system back): leaves, asking first about changes.
 */
public final class CloseEvent implements EditorEvent {
    public static final CloseEvent INSTANCE = new CloseEvent();

    @Override
    public String toString() {
        return "CloseEvent";
    }
}
