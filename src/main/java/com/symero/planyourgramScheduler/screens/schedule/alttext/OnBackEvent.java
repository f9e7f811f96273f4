package com.symero.planyourgramScheduler.screens.schedule.alttext;

/**
 * Stateless singleton event of the toolbar's back: the view model closes at once when the text is unchanged
 * and else asks whether to discard the edit.
 */
public final class OnBackEvent implements AltTextEvent {

    public static final OnBackEvent INSTANCE = new OnBackEvent();

    public final String toString() {
        return "OnBack";
    }
}
