/*
 * Carries only the connected flag as a RecyclerView bind payload, so the adapter can update a
 * row's button without a full rebind; two payloads are equal when their flags match.
 */
package connect.account;

import androidx.compose.animation.i_2;

public final class IsConnectedAccountPayload {
    public final boolean isConnected;

    public IsConnectedAccountPayload(boolean isConnected) {
        this.isConnected = isConnected;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IsConnectedAccountPayload)) {
            return false;
        }
        IsConnectedAccountPayload other = (IsConnectedAccountPayload) obj;
        return this.isConnected == other.isConnected;
    }

    public final int hashCode() {
        // True hashes to 1 and false to 0, which matches equals.
        return this.isConnected ? 1 : 0;
    }

    public final String toString() {
        return i_2.u(new StringBuilder("IsConnectedAccountPayload(isConnected="), this.isConnected, ')');
    }
}
