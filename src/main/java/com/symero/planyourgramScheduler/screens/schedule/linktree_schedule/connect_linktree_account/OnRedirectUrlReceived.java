/*
 * LinktreeEvent that carries a non-null android.net.Uri. Equality, hash code and text form are all
 * taken from that Uri alone.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class OnRedirectUrlReceived implements LinktreeEvent {
    public final Uri uri;

    public OnRedirectUrlReceived(Uri uri) {
        // Rejecting null here lets hashCode call uri.hashCode() without its own check.
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.uri = uri;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OnRedirectUrlReceived)) {
            return false;
        }
        OnRedirectUrlReceived onRedirectUrlReceived = (OnRedirectUrlReceived) object;
        // Two events are equal when their Uri values are equal under Uri.equals, so separate
        // events built from equal Uris compare equal.
        return Intrinsics.areEqual(this.uri, onRedirectUrlReceived.uri);
    }

    public final int hashCode() {
        return this.uri.hashCode();
    }

    public final String toString() {
        return "OnRedirectUrlReceived(uri=" + this.uri + ")";
    }
}
