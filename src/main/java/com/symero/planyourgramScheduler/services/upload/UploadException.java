/*
 * Throwable whose getMessage returns the message given to the constructor, which must not be null;
 * the Throwable superclass itself is built with no message.
 */
package com.symero.planyourgramScheduler.services.upload;

import kotlin.jvm.internal.Intrinsics;

public final class UploadException extends Throwable {
    public static final int $stable = 0;
    private final String exceptionMessage;

    public UploadException(String exceptionMessage) {
        super();
        Intrinsics.checkNotNullParameter(exceptionMessage, "exceptionMessage");
        this.exceptionMessage = exceptionMessage;
    }

    @Override
    public String getMessage() {
        return this.exceptionMessage;
    }
}
