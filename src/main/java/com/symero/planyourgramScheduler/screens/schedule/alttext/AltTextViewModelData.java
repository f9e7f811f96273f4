/*
 * Holds the text the editor opened with; on each edit the ViewModel compares the new text against
 * it to decide whether the action is enabled. Equality and hash depend only on that text.
 */
package com.symero.planyourgramScheduler.screens.schedule.alttext;

import kotlin.jvm.internal.Intrinsics;

public final class AltTextViewModelData {

    public final String initInput;

    public AltTextViewModelData(String initInput) {
        // Null is rejected here, so the edit comparison never sees a null initial text.
        Intrinsics.checkNotNullParameter(initInput, "initInput");
        this.initInput = initInput;
    }

    public final String toString() {
        return "ViewModelData(initInput=" + this.initInput + ')';
    }

    public final int hashCode() {
        return this.initInput.hashCode();
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AltTextViewModelData)) {
            return false;
        }
        return Intrinsics.areEqual(this.initInput, ((AltTextViewModelData) other).initInput);
    }
}
