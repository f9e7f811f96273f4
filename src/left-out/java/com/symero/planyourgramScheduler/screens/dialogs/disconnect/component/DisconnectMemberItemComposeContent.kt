/*
 * Holds a member item, the event callback and the caller flags, and on invocation renders
 * DisconnectMemberItemCompose with them, so that composable can be run again with the same inputs.
 */
package com.symero.planyourgramScheduler.screens.dialogs.disconnect.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.symero.planyourgramScheduler.screens.dialogs.disconnect.DisconnectAction
import disconnect.DisconnectMemberItem
import kotlin.jvm.internal.Lambda

private class DisconnectMemberItemComposeContent(
    private val item: DisconnectMemberItem,
    private val handleEvent: (DisconnectAction) -> Unit,
    private val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        index: Int
    ) {
        // The stored flags get bit 0 set before updateChangedFlags; the callback is passed through
        // unchanged.
        DisconnectMemberItemCompose(
            item, handleEvent, composer, updateChangedFlags(changed or
                    1)
        )
    }
}
