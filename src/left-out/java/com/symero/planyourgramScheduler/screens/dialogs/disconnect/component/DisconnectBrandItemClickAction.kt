/*
 * Turns a click on a brand row into an OnItemSelected action with that row's id, and passes it to
 * the handleEvent callback it was built with.
 */
package com.symero.planyourgramScheduler.screens.dialogs.disconnect.component

import com.symero.planyourgramScheduler.screens.dialogs.disconnect.DisconnectAction
import com.symero.planyourgramScheduler.screens.dialogs.disconnect.OnItemSelected
import disconnect.DisconnectBrandItem
import kotlin.jvm.internal.Lambda

private class DisconnectBrandItemClickAction(
    private val handleEvent: (DisconnectAction) -> Unit,
    private val item: DisconnectBrandItem,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke(): Unit {
        handleEvent(OnItemSelected(item.id))
    }
}
