/*
 * Closes the CustomUIActivity it holds whenever it is invoked as a callback.
 */
package com.symero.planyourgramScheduler.screens.imagePicker

class FinishPickImagesAction1(private val fragment: CustomUIActivity) : ()->Unit {
    override fun invoke() {
        fragment.finish()
    }
}
