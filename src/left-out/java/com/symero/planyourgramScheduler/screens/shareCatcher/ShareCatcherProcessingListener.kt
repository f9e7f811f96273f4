/*
 * Copies each reported processing flag into the activity's isProcessing, overwriting the previous
 * value.
 */
package com.symero.planyourgramScheduler.screens.shareCatcher

internal class ShareCatcherProcessingListener(private val shareCatcherActivity: ShareCatcherActivity) :
    (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        with(shareCatcherActivity) {
            this.isProcessing = value
        }
    }
}
