/*
 * Unchecked exception that carries a message and a cause, and requires the cause to be non-null.
 */
package com.instabug.library.networkv2.execptions;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkException extends RuntimeException {
    public NetworkException(Throwable throwable, String msg) {
        super(msg, throwable);

        // The null check runs only after the superclass constructor has stored the message and
        // cause, so a null cause still throws.
        Intrinsics.checkNotNullParameter(throwable, "throwable");
    }
}
