/*
 * Supplies the row key for the disconnect list: each row is keyed by its item's id alone.
 */
package com.symero.planyourgramScheduler.screens.dialogs.disconnect.component

import disconnect.DisconnectItem
import kotlin.jvm.internal.Lambda

internal object DisconnectListItemKeySelector : Lambda<Any>(2), Function2<Int, DisconnectItem, Any> {
    /**
     * The key does not depend on position, so a row keeps its key when items move; ids must be
     * unique within the list, as lazy list keys require.
     */
    override fun invoke(
        index: Int,
        item: DisconnectItem
    ): Any = item.id
}
