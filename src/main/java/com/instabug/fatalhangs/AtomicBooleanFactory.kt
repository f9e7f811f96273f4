/*
 * Supplies a new AtomicBoolean, initially false, on every invocation.
 */
package com.instabug.fatalhangs

import java.util.concurrent.atomic.AtomicBoolean

internal object AtomicBooleanFactory : () -> AtomicBoolean {
    override fun invoke() = AtomicBoolean(false)
}
