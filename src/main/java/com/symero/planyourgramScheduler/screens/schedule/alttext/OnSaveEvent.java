/*
 * Data-less singleton event. onEvent matches it with equals, which accepts any instance of this
 * type, and then launches the save coroutine.
 */
package com.symero.planyourgramScheduler.screens.schedule.alttext;

public final class OnSaveEvent implements AltTextEvent {

    public static final OnSaveEvent INSTANCE = new OnSaveEvent();

    public final String toString() {
        return "OnSave";
    }

    public final int hashCode() {
        return -31947349;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof OnSaveEvent;
    }
}
