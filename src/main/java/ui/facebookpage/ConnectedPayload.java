/*
 * Partial-update payload carrying one connection flag, with value equality so that two payloads
 * with the same flag compare equal.
 */
package ui.facebookpage;

import androidx.compose.animation.i_2;

public final class ConnectedPayload {

    public final boolean isConnected;

    public ConnectedPayload(boolean isConnected) {
        this.isConnected = isConnected;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ConnectedPayload)) {
            return false;
        }

        ConnectedPayload payload = (ConnectedPayload) other;
        return isConnected == payload.isConnected;
    }

    @Override
    public final int hashCode() {
        boolean condition = isConnected;
        // Hash is 1 when connected and 0 otherwise, which matches equals.
        return condition ? 1 : 0;
    }

    @Override
    public final String toString() {
        // The label reads IsConnectedAccountPayload rather than the class name.
        return i_2.u(new StringBuilder("IsConnectedAccountPayload(isConnected="), isConnected, ')');
    }
}
