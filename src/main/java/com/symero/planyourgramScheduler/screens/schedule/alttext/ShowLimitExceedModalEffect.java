/*
 * Effect carrying a character limit. Equality and hash depend only on that number, so two effects
 * with limit 100 are equal.
 */
package com.symero.planyourgramScheduler.screens.schedule.alttext;

import unnamed.ComposeHelpersKt;

public final class ShowLimitExceedModalEffect implements AltTextEffect {

    public final int limit;

    public ShowLimitExceedModalEffect(int limit) {
        this.limit = limit;
    }

    public final String toString() {
        return ComposeHelpersKt.appendIntChar(new StringBuilder("ShowLimitExceedModal(limit="), this.limit, ')');
    }

    public final int hashCode() {
        // Integer.hashCode returns the value itself, so the hash for limit 100 is 100.
        return Integer.hashCode(this.limit);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowLimitExceedModalEffect)) {
            return false;
        }
        return this.limit == ((ShowLimitExceedModalEffect) other).limit;
    }
}
