/*
 * Abstract checked exception that carries a non-null code string along with its message and an
 * optional cause.
 */
package com.instabug.library.norlavo.monitoring;

import kotlin.jvm.internal.Intrinsics;

public abstract class NorlaVoException extends Exception {
    private final String code;

    public NorlaVoException(String code, String msg, Throwable cause) {
        super(msg, cause);
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(msg, "message");
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }
}
