package com.symero.planyourgramScheduler.screens.schedule.alttext;

/**
 * Holds the text the screen opened with; changes are measured against it.
 */
public final class AltTextViewModelData {

    public final String initInput;

    public AltTextViewModelData(String initInput) {
        io.sentry.util.a.p(initInput, "initInput");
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
        return io.sentry.util.a.j(this.initInput, ((AltTextViewModelData) other).initInput);
    }
}
