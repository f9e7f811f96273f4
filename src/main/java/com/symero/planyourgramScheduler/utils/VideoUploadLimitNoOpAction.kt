/*
 * A singleton callback whose invocation does nothing and returns Unit.
 */
package com.symero.planyourgramScheduler.utils

internal object VideoUploadLimitNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
