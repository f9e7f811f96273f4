/*
 * Composes LoadingWithFullScreenShadow again with the captured modifier. It ignores the incoming
 * flags and passes changed combined with 1 through updateChangedFlags; no default flags are
 * involved.
 */
package com.symero.planyourgramScheduler.screens._ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class LoadingWithFullScreenShadowUpdate(private val modifier : Modifier, private val changed : Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags : Int) = LoadingWithFullScreenShadow(modifier, composer, updateChangedFlags(changed or 1))
}
