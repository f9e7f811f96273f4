/*
 * Runs the supplied dismiss callback when invoked and does nothing else.
 */
package com.symero.planyourgramScheduler.utils

internal class VideoUploadLimitDismissAction(private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
