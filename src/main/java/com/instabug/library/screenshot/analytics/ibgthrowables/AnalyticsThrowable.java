/*
 * Checked exception that carries a message and a cause, and requires the message to be non-null.
 */
package com.instabug.library.screenshot.analytics.ibgthrowables;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsThrowable extends Exception {
  public AnalyticsThrowable(final String message, final Throwable cause) {
    super(message, cause);

    Intrinsics.checkNotNullParameter(message, "message");
  }
}
