/*
 * Immutable payload that carries only the connected flag. Two payloads are equal when their flags
 * match.
 */
package app.ui.connect;

import androidx.annotation.NonNull;
import androidx.compose.animation.i_2;

public final class IsConnectedAccountPayload {

    public final boolean isConnected;

    public IsConnectedAccountPayload(boolean isConnected) {
        this.isConnected = isConnected;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IsConnectedAccountPayload)) return false;

        final IsConnectedAccountPayload mo = (IsConnectedAccountPayload) other;
        return isConnected == mo.isConnected;
    }

    @Override
    public final int hashCode() {
        // Returns 1 or 0, so equal payloads always have equal hashes.
        return isConnected ? 1 : 0;
    }

    @NonNull
    @Override
    public final String toString() {
        return i_2.u(new StringBuilder("IsConnectedAccountPayload(isConnected="), isConnected, ')');
    }
}
