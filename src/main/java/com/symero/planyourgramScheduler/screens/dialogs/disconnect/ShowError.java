/*
 * One-off effect that carries an error message string, with equality and hashing based on that
 * text.
 */
package com.symero.planyourgramScheduler.screens.dialogs.disconnect;

import kotlin.jvm.internal.Intrinsics;

public final class ShowError implements DisconnectEffect {
    public final String errorMessage;

    public ShowError(String errorMessage) {
            // A null message is rejected at construction, so hashCode can call
            // errorMessage.hashCode without a null check.
            Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
            this.errorMessage = errorMessage;
        }

    @Override
        public String toString() {
            return "ShowError(errorMessage=" + this.errorMessage + ')';
        }

        @Override
        public int hashCode() {
            return this.errorMessage.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ShowError)) return false;
            ShowError that = (ShowError) other;
            // Compared by value, so two errors with the same text are equal even when they are
            // separate objects.
            return Intrinsics.areEqual(this.errorMessage, that.errorMessage);
        }
    }
