/*
 * Provides one shared click handler that ignores every call.
 */
package com.symero.planyourgramScheduler.core.compose

internal object NoOpClick : () -> Unit {
    override fun invoke() = Unit
}
