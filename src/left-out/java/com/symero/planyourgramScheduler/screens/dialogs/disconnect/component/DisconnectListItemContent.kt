/*
 * Holds everything DisconnectListItem needs (modifier, item list, event callback and caller flags)
 * so that composable can be called again with the same arguments whenever this function runs.
 */
package com.symero.planyourgramScheduler.screens.dialogs.disconnect.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.symero.planyourgramScheduler.screens.dialogs.disconnect.DisconnectAction
import disconnect.DisconnectItem
import kotlin.jvm.internal.Lambda

internal class DisconnectListItemContent(
    private val modifier: Modifier,
    private val list: List<DisconnectItem>,
    private val handleEvent: (DisconnectAction) -> Unit,
    private val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        index: Int
    ) {
        // The flags captured at construction, with bit 0 set, are what reach DisconnectListItem.
        DisconnectListItem(modifier, list, handleEvent, composer, updateChangedFlags(changed or 1))
    }
}
