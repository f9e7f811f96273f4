/*
 * Answers the lazy list's per-index content type query for the disconnect rows, returning null for
 * every index.
 */
package com.symero.planyourgramScheduler.screens.dialogs.disconnect.component

import disconnect.DisconnectItem
import kotlin.jvm.internal.Lambda

internal class ItemsTypeFunction(private val items: List<DisconnectItem>) : Lambda<Any?>(1),
    Function1<Int, Any?> {
    // All items share the default content type
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
