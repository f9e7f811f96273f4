/*
 * Caption transform that returns its input string unchanged, as a CharSequence.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

internal object CaptionTextTransform: (String) -> CharSequence {

    override fun invoke(input: String): CharSequence {
        return  input
    }
}
