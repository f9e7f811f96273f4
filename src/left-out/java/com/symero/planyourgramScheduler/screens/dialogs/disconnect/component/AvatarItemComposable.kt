/*
 * Wraps the AvatarItem call for one item as a two-argument composable function, holding the item
 * and caller flags so the call can be repeated with the same inputs.
 */
package com.symero.planyourgramScheduler.screens.dialogs.disconnect.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import disconnect.DisconnectItem
import kotlin.jvm.internal.Lambda

private class AvatarItemComposable(private val item: DisconnectItem, private val changed: Int) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        index: Int
    ) {
        // Bit 0 is set in the stored flags before they go through updateChangedFlags to
        // AvatarItem.
        AvatarItem(item, composer, updateChangedFlags(changed or 1))
    }
}
