package com.symero.planyourgramScheduler.screens.tagging.accounts;

import unnamed.ComposeHelpersKt;

/**
 * Event asking the screen to show a limit dialog; messageRes is passed as a string resource id.
 */
public final class ShowLimitDialog extends AccountTagEvent {

    public final int messageRes;

    public ShowLimitDialog(int messageRes) {
        this.messageRes = messageRes;
    }

    public final String toString() {
        return ComposeHelpersKt.appendIntChar(new StringBuilder("ShowLimitDialog(messageRes="), this.messageRes, ')');
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowLimitDialog)) {
            return false;
        }
        // Equality depends only on the resource id, so two dialogs with the same message compare
        // equal.
        if (this.messageRes != ((ShowLimitDialog) other).messageRes) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.messageRes);
    }
}
