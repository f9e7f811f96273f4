/*
 * Immutable snapshot of the alt-text editor: the current text, whether the action is enabled, and
 * the character limit. equals and hashCode cover all three fields, so a state flow treats a
 * rebuilt but identical state as no change.
 */
package com.symero.planyourgramScheduler.screens.schedule.alttext;

import unnamed.ComposeHelpersKt;
import kotlin.jvm.internal.Intrinsics;

public final class AddAltTextUiState {

    public final String inputText;
    public final boolean actEnabled;
    public final int charsLimit;

    public AddAltTextUiState(String inputText, boolean actEnabled, int charsLimit) {
        Intrinsics.checkNotNullParameter(inputText, "inputText");
        this.inputText = inputText;
        this.actEnabled = actEnabled;
        this.charsLimit = charsLimit;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AddAltTextUIState(inputText=");
        sb.append(this.inputText);
        sb.append(", actEnabled=");
        sb.append(this.actEnabled);
        sb.append(", charsLimit=");
        return ComposeHelpersKt.appendIntChar(sb, this.charsLimit, ')');
    }

    public final int hashCode() {
        int hashCode = this.inputText.hashCode() * 31;
        boolean enabled = this.actEnabled;
        int enabledHash = enabled ? 1 : 0;
        // Standard 31-based combination. For example, with text hash h, enabled true and limit
        // 100, the result is (h*31 + 1)*31 + 100.
        return Integer.hashCode(this.charsLimit) + ((hashCode + enabledHash) * 31);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddAltTextUiState)) {
            return false;
        }
        AddAltTextUiState state = (AddAltTextUiState) other;
        if (!Intrinsics.areEqual(this.inputText, state.inputText)) {
            return false;
        }
        // The booleans are compared as 0 or 1, which gives the same result as a direct equality
        // check.
        if (((this.actEnabled ? 1 : 0) == (state.actEnabled ? 1 : 0)) && this.charsLimit == state.charsLimit) {
            return true;
        }
        return false;
    }
}
