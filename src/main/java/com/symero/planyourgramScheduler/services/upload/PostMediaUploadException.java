/*
 * Throwable carrying a required message that getMessage returns instead of the null one Throwable
 * was built with.
 */
package com.symero.planyourgramScheduler.services.upload;

import kotlin.jvm.internal.Intrinsics;

public final class PostMediaUploadException extends Throwable {
    public static final int $stable = 0;
    private final String exceptionMessage;

    public PostMediaUploadException(String exceptionMessage) {
        super();
        // Rejects null with an exception, so getMessage never returns null.
        Intrinsics.checkNotNullParameter(exceptionMessage, "exceptionMessage");
        this.exceptionMessage = exceptionMessage;
    }

    @Override
    public String getMessage() {
        return this.exceptionMessage;
    }
}
