/*
 * Effect carrying an error message string; two effects are equal when their messages match by
 * String.equals, and the hash is the message's own hash.
 */
package com.symero.planyourgramScheduler.screens.special_offers.black_friday;

import kotlin.jvm.internal.Intrinsics;


public final class ShowErrorEffect implements BlackFridayEffect {

    public final String errorMessage;

    public ShowErrorEffect(String errorMessage) {
        // A null message throws here, so equals and hashCode can rely on a non-null string.
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.errorMessage = errorMessage;
    }

    @Override
    public final String toString() {
        // The message is printed raw, without quotes.
        return "ShowError(errorMessage=" + this.errorMessage + ')';
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShowErrorEffect)) {
            return false;
        }
        ShowErrorEffect that = (ShowErrorEffect) o;
        if (!Intrinsics.areEqual(this.errorMessage, that.errorMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.errorMessage.hashCode();
    }
}
