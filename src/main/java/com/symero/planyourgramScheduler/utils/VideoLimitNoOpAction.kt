/*
 * A stateless singleton callback that does nothing when invoked.
 */
package com.symero.planyourgramScheduler.utils

internal object VideoLimitNoOpAction : () -> Unit {
    override fun invoke() {}
}
