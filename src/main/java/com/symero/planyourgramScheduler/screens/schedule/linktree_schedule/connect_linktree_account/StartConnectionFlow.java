/*
 * LinktreeEffect carrying a connection URL string. Equality and hash code are taken from that
 * string alone.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account;

import kotlin.jvm.internal.Intrinsics;


public final class StartConnectionFlow implements LinktreeEffect {
    public final String connectionUrl;

    public StartConnectionFlow(String connectionUrl) {
        // Stored without a null check. hashCode dereferences this field, so the URL must be
        // non-null, although equals would accept null through areEqual.
        this.connectionUrl = connectionUrl;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof StartConnectionFlow)) {
            return false;
        }
        return Intrinsics.areEqual(this.connectionUrl, ((StartConnectionFlow) object).connectionUrl);
    }

    public final int hashCode() {
        return this.connectionUrl.hashCode();
    }

    public final String toString() {
        return new StringBuilder("StartConnectionFlow(connectionUrl=").append(this.connectionUrl).append(')').toString();
    }
}
