/*
 * An action that carries a single int limit, and it is compared and hashed by that value alone.
 */
package com.symero.planyourgramScheduler.screens.tagging.product;

import unnamed.ComposeHelpersKt;

public final class ShowLimitDialog extends ProductTagsAction {

    public final int limit;

    public ShowLimitDialog(int limit) {
        this.limit = limit;
    }

    @Override
    public final String toString() {
        return ComposeHelpersKt.appendIntChar(new StringBuilder("ShowLimitDialog(limit="), limit, ')');
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShowLimitDialog)) return false;
        ShowLimitDialog o = (ShowLimitDialog) other;

        if (limit != o.limit) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so a limit of 5 hashes to 5 and equal limits
        // always hash alike.
        return Integer.hashCode(limit);
    }
}
