/*
 * Carries the full current alt text from one edit; onEvent uses it to rebuild the editor state.
 * Two events with the same text are equal.
 */
package com.symero.planyourgramScheduler.screens.schedule.alttext;

import kotlin.jvm.internal.Intrinsics;

public final class OnUpdateAltTextEvent implements AltTextEvent {

    public final String altText;

    public OnUpdateAltTextEvent(String altText) {
        // The ViewModel calls length() on this text, so null must be stopped here.
        Intrinsics.checkNotNullParameter(altText, "altText");
        this.altText = altText;
    }

    public final String toString() {
        return "OnUpdateAltText(altText=" + this.altText + ')';
    }

    public final int hashCode() {
        return this.altText.hashCode();
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnUpdateAltTextEvent)) {
            return false;
        }
        return Intrinsics.areEqual(this.altText, ((OnUpdateAltTextEvent) other).altText);
    }
}
