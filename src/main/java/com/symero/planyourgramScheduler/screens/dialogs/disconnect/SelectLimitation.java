/*
 * One-off effect that carries the dialog mode and a count. Equality and hashing use both fields.
 */
package com.symero.planyourgramScheduler.screens.dialogs.disconnect;

import kotlin.jvm.internal.Intrinsics;

public final class SelectLimitation implements DisconnectEffect {
    public final DisconnectState disconnectState;
    public final int count;

    public SelectLimitation(DisconnectState disconnectState, int count) {
            // Only disconnectState is null-checked, and count is stored as given without a range
            // check.
            Intrinsics.checkNotNullParameter(disconnectState, "disconnectState");
        this.disconnectState = disconnectState;
        this.count = count;
        }

    @Override
        public String toString() {
            return "SelectLimitation(disconnectState=" + this.disconnectState + ", count=" + this.count + ')';
        }

        @Override
        public int hashCode() {
            // The mode's hash seeds the result and count is folded in with the multiplier 31,
            // matching what equals compares.
            int result = disconnectState.hashCode();
            result = result * 31 + Integer.hashCode(this.count);
            return result;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SelectLimitation)) return false;
            SelectLimitation that = (SelectLimitation) other;
            // The mode is compared by reference, which is enough for enum constants.
            if (this.disconnectState != that.disconnectState) return false;
            if (this.count != that.count) return false;
            return true;
        }
    }
