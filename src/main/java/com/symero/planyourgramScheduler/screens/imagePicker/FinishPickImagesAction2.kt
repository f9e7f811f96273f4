/*
 * A no-argument callback that finishes the given CustomUIActivity when invoked.
 */
package com.symero.planyourgramScheduler.screens.imagePicker

class FinishPickImagesAction2(private val fragment: CustomUIActivity) : ()->Unit {
    override fun invoke() {
        fragment.finish()
    }
}
