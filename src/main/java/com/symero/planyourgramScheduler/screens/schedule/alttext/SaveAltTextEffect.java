/*
 * Effect carrying the text to save. Equality and hash follow that text alone, so two saves of the
 * same text are interchangeable.
 */
package com.symero.planyourgramScheduler.screens.schedule.alttext;

import kotlin.jvm.internal.Intrinsics;

public final class SaveAltTextEffect implements AltTextEffect {

    public final String text;

    public SaveAltTextEffect(String text) {
        // Rejects null, so consumers can use the text directly.
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    public final String toString() {
        return "SaveAltText(text=" + this.text + ')';
    }

    public final int hashCode() {
        return this.text.hashCode();
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SaveAltTextEffect)) {
            return false;
        }
        return Intrinsics.areEqual(this.text, ((SaveAltTextEffect) other).text);
    }
}
