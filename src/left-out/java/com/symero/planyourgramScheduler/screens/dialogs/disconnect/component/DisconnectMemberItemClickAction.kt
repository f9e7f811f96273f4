/*
 * Maps a click on a member row to an OnItemSelected action with that member's id, sent through the
 * captured handleEvent callback.
 */
package com.symero.planyourgramScheduler.screens.dialogs.disconnect.component

import com.symero.planyourgramScheduler.screens.dialogs.disconnect.DisconnectAction
import com.symero.planyourgramScheduler.screens.dialogs.disconnect.OnItemSelected
import disconnect.DisconnectMemberItem
import kotlin.jvm.internal.Lambda

private class DisconnectMemberItemClickAction(
    private val handleEvent: (DisconnectAction) -> Unit,
    private val item: DisconnectMemberItem,
) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Brand and member clicks both produce OnItemSelected, so the handler tells them apart only by
     * id.
     */
    override fun invoke(): Unit = handleEvent(OnItemSelected(item.id))
}
