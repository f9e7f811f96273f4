/*
 * Composes AccentActionButton again from just a Composer, using the modifier, resId, enabled and
 * onClick captured at construction. The flags it is handed are ignored. It sends the stored
 * changed value, combined with 1 and passed through updateChangedFlags, plus the stored
 * defaultFlags.
 */
package com.symero.planyourgramScheduler.screens._ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class AccentActionButtonUpdate(
    private val modifier: Modifier,
    private val resId: Int,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        AccentActionButton(modifier, resId, enabled, onClick, composer, updateChangedFlags(changed or 1), defaultFlags)
    }
}
