/*
 * Forwards the observed delete-enabled flag to the fragment's callback, if findCallback returns
 * one.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

class DeleteEnabledObserver(private val fragment: EllaRioFragment) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        fragment.findCallback()?.setDeleteEnabled(enabled)
    }
}
