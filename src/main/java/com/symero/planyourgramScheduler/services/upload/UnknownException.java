/*
 * Throwable that adds no message, cause or behaviour of its own.
 */
package com.symero.planyourgramScheduler.services.upload;

public final class UnknownException extends Throwable {
    public static final int $stable = 0;
}
