/*
 * Event asking the screen to show the tag-limit dialog with a given message. checkTagLimit posts
 * it with a string resource id.
 */
package com.symero.planyourgramScheduler.screens.tagging.accounts;

import unnamed.ComposeHelpersKt;

public final class ShowLimitDialog extends AccountTagEvent {

    /**
     * An Android string resource identifier, not the message text itself.
     */
    public final int messageRes;

    public ShowLimitDialog(int messageRes) {
        this.messageRes = messageRes;
    }

    public final String toString() {
        return ComposeHelpersKt.appendIntChar(new StringBuilder("ShowLimitDialog(messageRes="), this.messageRes, ')');
    }

    /**
     * Two events are equal when they carry the same resource id, even if they are separate
     * objects.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowLimitDialog)) {
            return false;
        }
        if (this.messageRes != ((ShowLimitDialog) obj).messageRes) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.messageRes);
    }
}
