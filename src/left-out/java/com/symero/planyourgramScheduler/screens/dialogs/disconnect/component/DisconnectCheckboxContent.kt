/*
 * Holds a selection state and the caller flags, and when invoked with a composer renders
 * DisconnectCheckbox with that state, with bit 0 of the flags set.
 */
package com.symero.planyourgramScheduler.screens.dialogs.disconnect.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

private class DisconnectCheckboxContent(
    private val isSelected: Boolean,
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        index: Int
    ) {
        DisconnectCheckbox(isSelected, composer, updateChangedFlags(changed or 1))
    }
}
