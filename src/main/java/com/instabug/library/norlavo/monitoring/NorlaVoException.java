package com.instabug.library.norlavo.monitoring;

/**
 * Base for session replay errors carrying a code; code and message must be non-null.
 */
public abstract class NorlaVoException extends Exception {
    private final String code;

    public NorlaVoException(String code, String msg, Throwable cause) {
        super(msg, cause);
        io.sentry.util.a.p(code, "code");
        io.sentry.util.a.p(msg, "message");
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }
}
