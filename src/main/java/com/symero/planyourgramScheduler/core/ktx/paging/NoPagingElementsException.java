/*
 * A RuntimeException type that adds no message or fields of its own.
 */
package com.symero.planyourgramScheduler.core.ktx.paging;

public final class NoPagingElementsException extends RuntimeException {
    public static final int $stable = 0;
}
