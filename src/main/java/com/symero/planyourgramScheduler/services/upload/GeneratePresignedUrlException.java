/*
 * Throwable whose message comes only from the stored field; super() gets no message, so getMessage
 * must stay overridden to report it.
 */
package com.symero.planyourgramScheduler.services.upload;

import kotlin.jvm.internal.Intrinsics;

public final class GeneratePresignedUrlException extends Throwable {
    public static final int $stable = 0;
    private final String exceptionMessage;

    public GeneratePresignedUrlException(String exceptionMessage) {
        super();
        // A null message throws here, before the field is set.
        Intrinsics.checkNotNullParameter(exceptionMessage, "exceptionMessage");
        this.exceptionMessage = exceptionMessage;
    }

    @Override
    public String getMessage() {
        return this.exceptionMessage;
    }
}
