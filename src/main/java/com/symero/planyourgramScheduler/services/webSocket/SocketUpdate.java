/*
 * Immutable value for one socket event, holding received text, a byte string and an error, with
 * field-by-field equality, hashing and printing.
 */
package com.symero.planyourgramScheduler.services.webSocket;

import okio.ByteString;
import kotlin.jvm.internal.Intrinsics;

public final class SocketUpdate {
    public final String text;
    public final ByteString byteString;
    public final Throwable exception;

    /**
     * Example: mask 5 sets both bits and yields an update with every field null, while mask 0
     * keeps both arguments; bit 2 is not read.
     */
    public SocketUpdate(String text, Throwable exception, int defaultsMask) {
        // bit 1 leaves text unset, bit 4 leaves exception unset
        String maybeText = (defaultsMask & 1) != 0 ? null : text;
        Throwable maybeException = (defaultsMask & 4) != 0 ? null : exception;
        this.text = maybeText;
        // No constructor sets byteString, so it is always null and never tells two updates apart.
        this.byteString = null;
        this.exception = maybeException;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SocketUpdate)) {
            return false;
        }
        SocketUpdate other = (SocketUpdate) o;
        if (!Intrinsics.areEqual(this.text, other.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.byteString, other.byteString)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.exception, other.exception)) {
            // Unless the exception's class overrides equals, Throwable compares by identity, so
            // two updates match only when they hold the very same exception object.
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Integer.hashCode returns its argument unchanged and null fields count as 0, so an update
        // with all fields null hashes to 0.
        result = 31 * result + ((this.text == null) ? 0 : Integer.hashCode(this.text.hashCode()));
        result = 31 * result + ((this.byteString == null) ? 0 : Integer.hashCode(this.byteString.hashCode()));
        result = 31 * result + ((this.exception == null) ? 0 : Integer.hashCode(this.exception.hashCode()));
        return result;
    }

    @Override
    public String toString() {
        return "SocketUpdate(text=" + this.text + ", byteString=" + this.byteString + ", exception=" + this.exception + ")";
    }
}
