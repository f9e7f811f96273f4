/*
 * On each event, calls launch on the fragment's uploadDialog if one is set, and otherwise does
 * nothing.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

class UploadDialogActionHandler(private val fragment: EllaRioFragment) : (Unit) -> Unit {
    override fun invoke(data: Unit) {
        with(fragment) {
            if (uploadDialog != null)
                uploadDialog?.launch()
        }
    }
}
