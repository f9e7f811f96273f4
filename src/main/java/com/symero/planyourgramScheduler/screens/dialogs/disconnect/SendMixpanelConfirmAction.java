/*
 * One-off effect that carries only the disconnect mode, brands or members. Equality and hashing
 * depend on that mode alone, so two effects for the same mode are equal.
 */
package com.symero.planyourgramScheduler.screens.dialogs.disconnect;

import kotlin.jvm.internal.Intrinsics;

public final class SendMixpanelConfirmAction implements DisconnectEffect {
    public final DisconnectState disconnectState;

    public SendMixpanelConfirmAction(DisconnectState disconnectState) {
            // A null mode is rejected here, so hashCode and equals never encounter null.
            Intrinsics.checkNotNullParameter(disconnectState, "disconnectState");
        this.disconnectState = disconnectState;
        }

    @Override
        public String toString() {
            return "SendMixpanelConfirmAction(disconnectState=" + this.disconnectState + ')';
        }

        @Override
        public int hashCode() {
            return this.disconnectState.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SendMixpanelConfirmAction)) {
                return false;
            }
            SendMixpanelConfirmAction that = (SendMixpanelConfirmAction) other;
            // A reference comparison is enough because DisconnectState values are enum constants.
            return this.disconnectState == that.disconnectState;
        }
    }
