/*
 * Supplies a new AtomicLong, initially zero, on every invocation.
 */
package com.instabug.fatalhangs

import java.util.concurrent.atomic.AtomicLong

internal object AtomicLongFactory : () -> AtomicLong {
    override fun invoke() = AtomicLong(0L)
}
