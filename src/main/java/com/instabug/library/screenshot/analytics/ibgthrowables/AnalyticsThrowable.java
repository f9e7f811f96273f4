package com.instabug.library.screenshot.analytics.ibgthrowables;

public final class AnalyticsThrowable extends Exception {
  public AnalyticsThrowable(final String message, final Throwable cause) {
    super(message, cause);

    // The message is checked only after the super call; the cause may be null.
    io.sentry.util.a.p(message, "message");
  }
}
